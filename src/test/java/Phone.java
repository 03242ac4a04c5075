import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator with no window, once a JVM, and plays the user on its event thread. */
class Phone {
	static avektidem20 m;

	static synchronized avektidem20 start() throws Exception {
		if (m == null) {
			// Runs once per JVM, so every test class shares this MIDlet and its state. With the
			// memory store, saved settings last only for this run.
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "avektidem20"});
			m = (avektidem20) MIDletBridge.getCurrentMIDlet();
			Thread.sleep(2500); // the first seconds of the clock loop
		}
		return m;
	}

	/** Runs r where the phone runs key presses and paints, and waits for it. */
	static void ui(final Runnable r) throws Exception {
		final Throwable[] err = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		// callSerially queues r behind pending key and paint events, so the caller sees their
		// effects.
		Display.getDisplay(m).callSerially(() -> {
			// Catching everything means the latch always counts down, and the failure is rethrown
			// on the test thread.
			try { r.run(); } catch (Throwable t) { err[0] = t; }
			done.countDown();
		});
		if (!done.await(20, TimeUnit.SECONDS)) throw new AssertionError("event thread stuck");
		if (err[0] != null) throw new AssertionError(err[0]);
	}

	static void key(int keyCode) throws Exception {
		ui(() -> m.canvas.keyPressed(keyCode));
	}

	static void game(int action) throws Exception {
		// Game actions map to device key codes, so the code is looked up before pressing.
		key(m.canvas.getKeyCode(action));
	}

	static void soft1() throws Exception {
		ui(() -> m.canvas.commandAction(m.SOFT_KEY_1, m.canvas));
	}

	static void soft2() throws Exception {
		ui(() -> m.canvas.commandAction(m.SOFT_KEY_2, m.canvas));
	}
}
