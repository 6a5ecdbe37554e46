/*
 * Exercises the SQL Client panel against the database named by the service name "ORCL". That entry
 * is stored and selected in Settings before the client is opened. Login fields and the Connect and
 * Disconnect buttons live on the Settings panel, and the client reads its connection from there.
 * The run helper types a statement and presses Run, returning any dialog texts it answered, and
 * results are read back from the output pane. The static fields are shared by all tests, so the
 * connection state one test leaves behind is what the next test starts with.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SQL Client (job 8), connected through Edit > Settings.
 */
public class SQLClinetPanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Main main;
	private static SQLClinetPanel panel;
	private static JTextPane sql;
	private static JTextPane output;

	@BeforeClass
	public static void openSqlClient() throws Exception {
		main = Gui.start();
		// The entry is stored before Settings opens, and refreshSNCB reloads the combo so the new
		// entry is in its list. It is then selected by the object fetched back from the store.
		new DBServiceNameDA().addNew(new DBServiceName("ORCL", "ORCL", "localhost", null, "1521", "TCP"));
		Gui.click(Gui.menu(main, "Edit", "Settings"));
		Gui.edt(() -> ((SettingsPanel) Gui.field(Main.class, "jKHSSetP")).refreshSNCB());
		Gui.edt(() -> ((JComboBox<?>) Gui.field(SettingsPanel.class, "jServiceNamesCB"))
				.setSelectedItem(new DBServiceNameDA().getServiceNamebySN("ORCL")));
		Gui.click(Gui.menu(main, "Tools", "SQL Client"));
		panel = Gui.field(Main.class, "jSQLP");
		assertTrue(main.getContentPane().isAncestorOf(panel));
		sql = Gui.field(panel, "jSQLTextPane");
		output = Gui.field(panel, "jSQLOutputTextPane");
	}

	/**
	 * Only fills the Settings fields; Connect and Run read them later, so passing empty strings
	 * sets up the missing-login case.
	 */
	private static void login(String user, String password) throws Exception {
		Gui.edt(() -> {
			((JTextField) Gui.field(SettingsPanel.class, "jSQLUserNameTF")).setText(user);
			((JTextField) Gui.field(SettingsPanel.class, "jSQLPasswordTF")).setText(password);
		});
	}

	private static List<String> run(String statement, String... answers) throws Exception {
		Gui.edt(() -> sql.setText(statement));
		return Gui.click(Gui.field(panel, "jRunSQLButton"), answers);
	}

	@Test
	public void statementsRunAndTheRowsShowAsATable() throws Exception {
		login("scott", "tiger");
		// The connection is opened from the Settings panel, and the client's static connection
		// reports the outcome.
		Gui.click(Gui.field(Gui.field(Main.class, "jKHSSetP"), "jSQLCConnectButton"));
		assertEquals("Connection successful", SQLClinetPanel.getDbCon().getDbConResult());
		// DDL and INSERT show no dialog and leave the output pane empty.
		assertEquals(Arrays.asList(), run("CREATE TABLE emp (id NUMBER(4), name VARCHAR2(20))"));
		assertEquals("", output.getText());
		run("INSERT INTO emp VALUES (1, 'KING')");
		run("INSERT INTO emp VALUES (2, 'SCOTT')");
		// Each column is padded to its declared width. NAME (4 chars) and KING get 16 spaces, and
		// SCOTT (5) gets 15, giving 20 for VARCHAR2(20). NAME and KING must therefore start at the
		// same column.
		run("SELECT id, name FROM emp ORDER BY id");
		String[] lines = output.getText().split("\n");
		assertEquals(3, lines.length);
		assertTrue(lines[0], lines[0].matches(" ID +NAME {16}"));
		assertTrue(lines[1], lines[1].matches(" 1 +KING {16}"));
		assertTrue(lines[2], lines[2].matches(" 2 +SCOTT {15}"));
		assertEquals(lines[0].indexOf("NAME"), lines[1].indexOf("KING"));
		// A failing statement replaces the output with text starting "\nError : ".
		run("SELECT nothing FROM emp");
		assertTrue(output.getText(), output.getText().startsWith("\nError : "));
	}

	@Test
	public void khsPrintsTheTnsEntries() throws Exception {
		// "khs" is answered by the client itself rather than the database. It lists the stored TNS
		// entries with a count (1 here, the ORCL entry) and that entry's TNS text as
		// DBServiceNameDA builds it.
		run("khs");
		assertTrue(output.getText(), output.getText().contains("# Total service names: 1\n"));
		assertTrue(output.getText(), output.getText().contains(new DBServiceNameDA().getTNSForAServiceName("ORCL")));
	}

	@Test
	public void missingLoginAndNoConnectionAreReported() throws Exception {
		// Empty credentials are refused before any database call. After connect and disconnect, a
		// second error appears both as a dialog and as the only text in the output pane.
		login("", "");
		assertEquals(Arrays.asList("Error: Database username and/or password is null.\nYou can set them in (Edit > Settings)"),
				run("SELECT 1 FROM dual", "OK"));
		login("scott", "tiger");
		SettingsPanel settings = Gui.field(Main.class, "jKHSSetP");
		Gui.click(Gui.field(settings, "jSQLCConnectButton"));
		Gui.click(Gui.field(settings, "jSQLCDisconnectButton"));
		assertEquals(Arrays.asList("Error: Not connected to the database.\nYou can connect from (Edit > Settings)"),
				run("SELECT 1 FROM dual", "OK"));
		assertEquals("Error: Not connected to the database.", output.getText());
	}

	@Test
	public void saveClearAndEditOutput() throws Exception {
		run("khs");
		File saved = new File(folder.getRoot(), "out.txt");
		// The chooser is answered with the path and the confirmation with "OK". The file must then
		// hold exactly the output pane's text in UTF-8.
		Gui.click(Gui.field(panel, "jSaveButton"), saved.getPath(), "OK");
		assertEquals(output.getText(), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		// A file clicked in the dialog is left alone when the dialog is cancelled.
		Files.write(saved.toPath(), "keep".getBytes(StandardCharsets.UTF_8));
		Gui.click(Gui.field(panel, "jSaveButton"), "cancel " + saved.getPath());
		assertEquals("keep", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		// Each click flips whether the output pane can be edited. The two Clear buttons empty the
		// output and SQL panes.
		JCheckBox edit = Gui.field(panel, "jOutputEditableCheckBox");
		Gui.click(edit);
		assertTrue(output.isEditable());
		Gui.click(edit);
		assertFalse(output.isEditable());
		Gui.click(Gui.field(panel, "jClearOutputButton"));
		assertEquals("", output.getText());
		Gui.click(Gui.field(panel, "jClearSQLButton"));
		assertEquals("", sql.getText());
	}
}
