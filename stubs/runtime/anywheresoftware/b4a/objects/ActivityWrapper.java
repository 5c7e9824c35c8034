// Stand-in for the anywheresoftware.b4a runtime's ActivityWrapper: the activity's BALayout, which raises
// <event>_touch and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(final BA ba, final String eventName) {
		setObject(ba.vg);
		if (ba.subExists(eventName + "_touch"))
			ba.vg.setOnTouchListener((view, e) -> {
				ba.raiseEvent(this, eventName + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	/** There is no shell mode here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Inflates res/layout/<name>.xml into the activity, sets each view into the activity's field _<id name>,
	 * raises <id name>_click and <id name>_enterpressed, then runs the layout's designer script.
	 */
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		BALayout layout = getObject();
		Resources res = ba.context.getResources();
		int first = layout.getChildCount();
		// This stub reads layouts from Android XML resources, unlike B4A, whose LoadLayout reads a
		// .bal layout file from the app's assets.
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(layoutFile, "layout", ba.packageName), layout, true);
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			final String name = res.getResourceEntryName(view.getId());
			Field field = ba.activity.getClass().getField("_" + name);
			final ViewWrapper<?> wrapper = (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject(view);
			field.set(ba.activity, wrapper);
			if (ba.subExists(name + "_click"))
				view.setOnClickListener(v -> ba.raiseEventFromUI(wrapper, name + "_click"));
			if (view instanceof EditText && ba.subExists(name + "_enterpressed"))
				((EditText) view).setOnEditorActionListener((v, action, e) -> {
					ba.raiseEventFromUI(wrapper, name + "_enterpressed");
					return false;
				});
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
						int.class, int.class, float.class)
				.invoke(null, ba, layout, new LayoutValues(), null, views, getWidth(), getHeight(), (float) LayoutBuilder.scaleRate);
	}
}
