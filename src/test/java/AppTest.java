/*
 * Shares the one MIDlet from Phone and checks start-up, moving between screens with the soft keys,
 * the date and time keys, and stored settings. A stored value is tested by setting it with a key,
 * overwriting the field on the event thread, calling load() and expecting the keyed value back.
 */
import static org.junit.Assert.*;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start, the three screens, the time keys and the display settings; each test leaves the default port, today and the numbers screen. */
public class AppTest {
	static avektidem20 m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.start();
	}

	/**
	 * Gives the date as yyyymmdd, e.g. 21 July 2016 gives 2016*10000 + 7*100 + 21 = 20160721;
	 * MONTH counts from zero, hence the +1.
	 */
	static int today() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	@Test
	public void startShowsTodaysTableOfTheDefaultPort() throws Exception {
		assertSame(m.canvas, Display.getDisplay(m).getCurrent());
		assertNotNull("the clock loop made the off-screen image", m.canvas.g);
		assertEquals("東京 羽田", m.PointName());
		assertEquals(today(), m.yy * 10000 + m.mm * 100 + m.dd);
		assertEquals("", m.title);
		assertTrue(m.SH[0].indexOf(':') > 0);
		// The rows run from SH[4] to SH[12 - scnt], e.g. with scnt 1, i goes 0 to 7 and the last
		// row, SN[7], is the current level.
		for (int i = 0; i < 9 - m.scnt; i++) {
			assertTrue(m.SH[i + 4], m.SH[i + 4].indexOf(':') > 0);
			assertTrue(m.SL[i], m.SL[i].endsWith("cm"));
		}
		assertEquals("現潮位", m.SN[8 - m.scnt]);
		// Moving min by half an hour leaves a wrong time unless the clock loop writes the real
		// time back and recomputes within the sleep.
		Phone.ui(() -> m.min = (m.min + 30) % 60);
		Thread.sleep(1500);
		assertEquals("the clock loop computes the level now", hm(m.mdw[4], m.mdw[5]), m.SH[12 - m.scnt]);
	}

	@Test
	public void softKeysMoveBetweenTheScreensAndTheChoiceIsSaved() throws Exception {
		Phone.soft2();
		assertEquals(1, m.dispsw);
		assertEquals("数値", m.SOFT_KEY_2.getLabel());
		Phone.ui(() -> { m.dispsw = 0; m.load(); });
		assertEquals("graph screen saved", 1, m.dispsw);
		Phone.soft1();
		assertEquals(2, m.dispsw);
		assertEquals("数値", m.SOFT_KEY_1.getLabel());
		assertEquals("ｸﾞﾗﾌ", m.SOFT_KEY_2.getLabel());
		m.SH[0] = null;
		Phone.soft1();
		assertEquals(0, m.dispsw);
		assertEquals("ﾍﾙﾌﾟ", m.SOFT_KEY_1.getLabel());
		assertNotNull("leaving help computes again", m.SH[0]);
		assertEquals("", m.title);
		Phone.ui(() -> { m.dispsw = 1; m.load(); });
		assertEquals("numbers screen saved", 0, m.dispsw);
	}

	/**
	 * Same format as SH: hm(5, 7) gives " 5:07" and hm(23, 12) gives "23:12".
	 */
	static String hm(int h, int mi) {
		return (h < 10 ? " " : "") + h + ":" + (mi < 10 ? "0" : "") + mi;
	}

	void assertShown(int ymd, int h, int mi) {
		assertEquals(ymd, m.yy * 10000 + m.mm * 100 + m.dd);
		assertEquals(h * 100 + mi, m.hur * 100 + m.min);
		assertEquals("computed for the shown time", hm(h, mi), m.SH[12 - m.scnt]);
	}

	@Test
	public void timeKeysStepTheShownDateAndTime() throws Exception {
		Phone.ui(() -> { m.canvas.active = 1; m.yy = 2016; m.mm = 3; m.dd = 31; m.hur = 12; m.min = 5; });
		// Key 1 takes 10 minutes off (12:05 to 11:55), key 2 adds one, and key 3 adds 10; UP goes
		// a month back, clamping 31 March to 29 February 2016, and DOWN goes a month on.
		Phone.key(Canvas.KEY_NUM1);
		assertShown(20160331, 11, 55);
		Phone.key(Canvas.KEY_NUM2);
		assertShown(20160331, 11, 56);
		Phone.key(Canvas.KEY_NUM3);
		assertShown(20160331, 12, 6);
		Phone.game(Canvas.UP);
		assertShown(20160229, 12, 6);
		Phone.game(Canvas.DOWN);
		assertShown(20160329, 12, 6);
		Phone.game(Canvas.UP);
		// Key 8 moves a year on and clamps 29 February 2016 to 28 February 2017.
		Phone.key(Canvas.KEY_NUM8);
		assertShown(20170228, 12, 6);
		Phone.game(Canvas.UP);
		Phone.game(Canvas.UP);
		assertShown(20161228, 12, 6);
		Phone.game(Canvas.DOWN);
		assertShown(20170128, 12, 6);
		Phone.key(Canvas.KEY_NUM0);
		assertEquals(0, m.canvas.active);
		assertEquals(today(), m.yy * 10000 + m.mm * 100 + m.dd);
		assertEquals("", m.title);
	}

	@Test
	public void displaySettingsAreSaved() throws Exception {
		int[] fonts = {11, 1, 10, 0, 12, 2};
		for (int ft : fonts) {
			Phone.key(Canvas.KEY_NUM7);
			assertEquals(ft, m.ft);
			// 5 is not in the list, so only load() can bring the keyed value back.
			Phone.ui(() -> { m.ft = 5; m.load(); });
			assertEquals(ft, m.ft);
		}
		int h = m.canvas.getHeight();
		Phone.key(Canvas.KEY_STAR);
		// Waits for anything the key queued on the event thread before the height is read.
		Phone.ui(() -> { });
		assertEquals(1, m.canvas.mode);
		assertTrue("full screen", m.canvas.getHeight() > h);
		Phone.key(Canvas.KEY_STAR);
		Phone.ui(() -> { });
		assertEquals(h, m.canvas.getHeight());
		Phone.soft1();
		// FIRE on the help screen steps fun by 10 up to 60, then back to 10.
		int[] steps = {20, 30, 40, 50, 60, 10};
		for (int fun : steps) {
			Phone.game(Canvas.FIRE);
			assertEquals(fun, m.fun);
			Phone.ui(() -> { m.fun = 0; m.load(); m.dispsw = 2; }); // load() reads the help screen back as numbers
			assertEquals(fun, m.fun);
		}
		Phone.soft1();
		assertEquals(0, m.dispsw);
	}
}
