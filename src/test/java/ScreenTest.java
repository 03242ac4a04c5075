/*
 * Sets Hakata on a July 2016 day through show, paints the canvas into an off-screen image with
 * count, and checks pixel colours in boxes worked out from the small font's height. On the numbers
 * screen it looks for a cyan moon and grey clocks, and on the graph screen for a yellow moon. The
 * second test reads the moon age and the tide name.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The moon, the clocks, the moon age and the tide name on the numbers and graph screens. */
public class ScreenTest {
	static avektidem20 m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.start();
	}

	/**
	 * Region 8, prefecture 0, point 0 is 博多船溜り, as TideTest checks.
	 */
	static void show(int d, int h) throws Exception {
		Phone.ui(() -> {
			m.canvas.active = 1;
			m.p_1 = 8; m.p_2 = 0; m.p_3 = 0;
			m.TDstr();
			m.yy = 2016; m.mm = 7; m.dd = d; m.hur = h; m.min = 0;
			m.TideCalc();
		});
	}

	/** Paints the screen into an image and counts the pixels of a colour in a box. */
	static int count(int dispsw, int colour, int x0, int y0, int x1, int y1) throws Exception {
		int w = m.canvas.getWidth(), h = m.canvas.getHeight();
		int[] rgb = new int[w * h];
		Phone.ui(() -> {
			m.dispsw = dispsw;
			Image img = Image.createImage(w, h);
			m.canvas.paint(img.getGraphics());
			img.getRGB(rgb, 0, w, 0, 0, w, h);
		});
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				if ((rgb[y * w + x] & 0xffffff) == colour) n++;
		return n;
	}

	@Test
	public void numbersAndGraphScreensDrawTheMoonAndTheClocks() throws Exception {
		show(21, 22); // moon up from 20:16 to 6:25, the day after full moon
		int fw = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
		int top = fw + 2, dw = m.canvas.getWidth(), r = fw / 2;
		// Numbers-screen rows share the height below the title line, e.g. fw 12 gives top 14, r 6,
		// and cy the middle of row 3.
		int sh2 = (m.canvas.getHeight() - top) / (15 - m.scnt);
		int cy = top + sh2 * 3 + sh2 / 2;
		// The box covers the disc's left three quarters, 1.5 r by 2 r, so more than 2r² lit pixels
		// there means little of the disc is dark.
		assertTrue("moon, lit but for a sliver", count(0, 0x00ffff, dw / 2 - r, cy - r, dw / 2 + r / 2, cy + r) > r * r * 2);
		assertEquals("no moon beyond its disc", 0, count(0, 0x00ffff, dw / 2 - r - 3, cy - r, dw / 2 - r, cy + r));
		assertTrue("clock of the time now", count(0, 0xBFBFBF, dw - fw, top, dw, top + fw + 2) > fw);
		assertTrue("clocks of sunrise and sunset", count(0, 0xBFBFBF, 0, top + sh2 * 4, dw, top + sh2 * 5) > fw * 2);
		assertTrue("clocks of moonrise and moonset", count(0, 0xBFBFBF, 0, top + sh2 * 5, dw, top + sh2 * 6) > fw * 2);
		// Graph-screen rows are one line of text high.
		sh2 = fw + 2;
		assertTrue("moon at the shown time", count(1, 0xffff00, 0, top + sh2 * 4 + 1, dw, top + sh2 * 5) > r * r * 2);
		assertTrue("clock of the time now", count(1, 0xBFBFBF, dw - fw, top, dw, top + fw + 2) > fw);
		Phone.ui(() -> m.dispsw = 0);
	}

	@Test
	public void moonAgeAndTideNameFollowTheDay() throws Exception {
		show(21, 0);
		assertEquals("月齢16.7", m.MoonStr());
		assertEquals("大潮", m.sTideAge(1));
		show(28, 0);
		assertEquals("小潮", m.sTideAge(1));
		assertEquals("lunar day 31 is day 1 again", "大潮", m.sTideAge(8));
	}
}
