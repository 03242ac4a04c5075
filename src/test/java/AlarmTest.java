/*
 * Goes to the graph screen, sets an alarm at the shown minute with FIRE and the right soft key,
 * and waits for the left soft key to read 停止. It then presses that key and checks that the screen
 * stays put and the clock loop still runs.
 */
import static org.junit.Assert.*;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The start alarm of the graph screen. */
public class AlarmTest {
	@Test
	public void startAlarmRingsAtTheShownMinuteAndTheSoftKeyStopsIt() throws Exception {
		avektidem20 m = Phone.start();
		int s;
		while ((s = Calendar.getInstance().get(Calendar.SECOND)) > 50 || s < 3) Thread.sleep(500); // the loop has seen this minute, and keeps it
		Phone.key(Canvas.KEY_NUM0);
		Phone.soft2();
		assertEquals(1, m.dispsw);
		Phone.game(Canvas.FIRE);
		assertEquals("始時", m.SOFT_KEY_2.getLabel());
		Phone.soft2();
		assertEquals("ｱﾗｰﾑ", m.SOFT_KEY_2.getLabel());
		Phone.soft2();
		assertEquals("始時", m.SOFT_KEY_2.getLabel());
		assertEquals(2, m.canvas.alms);
		assertEquals(m.hur * 60 + m.min, m.canvas.hurs * 60 + m.canvas.mins);
		for (int i = 0; i < 30 && !m.SOFT_KEY_1.getLabel().equals("停止"); i++) Thread.sleep(100);
		assertEquals("停止", m.SOFT_KEY_1.getLabel());
		Phone.soft1();
		assertEquals("ﾍﾙﾌﾟ", m.SOFT_KEY_1.getLabel());
		assertEquals(1, m.dispsw);
		int second = m.mdw[6];
		Thread.sleep(1500);
		assertNotEquals("the clock loop goes on", second, m.mdw[6]);
	}
}
