/*
 * Sets Hakata on 21 July 2016 and checks the computed sunrise, sunset, the four extremes within 3
 * minutes and each hourly level within 8 cm of the listed prediction. It then checks that the
 * right and left keys and key 3 cross month, year and leap-day ends and recompute.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** The tide table of the shown day, and the day keys. */
public class TideTest {
	static avektidem20 m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.start();
	}

	@Test
	public void hakataOn21July2016MatchesThePublishedPrediction() throws Exception {
		// Japan Meteorological Agency, hourly prediction for Hakata on 2016-07-21, 0h to 23h, cm
		int[] jma = {175, 144, 110, 84, 73, 79, 101, 133, 169, 199, 214, 209, 184, 144, 99, 61, 38, 33, 45, 71, 107, 145, 177, 193};
		Phone.ui(() -> {
			m.canvas.active = 1;
			m.p_1 = 8; m.p_2 = 0; m.p_3 = 0;
			m.TDstr();
			// With itv 5 the level array has 12 samples an hour, so hour h is read at h*12 + 2,
			// e.g. 7h at index 86.
			m.yy = 2016; m.mm = 7; m.dd = 21; m.hur = 0; m.min = 0; m.itv = 5;
			m.TideCalc();
		});
		assertEquals("博多船溜り", m.TDname);
		assertEquals(" 5:21", m.SH[0]);
		assertEquals("19:26", m.SH[1]);
		int[] extremes = {4 * 60 + 11, 10 * 60 + 15, 16 * 60 + 44, 23 * 60 + 13};
		for (int i = 0; i < 4; i++) {
			assertEquals(m.SN[i], extremes[i], m.sh[i + 4] * 60 + m.sm[i + 4], 3);
		}
		assertEquals("干  潮", m.SN[0]);
		assertEquals("満  潮", m.SN[1]);
		for (int h = 0; h < 24; h++) {
			assertEquals("level at " + h + "h", jma[h], m.tl[h * 60 / 5 + 2], 8);
		}
		assertEquals(110 + 53.93 + 25.56, m.lvl[1], 0.01);
		assertEquals(110 + 53.93 - 25.56, m.lvl[2], 0.01);
	}

	void press(int y, int mo, int d, int key, int ymd) throws Exception {
		// SH[0] is cleared so that a recompute shows; at 23:55 with fun 10, key 3 reaches 0:05 the
		// next day.
		Phone.ui(() -> { m.canvas.active = 1; m.yy = y; m.mm = mo; m.dd = d; m.hur = 23; m.min = 55; m.fun = 10; m.SH[0] = null; });
		Phone.key(key);
		assertEquals(ymd, m.yy * 10000 + m.mm * 100 + m.dd);
		assertNotNull("computed again", m.SH[0]);
	}

	@Test
	public void dayKeysCrossMonthAndYearEndsAndLeapDays() throws Exception {
		int right = m.canvas.getKeyCode(Canvas.RIGHT), left = m.canvas.getKeyCode(Canvas.LEFT);
		press(2015, 12, 31, right, 20160101);
		press(2016, 1, 1, left, 20151231);
		press(2016, 2, 28, right, 20160229);
		press(2016, 2, 29, right, 20160301);
		press(2016, 3, 1, left, 20160229);
		press(2015, 3, 1, left, 20150228);
		// 2100 is not a leap year, so 28 February steps to 1 March.
		press(2100, 2, 28, right, 21000301);
		press(2015, 12, 31, Canvas.KEY_NUM3, 20160101);
		assertEquals(5, m.hur * 60 + m.min);
	}
}
