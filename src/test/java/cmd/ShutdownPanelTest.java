/*
 * Drives the Shutdown Tool panel and checks what it sends by reading a text file under TMPDIR (or
 * /tmp) that records the pending action, for example "restart 3723" or "shut down 30 force". The
 * file is deleted before each test, so null from state() means nothing is pending. countDown picks
 * the action, hours, minutes and seconds, plus the force flag. Immediate actions are checked
 * through the printed output instead.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shutdown Tool (job 6). The stand-in cmd keeps the pending action in its state file.
 */
public class ShutdownPanelTest {

	/**
	 * TMPDIR is used when it is set, and /tmp otherwise.
	 */
	private static final File STATE = new File(System.getenv().getOrDefault("TMPDIR", "/tmp"), "cmd-stand-in-shutdown.state");

	private static Main main;
	private static ShutdownPanel panel;
	private static JButton shutdown;

	@BeforeClass
	public static void openShutdownTool() throws Exception {
		main = Gui.start();
		Gui.click(Gui.menu(main, "Tools", "Shutdown Tool"));
		panel = Gui.field(Main.class, "jKHSSP");
		assertTrue(main.getContentPane().isAncestorOf(panel));
		shutdown = Gui.field(panel, "jShutdownButton");
	}

	@Before
	public void nothingPending() {
		STATE.delete();
	}

	private static String state() throws Exception {
		// trim drops the trailing newline, so the file text can be compared directly.
		return STATE.exists() ? new String(Files.readAllBytes(STATE.toPath())).trim() : null;
	}

	private static void choose(String box, Object item) throws Exception {
		Gui.edt(() -> ((JComboBox<?>) Gui.field(panel, box)).setSelectedItem(item));
	}

	/**
	 * The time combos are selected by Integer value. Because a click flips the force box, it is
	 * clicked only when its state differs from the wanted one.
	 */
	private static void countDown(String action, boolean force, int hours, int minutes, int seconds) throws Exception {
		choose("jShutdownActionComboBox", action);
		choose("jHoursComboBox", hours);
		choose("jMinutesComboBox", minutes);
		choose("jSecondsComboBox", seconds);
		AbstractButton forceBox = Gui.field(panel, "jForceShutdownCheckBox");
		if (forceBox.isSelected() != force) {
			Gui.click(forceBox);
		}
	}

	@Test
	public void countDownRestartIsSentAndShownInTheTitle() throws Exception {
		// 1 h 2 min 3 s is 3600 + 120 + 3 = 3723 seconds, and the button shows this total before
		// anything is sent.
		countDown("Restart", false, 1, 2, 3);
		assertEquals("Restart in 3723 seconds", shutdown.getText());
		// Turns on the countdown in the window title. The finally block turns it off again so
		// later tests see the plain title.
		Gui.click(ShutdownPanel.jAppTitleCountCheckBox);
		try {
			assertEquals(Arrays.asList("Restart in 3723 seconds?\nAre you sure?"), Gui.click(shutdown, "Yes"));
			assertEquals("restart 3723", state());
			// After about 2.5 s the title reads between 3710 and 3729 seconds, which allows for
			// the seconds already elapsed. Abort then clears the state and the label, and 1.5 s
			// later the title is plain again.
			Thread.sleep(2500);
			assertTrue(main.getTitle(), main.getTitle().matches("KHS Windows Tool v2\\.0 \\[ Restarting in 37[12]\\d \\]"));
			assertEquals(Arrays.asList("Abort shutdown?\nAre you sure?"), Gui.click(Gui.field(panel, "jShutdownAbortButton"), "Yes"));
			assertNull(state());
			assertEquals("", ShutdownPanel.getJCountDownLabelText());
			Thread.sleep(1500);
			assertEquals("KHS Windows Tool v2.0", main.getTitle());
		} finally {
			Gui.click(ShutdownPanel.jAppTitleCountCheckBox);
		}
		// A second abort, with nothing pending, only prints the "no shutdown was in progress"
		// message.
		String again = Gui.printed(() -> Gui.click(Gui.field(panel, "jShutdownAbortButton"), "Yes"));
		assertTrue(again, again.contains("no shutdown was in progress"));
	}

	@Test
	public void forceShutDownAndLogOff() throws Exception {
		// Force appends " force" to what is sent. Log Off with zero time sends "log off 0", and
		// its confirmation mentions no seconds.
		countDown("Shut down", true, 0, 0, 30);
		assertEquals(Arrays.asList("Shut down in 30 seconds?\nAre you sure?"), Gui.click(shutdown, "Yes"));
		assertEquals("shut down 30 force", state());
		countDown("Log Off", false, 0, 0, 0);
		assertEquals(Arrays.asList("Log off?\nAre you sure?"), Gui.click(shutdown, "Yes"));
		assertEquals("log off 0", state());
	}

	@Test
	public void answeringNoSendsNothing() throws Exception {
		// Answering "No" sends nothing, so no state file appears.
		countDown("Restart", false, 0, 5, 0);
		Gui.click(shutdown, "No");
		assertNull(state());
	}

	@Test
	public void lockSleepAndHibernateRunAtOnce() throws Exception {
		// Each of these actions disables the force box and runs when confirmed. The printed line
		// starts with its rundll32 command followed by ": ", and no pending state is written.
		String[][] actions = {
				{ "Lock", "rundll32.exe user32.dll, LockWorkStation: " },
				{ "Sleep", "rundll32.exe powrprof.dll, SetSuspendState 0,1,0: " },
				{ "Hibernate", "rundll32.exe powrprof.dll, SetSuspendState: " } };
		for (String[] action : actions) {
			choose("jShutdownActionComboBox", action[0]);
			assertFalse(((AbstractButton) Gui.field(panel, "jForceShutdownCheckBox")).isEnabled());
			String printed = Gui.printed(() -> Gui.click(shutdown, "Yes"));
			assertTrue(printed, printed.startsWith(action[1]));
		}
		assertNull(state());
	}

	@Test
	public void aPickedMinuteIsKeptWhenTheMinuteListHasMoved() throws Exception {
		// Switches to specific-time mode. The finally block returns to countdown mode so the other
		// tests are unaffected.
		Gui.click(Gui.field(panel, "jSpecTimeRBMI"));
		try {
			JComboBox<Integer> minutes = Gui.field(panel, "jDateMinutesCB");
			Gui.edt(() -> {
				// Next year offers every minute; the list shown is one from before time moved on.
				((JComboBox<?>) Gui.field(panel, "jDateYearsCB")).setSelectedIndex(1);
				Integer[] earlier = new Integer[30];
				for (int i = 0; i < earlier.length; i++) {
					earlier[i] = 30 + i;
				}
				minutes.setModel(new DefaultComboBoxModel<>(earlier));
				minutes.setSelectedItem(35);
			});
			// The panel rebuilds the list to all 60 minutes but keeps the chosen 35 selected.
			assertEquals(60, minutes.getItemCount());
			assertEquals(35, minutes.getSelectedItem());
		} finally {
			Gui.click(Gui.field(panel, "jCountDownRBMI"));
		}
	}

	@Test
	public void specificTimeSendsTheSecondsUntilThen() throws Exception {
		choose("jShutdownActionComboBox", "Restart");
		Gui.click(Gui.field(panel, "jSpecTimeRBMI"));
		try {
			// The first of January of next year, at midnight.
			Gui.edt(() -> ((JComboBox<?>) Gui.field(panel, "jDateYearsCB")).setSelectedIndex(1));
			Calendar then = Calendar.getInstance();
			// clear() zeroes every field, so set(year + 1, JANUARY, 1) is exactly midnight. The
			// expected value is the seconds from now until then, and up to 3 s of drift is allowed
			// for the time the click takes.
			then.clear();
			then.set(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
			long expected = (then.getTimeInMillis() - System.currentTimeMillis()) / 1000;
			Gui.click(shutdown, "Yes");
			String[] sent = state().split(" ");
			assertEquals("restart", sent[0]);
			assertTrue(Arrays.toString(sent) + " for " + expected, Math.abs(Long.parseLong(sent[1]) - expected) <= 3);
		} finally {
			Gui.click(Gui.field(panel, "jCountDownRBMI"));
		}
	}
}
