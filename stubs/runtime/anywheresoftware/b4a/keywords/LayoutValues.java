// Stand-in for the anywheresoftware.b4a runtime's LayoutValues: handed to a designer script, which reads none of it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
