/*
 * Walks the port choice with keys 4, 5 and 6, which step the region, prefecture and point, and
 * checks the names shown. It then sets every point of the table in turn through TDstr and checks
 * its record, name and coordinates. Both tests end with load() putting the saved port back.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** Choosing the port with keys 4, 5 and 6, and the port table itself. */
public class PortTest {
	static avektidem20 m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.start();
	}

	void assertPort(int key, String chiho, String ken, String point) throws Exception {
		Phone.key(key);
		assertEquals(chiho, m.ChihoStr());
		assertEquals(ken, m.KenStr());
		assertEquals(point, m.TDname);
		assertEquals(ken + " " + point, m.PointName());
	}

	@Test
	public void keysFourFiveSixChooseTheRegionPrefectureAndPointAndSaveThem() throws Exception {
		while (m.p_1 != 7) Phone.key(Canvas.KEY_NUM4);
		assertPort(Canvas.KEY_NUM4, "九州・沖縄", "福岡", "博多船溜り");
		assertPort(Canvas.KEY_NUM4, "北海道", "日本海・オホーツク側", "留萌");
		assertPort(Canvas.KEY_NUM5, "北海道", "太平洋側", "釧路");
		assertPort(Canvas.KEY_NUM5, "北海道", "日本海・オホーツク側", "留萌");
		Phone.key(Canvas.KEY_NUM4);
		assertPort(Canvas.KEY_NUM4, "関東", "茨城", "日立");
		Phone.key(Canvas.KEY_NUM5);
		assertPort(Canvas.KEY_NUM5, "関東", "東京", "晴海");
		assertPort(Canvas.KEY_NUM6, "関東", "東京", "築地");
		assertPort(Canvas.KEY_NUM6, "関東", "東京", "羽田");
		assertPort(Canvas.KEY_NUM6, "関東", "東京", "晴海");
		assertPort(Canvas.KEY_NUM6, "関東", "東京", "築地");
		assertEquals("", m.title);
		// 221 is region 2, prefecture 2, point 1, which shows the last choice, 築地, was saved.
		Phone.ui(() -> { m.p_1 = 0; m.p_2 = 0; m.p_3 = 0; m.load(); });
		assertEquals(221, m.p_1 * 100 + m.p_2 * 10 + m.p_3);
	}

	@Test
	public void everyRecordParsesIntoEightyFourNumbersOfAPortInJapan() throws Exception {
		java.util.Set<String> seen = new java.util.HashSet<String>();
		// An array holds the indexes so the lambda below can read them.
		for (int[] p = new int[3]; p[0] < 9; p[0]++) {
			for (p[1] = 0; p[1] < m.KenNo[p[0]].length; p[1]++) {
				for (p[2] = 0; p[2] < m.pointC[m.KenNo[p[0]][p[1]]]; p[2]++) {
					String td = m.TD[m.jun[m.KenNo[p[0]][p[1]]][p[2]]];
					// Limit -1 keeps trailing empty fields, so the comma count is exact.
					assertEquals(td, 85, td.split(",", -1).length - 1);
					Phone.ui(() -> { m.p_1 = p[0]; m.p_2 = p[1]; m.p_3 = p[2]; m.TDstr(); });
					assertTrue(td, seen.add(m.TDname));
					assertTrue(td, m.tdata[0] > 2400 && m.tdata[0] < 4600 && m.tdata[1] > 12200 && m.tdata[1] < 14600);
					assertEquals(td, 135, m.tdata[3], 0);
				}
			}
		}
		assertEquals(m.TD.length, seen.size());
		Phone.ui(() -> { m.load(); m.TDstr(); m.TideCalc(); });
	}
}
