/*
 * Tests the Task Manager panel by starting real sleep processes, refreshing the panel's task list
 * and selecting the entry whose pid matches. It then sets the kill type and force flag and presses
 * Kill. Success is checked two ways: the process must exit within 10 seconds, and the log pane
 * must contain the exact taskkill command and its reply.
 */
package cmd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextPane;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Task Manager (job 7).
 */
public class TaskManagerPanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static TaskManagerPanel panel;
	private static JComboBox<?> tasks;
	private static JTextPane log;

	@BeforeClass
	public static void openTaskManager() throws Exception {
		Main main = Gui.start();
		Gui.click(Gui.menu(main, "Tools", "Task Manager"));
		panel = Gui.field(Main.class, "jKHSTMP");
		assertTrue(main.getContentPane().isAncestorOf(panel));
		tasks = Gui.field(panel, "jProccessesComboBox");
		log = Gui.field(panel, "jTMTextPane");
	}

	/** Refreshes the list, selects the task of the process and sets how to kill it. */
	private static void select(java.lang.Process process, String killType, boolean force) throws Exception {
		// Refreshes first so that processes started after the last refresh are listed.
		Gui.click(Gui.field(panel, "jRefreshButton"));
		// The list holds the program's own Process items, which is why the JDK type is written out
		// in full. Pids are unique, so at most one item matches.
		String pid = "" + process.pid();
		Gui.edt(() -> {
			for (int i = 0; i < tasks.getItemCount(); i++) {
				if (((Process) tasks.getItemAt(i)).getPid().equals(pid)) {
					tasks.setSelectedIndex(i);
				}
			}
		});
		// Selecting an item logs "Selected task: " followed by that item as the last line.
		assertTrue(log.getText(), log.getText().endsWith("Selected task: " + tasks.getSelectedItem()));
		assertTrue(((Process) tasks.getSelectedItem()).getPid().equals(pid));
		Gui.edt(() -> ((JComboBox<?>) Gui.field(panel, "jKillTypeComboBox")).setSelectedItem(killType));
		JCheckBox forceBox = Gui.field(panel, "jForceCloseCheckBox");
		if (forceBox.isSelected() != force) {
			Gui.click(forceBox);
		}
	}

	@Test
	public void killsTheSelectedTaskByPid() throws Exception {
		// Kill by PID without force logs "taskkill /pid N" and a SUCCESS line naming the same pid.
		java.lang.Process sleep = new ProcessBuilder("sleep", "300").start();
		select(sleep, "PID", false);
		Gui.click(Gui.field(panel, "jKillProccessButton"));
		assertTrue(sleep.waitFor(10, TimeUnit.SECONDS));
		assertTrue(log.getText(), log.getText().contains("Executing: taskkill /pid " + sleep.pid()
				+ "\nSUCCESS: Sent termination signal to the process with PID " + sleep.pid() + "."));
	}

	@Test
	public void forceKillsEveryTaskOfAnImageName() throws Exception {
		// The copied sleep gets a name with a space, so two processes share the image name "khs
		// nap.exe". A forced kill by image name must end both of them.
		File program = new File(folder.getRoot(), "khs nap");
		Files.copy(new File("/bin/sleep").toPath(), program.toPath());
		program.setExecutable(true);
		java.lang.Process first = new ProcessBuilder(program.getPath(), "300").start();
		java.lang.Process second = new ProcessBuilder(program.getPath(), "300").start();
		select(first, "Image Name", true);
		Gui.click(Gui.field(panel, "jKillProccessButton"));
		assertTrue(first.waitFor(10, TimeUnit.SECONDS));
		assertTrue(second.waitFor(10, TimeUnit.SECONDS));
		assertTrue(log.getText(), log.getText().contains("Force kill mode ENABLED"));
		assertTrue(log.getText(), log.getText().contains("Executing: taskkill /f /im khs nap.exe\nSUCCESS: The process \"khs nap.exe\" with PID"));
	}

	@Test
	public void killIsRefusedWithoutASelectedTask() throws Exception {
		// After a refresh, index 0 is the "<Select Task>" placeholder, and while it is selected
		// the Kill button is disabled.
		Gui.click(Gui.field(panel, "jRefreshButton"));
		Gui.edt(() -> tasks.setSelectedIndex(0));
		assertTrue(tasks.getSelectedItem().toString().equals("<Select Task>"));
		assertFalse(((JButton) Gui.field(panel, "jKillProccessButton")).isEnabled());
	}
}
