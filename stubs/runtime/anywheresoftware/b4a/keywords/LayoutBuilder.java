// Stand-in for the anywheresoftware.b4a runtime's LayoutBuilder: what a designer script calls on the loaded views.
package anywheresoftware.b4a.keywords;

import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	public static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's position and size by 1 + rate x ((width + height) / (320dip + 430dip) - 1) of its parent. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			View parent = (View) w.getObject().getParent();
			double scale = 1 + scaleRate * ((parent.getWidth() + parent.getHeight()) / (750 * Common.Density) - 1);
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
		}
	}
}
