/*
 * Robolectric tests of the main activity against a BoardServer. Each test seeds the punkty table,
 * opens the activity with open, then drives it by clicks, touches and lifecycle calls. It checks
 * pixels of the _plotno bitmap, the stored rows and the live cells of main._ekr. Requests run on
 * httputils2service's single-thread executor, and their results come back as posts to the main
 * looper. So settle must follow any step that sends a job before its effect is checked.
 * startServer and stopServer give each test its own server.
 */
package rem.comp.dorysuj2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private BoardServer server;
	private ActivityController<main> controller;

	/** Points the app at the server stand-in, opens the board and waits for its first fetches. */
	static ActivityController<main> open(BoardServer server) throws Exception {
		main.initializeProcessGlobals();
		main._serverurl = server.url("pobierz.php");
		main._serverur2 = server.url("wyslij.php");
		main._serverur3 = server.url("kasuj.php");
		// setup takes the activity through create, start, postCreate, resume and visible.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Runs the main-looper tasks that fall due within the next 100 ms, delayed posts included,
		// before settle waits for the jobs they sent.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		settle();
		return controller;
	}

	/** Runs what is due on the main thread, waits for the jobs sent so far, then runs what they handed back. */
	static void settle() throws Exception {
		// Runs posted click subs and other due tasks, which may submit jobs.
		shadowOf(getMainLooper()).idle();
		// The executor runs tasks one at a time in order, so waiting on this empty task returns
		// once every job queued before it has finished; the idle after it then runs the
		// completions those jobs posted.
		httputils2service._executor.submit(() -> { }).get();
		shadowOf(getMainLooper()).idle();
	}

	@Before
	public void startServer() throws Exception {
		server = new BoardServer();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	/** Stores rows of punkty, three numbers each: poz_x, poz_y, znacznik. */
	private void insert(int... rows) throws Exception {
		// Takes the numbers three at a time: insert(10, 10, 0, 50, 60, 0) stores (10,10,0) then
		// (50,60,0); a count that is not a multiple of three throws ArrayIndexOutOfBoundsException
		// on the last group.
		for (int i = 0; i < rows.length; i += 3)
			server.db.createStatement().execute("INSERT INTO punkty (poz_x, poz_y, znacznik) VALUES ("
					+ rows[i] + ", " + rows[i + 1] + ", " + rows[i + 2] + ")");
	}

	private ArrayList<String> rows() throws Exception {
		ArrayList<String> rows = new ArrayList<String>();
		// Ordered by id, so each "x,y,znacznik" string comes in id order.
		ResultSet rs = server.db.createStatement().executeQuery("SELECT poz_x, poz_y, znacznik FROM punkty ORDER BY id");
		while (rs.next())
			rows.add(rs.getInt(1) + "," + rs.getInt(2) + "," + rs.getInt(3));
		return rows;
	}

	private static boolean green(int x, int y) {
		// An exact colour match, which holds because the stub canvas paints without anti-aliasing;
		// coordinates outside the bitmap make getPixel throw.
		return main.mostCurrent._plotno.getBitmap().GetPixel(x, y) == Color.GREEN;
	}

	private static void touch(int action, float x, float y) {
		// Goes to the touch listener that ActivityWrapper set on the layout, which raises the
		// touch sub at once with action, x and y.
		main.mostCurrent.layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void click(View view) {
		view.performClick();
		// The click sub is posted with raiseEventFromUI, so it runs only when the looper idles.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void openDrawsTheStoredPointsOnABlackBoard() throws Exception {
		insert(10, 10, 0, 50, 60, 0, 80, 60, 1, 200, 200, 0, 250, 250, 0, 260, 260, 0);
		controller = open(server);
		main m = main.mostCurrent;
		int width = m.layout.getWidth(), height = m.layout.getHeight();
		// Button1 spans the full width along the bottom, 40 px high.
		assertEquals(Arrays.asList(0, width, height - 40, 40),
				Arrays.asList(m._button1.getLeft(), m._button1.getWidth(), m._button1.getTop(), m._button1.getHeight()));
		// Mirrors LayoutBuilder.scaleAll with a rate of 0.3 and Density 1: width plus height of
		// 1500 gives 1 + 0.3 × 1 = 1.3, so a 50 px wide view becomes 65.
		double scale = 1 + 0.3 * ((width + height) / 750.0 - 1);
		assertEquals((int) (50 * scale), m._imageview1.getWidth());
		assertEquals((int) (260 * scale), m._imageview2.getLeft());
		// the loop draws from the second row to the last: a line from (50,60) to (80,60), then three dots
		Bitmap board = m._plotno.getBitmap().getObject();
		assertTrue(green(65, 60) && green(200, 200) && green(250, 250) && green(260, 260));
		assertEquals(Color.BLACK, board.getPixel(150, 150));
		// Every green pixel must lie in the band around the (50,60)-(80,60) line or be one of the
		// three dots, so the first row at (10,10) stays black.
		for (int x = 0; x < board.getWidth(); x++)
			for (int y = 0; y < board.getHeight(); y++)
				if (green(x, y))
					assertTrue(x + "," + y, (x >= 49 && x <= 81 && y >= 58 && y <= 62) || (x == y && (x == 200 || x == 250 || x == 260)));
	}

	@Test
	public void moreThanTenThousandPointsAreAllDrawn() throws Exception {
		// SYSTEM_RANGE(1, 10000) yields 10000 rows at (5,5) ahead of the (300,300) row, so green
		// at (300,300) shows the fetch reached past the ten-thousandth row.
		server.db.createStatement().execute("INSERT INTO punkty (poz_x, poz_y, znacznik) SELECT 5, 5, 0 FROM SYSTEM_RANGE(1, 10000)");
		insert(300, 300, 0);
		controller = open(server);
		assertTrue(green(300, 300));
	}

	@Test
	public void button1AndResumeFetchAgain() throws Exception {
		insert(1, 1, 0, 100, 100, 0, 2, 2, 0, 3, 3, 0);
		controller = open(server);
		insert(150, 150, 0, 4, 4, 0, 5, 5, 0);
		click(main.mostCurrent._button1.getObject());
		settle();
		assertTrue(green(100, 100) && green(150, 150));
		insert(120, 30, 0, 6, 6, 0, 7, 7, 0);
		// A pause and resume alone, with no click, must fetch the new row.
		controller.pause().resume();
		settle();
		assertTrue(green(120, 30));
	}

	@Test
	public void unreachableServerLeavesTheBoardDrawn() throws Exception {
		insert(1, 1, 0, 100, 100, 0, 2, 2, 0, 3, 3, 0);
		controller = open(server);
		// With the server down the next request fails, and the test checks that the earlier
		// drawing stays.
		server.stop();
		click(main.mostCurrent._button1.getObject());
		settle();
		assertFalse(main.mostCurrent._job._success);
		assertTrue(green(100, 100));
		// A running server again, so stopServer after the test has one to stop.
		server = new BoardServer();
	}

	@Test
	public void touchDrawsAndStoresTheStroke() throws Exception {
		controller = open(server);
		touch(MotionEvent.ACTION_DOWN, 100, 150);
		assertTrue(green(100, 150) && green(102, 150));
		touch(MotionEvent.ACTION_MOVE, 110, 150);
		touch(MotionEvent.ACTION_MOVE, 120.4f, 155.6f);
		touch(MotionEvent.ACTION_UP, 130, 160);
		settle();
		// The down touch stores znacznik 0 and each later touch 1; (120.4, 155.6) is stored as
		// 120,156, so the values are rounded, not truncated.
		assertEquals(Arrays.asList("100,150,0", "110,150,1", "120,156,1", "130,160,1"), rows());
		// redrawn from the rows: the lines from the first row to the last
		assertTrue(green(105, 150) && green(125, 158));
	}

	@Test
	public void offsetFieldsShiftTheBoard() throws Exception {
		insert(1, 1, 0, 150, 80, 0, 2, 2, 0, 3, 3, 0);
		controller = open(server);
		main m = main.mostCurrent;
		click(m._imageview2.getObject());
		assertEquals(View.VISIBLE, m._edittext1.getObject().getVisibility());
		assertEquals(View.VISIBLE, m._edittext2.getObject().getVisibility());
		m._edittext1.getObject().setText("100");
		m._edittext2.getObject().setText("50");
		click(m._button1.getObject());
		settle();
		// The offsets 100 and 50 are subtracted when drawing: the row (150,80) shows at (50,30).
		assertTrue(green(50, 30));
		assertFalse(green(150, 80));
		touch(MotionEvent.ACTION_DOWN, 120, 200);
		settle();
		// They are added when storing: a touch at (120,200) becomes 220,250, the fifth row after
		// the four seeded ones.
		assertEquals("220,250,0", rows().get(4));
		httpjob before = m._job;
		click(m._location.getObject());
		settle();
		assertEquals(View.GONE, m._edittext1.getObject().getVisibility());
		assertEquals(View.GONE, m._edittext2.getObject().getVisibility());
		// Clicking location sends a new job, so _job holds a different object, and that job
		// succeeds.
		assertNotSame(before, m._job);
		assertTrue(m._job._success);
	}

	@Test
	public void emptyOffsetFieldsCountAsZero() throws Exception {
		controller = open(server);
		click(main.mostCurrent._imageview2.getObject());
		touch(MotionEvent.ACTION_DOWN, 120, 200);
		settle();
		// With the fields left empty, the touch is stored unchanged.
		assertEquals(Arrays.asList("120,200,0"), rows());
	}

	/** Live cells of main._ekr as "x,y". */
	private static TreeSet<String> live() {
		TreeSet<String> cells = new TreeSet<String>();
		// The first index of _ekr is the x column, matching startLife, which multiplies the first
		// number of each pair by _krok_x.
		for (int j = 0; j < 100; j++)
			for (int i = 0; i < 100; i++)
				if (main._ekr[j][i] == 1)
					cells.add(j + "," + i);
		return cells;
	}

	/** Draws green into the middle of the blocks of the given cells, then clicks imageview1. */
	private static void startLife(int... cells) {
		for (int c = 0; c < cells.length; c += 2)
			main.mostCurrent._plotno.DrawPoint(cells[c] * main._krok_x + 1, cells[c + 1] * main._krok_y + 1, Color.GREEN);
		click(main.mostCurrent._imageview1.getObject());
	}

	@Test
	public void gameOfLifeRunsFromTheBoard() throws Exception {
		controller = open(server);
		// Three cells in a row form a blinker and the 2×2 block is a still life, so after the
		// click one generation has already turned the row at y 10 into a column at x 11.
		startLife(10, 10, 11, 10, 12, 10, 30, 30, 31, 30, 30, 31, 31, 31);
		TreeSet<String> block = new TreeSet<String>(Arrays.asList("30,30", "31,30", "30,31", "31,31"));
		TreeSet<String> vertical = new TreeSet<String>(block);
		vertical.addAll(Arrays.asList("11,9", "11,10", "11,11"));
		assertEquals(vertical, live());
		// Another generation falls due within 5 ms and flips the blinker back.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5));
		TreeSet<String> horizontal = new TreeSet<String>(block);
		horizontal.addAll(Arrays.asList("10,10", "11,10", "12,10"));
		assertEquals(horizontal, live());
		for (String cell : horizontal) {
			String[] c = cell.split(",");
			assertTrue(cell, green(Integer.parseInt(c[0]) * main._krok_x + 1, Integer.parseInt(c[1]) * main._krok_y + 1));
		}
		// The cell that died is repainted, not just cleared in _ekr.
		assertFalse(green(11 * main._krok_x + 1, 9 * main._krok_y + 1));
	}

	@Test
	public void crowdedCellDiesAndCellWithThreeIsBorn() throws Exception {
		controller = open(server);
		startLife(20, 20, 19, 20, 21, 20, 20, 19, 20, 21);
		// In the plus shape the centre has four live neighbours and dies, while (19,19) touches
		// (19,20), (20,19) and (20,20), exactly three, and is born.
		assertEquals(0, main._ekr[20][20]);
		assertEquals(1, main._ekr[19][19]);
	}
}
