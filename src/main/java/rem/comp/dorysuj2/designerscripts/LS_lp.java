/*
 * Scales every view in the supplied map, as a designer-script general pass, after fixing the scale
 * rate.
 */
package rem.comp.dorysuj2.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lp {

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv,
		Map jsonSettings, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float rate) throws Exception {

				
		// The rate is set first so that the scaleAll call below uses 0.3.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views); //scale all views with one line
		
	}







}
