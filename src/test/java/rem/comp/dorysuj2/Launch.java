/*
 * Runs as one Robolectric test: MainTest.open waits for the activity's first fetches, so the saved
 * picture shows the board as drawn from the server's rows.
 */
package rem.comp.dorysuj2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** The start: opens the board against the server stand-in and writes the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		BoardServer server = new BoardServer();
		MainTest.open(server);
		View screen = main.mostCurrent.getWindow().getDecorView();
		// A decor view with zero width or height would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so 100 changes nothing; the target folder must already exist.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png; the board's server ran at " + server.url(""));
		server.stop();
	}
}
