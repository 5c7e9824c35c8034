// Stand-in for the anywheresoftware.b4a runtime's CanvasWrapper: draws on a bitmap that is the view's background.
// Paints have no anti-aliasing, so drawn pixels keep exactly the colour given.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private Canvas canvas;
	private final BitmapWrapper bitmap = new BitmapWrapper();

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int GetPixel(int x, int y) {
			return getObject().getPixel(x, y);
		}
	}

	/** A new bitmap of the view's size, with the view's current background drawn on it, becomes its background. */
	public void Initialize(View view) {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(b);
		Drawable background = view.getBackground();
		if (background != null) {
			background.setBounds(0, 0, b.getWidth(), b.getHeight());
			background.draw(canvas);
		}
		bitmap.setObject(b);
		view.setBackground(new BitmapDrawable(view.getResources(), b));
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint();
		p.setAntiAlias(false);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
	}

	public void DrawPoint(float x, float y, int color) {
		canvas.drawPoint(x, y, paint(color, false, 0));
	}
}
