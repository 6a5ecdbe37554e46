/*
 * Opens the CMD Commander once and runs commands through its text pane and run button, checking
 * the output pane, built-in commands, QR generation, saving and the clear and edit controls. All
 * tests share the static panel and panes, and they may run in any order. For that reason each test
 * sets its own command text and puts back any checkbox it changes.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextPane;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CMD Commander (job 4).
 */
public class CommanderPanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static CommanderPanel panel;
	private static JTextPane command;
	private static JTextPane output;

	@BeforeClass
	public static void openCommander() throws Exception {
		Main main = Gui.start();
		Gui.click(Gui.menu(main, "Tools", "CMD Commander"));
		panel = Gui.field(Main.class, "jKHSCommP");
		assertTrue(main.getContentPane().isAncestorOf(panel));
		command = Gui.field(panel, "jCommandTextPane");
		output = Gui.field(panel, "jCommandOutputTextPane");
	}

	/** Whether the run button still shows a command at work. */
	private static boolean running() {
		// The run button is treated as busy for as long as the panel's static timer runs, so this
		// poll tells when a command has finished.
		try {
			return ((Timer) Gui.field(CommanderPanel.class, "timer")).isRunning();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Answers, in order, any dialogs the command opens, and returns only after the timer stops.
	 * The output is then complete.
	 */
	private static String run(String text, String... answers) throws Exception {
		Gui.edt(() -> command.setText(text));
		Gui.click(Gui.field(panel, "jRunCommandButton"), () -> !running(), answers);
		return output.getText();
	}

	@Test
	public void runsTheCommandThroughCmd() throws Exception {
		assertEquals("hello\n", run("echo hello"));
	}

	@Test
	public void aLongCommandLeavesTheWindowFree() throws Exception {
		JButton button = Gui.field(panel, "jRunCommandButton");
		Gui.edt(() -> command.setText("sleep 2; echo late"));
		long start = System.currentTimeMillis();
		// The command sleeps for 2 s, yet the click must return in under 1.5 s, so the command
		// cannot be running on the event thread.
		Gui.click(button);
		assertTrue(System.currentTimeMillis() - start < 1500);
		Thread.sleep(500);
		assertTrue(button.getText(), button.getText().startsWith("Processing."));
		long end = System.currentTimeMillis() + 10000;
		while (running() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// An empty event-thread task lets pending updates to the output and button land before
		// they are read.
		Gui.edt(() -> { });
		assertEquals("late\n", output.getText());
		assertEquals("Run Command", button.getText());
	}

	@Test
	public void builtInCommands() throws Exception {
		assertTrue(run("khs /?").startsWith("Available Application commands are:\nkhs: Refresh"));
		Gui.edt(() -> output.setText(""));
		String tasks = run("khs show");
		assertTrue(tasks, Arrays.asList(tasks.split("\n")).contains("java.exe : " + ProcessHandle.current().pid()));
		assertFalse(tasks, tasks.contains("<Select Task>"));
		// The Java literal is C:\a\b; rp must give back every backslash as a forward slash.
		assertEquals("C:/a/b", run("rp C:\\a\\b"));
	}

	@Test
	public void genQRWritesAndShowsTheCode() throws Exception {
		File png = new File(folder.getRoot(), "qr.png");
		// The output echoes the parsed text, size and path, and the written PNG must decode back
		// to the same text at 200 by 200 pixels.
		assertEquals("Text: hello\nSize: 200\nPath: " + png, run("GenQR hello 200 " + png));
		assertEquals(200, ImageIO.read(png).getWidth());
		assertEquals(200, ImageIO.read(png).getHeight());
		assertEquals("hello", Gui.qrText(ImageIO.read(png)));
		// The command also opens a frame showing the code, and that frame is closed here.
		Gui.edt(() -> Gui.frame("QR Code: hello 200x200").dispose());
	}

	@Test
	public void genQRWithoutSizeShowsTheUsage() throws Exception {
		// Leaving out the size raises a message that must be answered with OK, and the output then
		// starts with the usage text.
		assertTrue(run("GenQR hello", "OK").startsWith("Wrong command!\nUsage:\nGenQR <text>"));
	}

	@Test
	public void withoutExpectOutputTheCommandStartsWithoutWaiting() throws Exception {
		JCheckBox expect = Gui.field(panel, "jExpectOutputCheckBox");
		File marker = new File(folder.getRoot(), "marker");
		Gui.edt(() -> output.setText("before"));
		Gui.click(expect);
		long start = System.currentTimeMillis();
		try {
			// Clearing Expect Output makes the run leave the output untouched. It also returns
			// well before the 3 s sleep ends.
			assertEquals("before", run("sleep 3; touch " + marker));
		} finally {
			// The checkbox is put back even on failure, because the other tests use the same
			// panel.
			Gui.click(expect);
		}
		assertTrue(System.currentTimeMillis() - start < 2500);
		// The marker must not exist yet, which proves that the run did not wait; it must then
		// appear within 10 s.
		assertFalse(marker.exists());
		long end = System.currentTimeMillis() + 10000;
		while (!marker.exists() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue(marker.exists());
	}

	@Test
	public void saveOutputWritesTheChosenFile() throws Exception {
		run("echo saved");
		File saved = new File(folder.getRoot(), "out.txt");
		assertEquals(Arrays.asList("file chooser: Save Command Output to File", "Output successfuly saved"),
				Gui.click(Gui.field(panel, "jSaveButton"), saved.getPath(), "OK"));
		assertEquals("saved\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void clearAndEditButtons() throws Exception {
		run("echo x");
		Gui.click(Gui.field(panel, "jClearOutputButton"));
		assertEquals("", output.getText());
		assertEquals("echo x", command.getText());
		Gui.click(Gui.field(panel, "jClearCMDButton"));
		assertEquals("", command.getText());
		JCheckBox edit = Gui.field(panel, "jOutputEditableCheckBox");
		Gui.click(edit);
		assertTrue(output.isEditable());
		Gui.click(edit);
		assertFalse(output.isEditable());
	}

	@Test
	public void anEmptyCommandIsRefused() throws Exception {
		Gui.edt(() -> command.setText(""));
		// Gives the panel's timer time to disable the button after the text empties.
		Thread.sleep(100);
		assertFalse(((JButton) Gui.field(panel, "jRunCommandButton")).isEnabled());
		JButton runAnyway = new JButton();
		// A separate button calls executeCMDCommand directly, to show that the method itself
		// refuses an empty command with a message.
		runAnyway.addActionListener(e -> panel.executeCMDCommand());
		assertEquals(Arrays.asList("Enter a command first."), Gui.click(runAnyway, "OK"));
	}
}
