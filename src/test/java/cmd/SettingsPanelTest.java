/*
 * Tests the Settings panel: the three title-display checkboxes, the Service Names Editor, export
 * and import of TNS files, and connecting through a chosen service name. Settings is opened from
 * the menu and the editor frame is opened once for the whole class. The edit helper fills the
 * editor's six text fields on the event thread and clicks a named button, returning the dialog
 * texts answered. Results are checked against dialogs and against the store read fresh through
 * stored(), which is what the next start would load. Each test adds names of its own, since adding
 * an existing name is refused with "already exists".
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Settings: title (job 11), Oracle service names (job 12) and connect (job 13).
 */
public class SettingsPanelTest {

	/**
	 * Export and import files are written here and removed after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Main main;
	private static SettingsPanel panel;

	@BeforeClass
	public static void openSettings() throws Exception {
		main = Gui.start();
		Gui.click(Gui.menu(main, "Edit", "Settings"));
		panel = Gui.field(Main.class, "jKHSSetP");
		assertTrue(main.getContentPane().isAncestorOf(panel));
		// The Edit button opens the editor, and looking its frame up by title confirms it opened
		// before any test touches its fields.
		Gui.click(Gui.field(SettingsPanel.class, "jSQLCEditButton"));
		Gui.frame("Service Names Editor");
	}

	/** Fills the editor's fields and presses one of its buttons, answering its message. */
	private static List<String> edit(String button, String name, String dataBase, String host1, String host2,
			String port, String protocol, String... answers) throws Exception {
		// Empty strings stand for blank fields; host2 may be blank when host1 is given, and the
		// reverse also works.
		Gui.edt(() -> {
			((JTextField) Gui.field(SettingsPanel.class, "jEServiceNameTF")).setText(name);
			((JTextField) Gui.field(SettingsPanel.class, "jEDBNameTF")).setText(dataBase);
			((JTextField) Gui.field(SettingsPanel.class, "jEDBHost1TF")).setText(host1);
			((JTextField) Gui.field(SettingsPanel.class, "jEDBHost2TF")).setText(host2);
			((JTextField) Gui.field(SettingsPanel.class, "jEDBPortTF")).setText(port);
			((JTextField) Gui.field(SettingsPanel.class, "jEDBProtocolTF")).setText(protocol);
		});
		// The button is named by its SettingsPanel field. Answers are given to the dialogs in
		// order.
		return Gui.click(Gui.field(SettingsPanel.class, button), answers);
	}

	private static void add(String name, String dataBase, String host1, String host2) throws Exception {
		// Every add uses port 1521 and protocol TCP and must produce exactly one dialog, "[ name ]
		// added".
		assertEquals(Arrays.asList("[ " + name + " ] added"), edit("jEAddButton", name, dataBase, host1, host2, "1521", "TCP", "OK"));
	}

	/** The stored service names, as the next start reads them. */
	private static Map<String, DBServiceName> stored() {
		// Keyed by service name, so if two stored entries shared a name only the last read would
		// remain.
		Map<String, DBServiceName> names = new HashMap<>();
		for (DBServiceName sn : new SQLiteConnection().grabTNSList()) {
			names.put(sn.getServiceName(), sn);
		}
		return names;
	}

	private static void selectInEditor(String name) throws Exception {
		// Selects the entry fetched by name. The tests pass null before adding so that no existing
		// entry is selected while Add is pressed.
		Gui.edt(() -> ((JComboBox<?>) Gui.field(SettingsPanel.class, "jEServiceNamesCB"))
				.setSelectedItem(new DBServiceNameDA().getServiceNamebySN(name)));
	}

	@Test
	public void titleChoicesChangeTheTitleAndAreKept() throws Exception {
		SQLiteConnection store = new SQLiteConnection();
		// Integer division runs first, so the size is rounded down to whole hundredths. For
		// example, 1366 / 100 = 13, and 13 × 60 = 780 rather than 819.
		int width = FramePositioner.getScreenWidth() / 100 * 60;
		int height = FramePositioner.getScreenHeight() / 100 * 60;
		// Turning on frame size appends "{Medium WxH}" after the version. Turning on the current
		// panel adds " - Settings", and turning off the version drops " v2.0". The three choices
		// are stored as "1", "1" and "0".
		Gui.click(SettingsPanel.jDisplayFSInAppTitle);
		assertEquals("KHS Windows Tool v2.0 {Medium " + width + "x" + height + "}", main.getTitle());
		Gui.click(SettingsPanel.jDisplayCPInAppTitle);
		Gui.click(SettingsPanel.jDisplayAVInAppTitle);
		assertEquals("KHS Windows Tool {Medium " + width + "x" + height + "} - Settings", main.getTitle());
		assertEquals(Arrays.asList("1", "1", "0"), Arrays.asList(store.getSetting("displayFrameSize"),
				store.getSetting("displayCurrentPanel"), store.getSetting("displayAppVersion")));
		// The next start reads them back.
		Gui.edt(() -> {
			SettingsPanel.jDisplayFSInAppTitle.setSelected(false);
			SettingsPanel.jDisplayCPInAppTitle.setSelected(false);
			SettingsPanel.jDisplayAVInAppTitle.setSelected(true);
			panel.getInItSettings();
		});
		assertTrue(SettingsPanel.jDisplayFSInAppTitle.isSelected());
		assertTrue(SettingsPanel.jDisplayCPInAppTitle.isSelected());
		assertFalse(SettingsPanel.jDisplayAVInAppTitle.isSelected());
		// Undoing all three choices brings back the plain title that later tests expect.
		Gui.click(SettingsPanel.jDisplayFSInAppTitle);
		Gui.click(SettingsPanel.jDisplayCPInAppTitle);
		Gui.click(SettingsPanel.jDisplayAVInAppTitle);
		assertEquals("KHS Windows Tool v2.0", main.getTitle());
	}

	@Test
	public void editorChecksEachEmptyField() throws Exception {
		selectInEditor(null);
		assertEquals("Service Name cannot be null.", edit("jEAddButton", "", "D", "h", "", "1521", "TCP", "OK").get(0));
		assertEquals("Database Name cannot be null.", edit("jEAddButton", "CHK", "", "h", "", "1521", "TCP", "OK").get(0));
		assertEquals("Enter at least one host (host1 or host2).", edit("jEAddButton", "CHK", "D", "", "", "1521", "TCP", "OK").get(0));
		assertEquals("Port cannot be null. default is [1521].", edit("jEAddButton", "CHK", "D", "", "h", "", "TCP", "OK").get(0));
		assertEquals("Protocol cannot be null. default is [TCP].", edit("jEAddButton", "CHK", "D", "h", "", "1521", "", "OK").get(0));
		assertFalse(stored().containsKey("CHK"));
	}

	@Test
	public void editorAddsChangesAndDeletesServiceNames() throws Exception {
		selectInEditor(null);
		add("ED1", "ORCL", "localhost", "");
		assertEquals("[ ED1 ] already exists. Please choose a different name.",
				edit("jEAddButton", "ED1", "ORCL", "localhost", "", "1521", "TCP", "OK").get(0));
		add("ED2", "ORCL2", "h1", "h2");
		selectInEditor("ED2");
		assertEquals("[ ED2 ] modified", edit("jESaveButton", "ED2", "ORCL2", "h1", "h3", "1522", "TCP", "OK").get(0));
		assertEquals("h3", stored().get("ED2").getHost2());
		assertEquals("1522", stored().get("ED2").getPort());
		selectInEditor("ED1");
		assertEquals(Arrays.asList("Delete [ED1]?\nAre you sure?", "[ ED1 ] deleted!"),
				Gui.click(Gui.field(SettingsPanel.class, "jEDeleteButton"), "Yes", "OK"));
		assertFalse(stored().containsKey("ED1"));
	}

	@Test
	public void exportWritesTheTnsEntriesAndImportAddsTheNewOnes() throws Exception {
		selectInEditor(null);
		add("EX1", "EXDB1", "localhost", "");
		add("EX2", "EXDB2", "h1", "h2");
		File exported = new File(folder.getRoot(), "export.ora");
		assertEquals(Arrays.asList("file chooser: Export Service Names to File", "Service names successfuly exported"),
				Gui.click(Gui.field(SettingsPanel.class, "jSQLCExportButton"), exported.getPath(), "OK"));
		String tns = new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8);
		DBServiceNameDA names = new DBServiceNameDA();
		assertTrue(tns, tns.contains(names.getTNSForAServiceName("EX1")));
		assertTrue(tns, tns.contains(names.getTNSForAServiceName("EX2")));
		assertTrue(tns, tns.contains("EX2=\n  (DESCRIPTION=\n    (FAILOVER=on)\n    (ADDRESS_LIST="));
		// Names already known are skipped.
		assertTrue(Gui.click(Gui.field(SettingsPanel.class, "jSQLCImportButton"), exported.getPath(), "OK").get(1)
				.endsWith("No of service names impoerted = 0"));

		File tnsnames = new File(folder.getRoot(), "tnsnames.ora");
		// Three shapes are covered: IM1 has one ADDRESS and no list, with port 1530. IM2 has two
		// addresses inside ADDRESS_LIST, and IM3 has a list holding one address. There is also a
		// leading comment line, and IM3 follows IM2 with no blank line between them.
		Files.write(tnsnames.toPath(), ("# two entries\n"
				+ "IM1 =\n  (DESCRIPTION =\n    (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost)(PORT = 1530))\n"
				+ "    (CONNECT_DATA = (SERVICE_NAME = IMDB))\n  )\n\n"
				+ "IM2 =\n  (DESCRIPTION =\n    (FAILOVER = on)\n    (ADDRESS_LIST =\n"
				+ "      (ADDRESS = (PROTOCOL = TCP)(HOST = a1)(PORT = 1521))\n"
				+ "      (ADDRESS = (PROTOCOL = TCP)(HOST = a2)(PORT = 1521))\n    )\n"
				+ "    (CONNECT_DATA = (SERVICE_NAME = IMDB))\n  )\n"
				+ "IM3 =\n  (DESCRIPTION =\n    (ADDRESS_LIST =\n      (ADDRESS = (PROTOCOL = TCP)(HOST = solo)(PORT = 1521))\n    )\n"
				+ "    (CONNECT_DATA = (SERVICE_NAME = IM3DB))\n  )\n").getBytes(StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("file chooser: Select TNS File to Import",
				"No of service names found = 3\nNo of service names impoerted = 3"),
				Gui.click(Gui.field(SettingsPanel.class, "jSQLCImportButton"), tnsnames.getPath(), "OK"));
		// With a single host, host2 is stored as null rather than as an empty string.
		DBServiceName im1 = stored().get("IM1");
		assertEquals(Arrays.asList("IMDB", "dbhost", null, "1530", "TCP"),
				Arrays.asList(im1.getDataBase(), im1.getHost1(), im1.getHost2(), im1.getPort(), im1.getProtocol()));
		DBServiceName im2 = stored().get("IM2");
		assertEquals(Arrays.asList("IMDB", "a1", "a2"), Arrays.asList(im2.getDataBase(), im2.getHost1(), im2.getHost2()));
		DBServiceName im3 = stored().get("IM3");
		assertEquals(Arrays.asList("IM3DB", "solo", null), Arrays.asList(im3.getDataBase(), im3.getHost1(), im3.getHost2()));
	}

	@Test
	public void connectUsesTheReachableHostAndDisconnects() throws Exception {
		selectInEditor(null);
		add("CON", "CONDB", "", "localhost");
		JTextPane result = Gui.field(SettingsPanel.class, "jSQLResultLabel");
		JButton connect = Gui.field(panel, "jSQLCConnectButton");
		JButton disconnect = Gui.field(panel, "jSQLCDisconnectButton");
		Gui.edt(() -> ((JComboBox<?>) Gui.field(SettingsPanel.class, "jServiceNamesCB")).setSelectedIndex(0));
		Gui.click(connect);
		assertEquals("Select a service name first.", result.getText());
		Gui.edt(() -> {
			((JComboBox<?>) Gui.field(SettingsPanel.class, "jServiceNamesCB")).setSelectedItem(new DBServiceNameDA().getServiceNamebySN("CON"));
			((JTextField) Gui.field(SettingsPanel.class, "jSQLUserNameTF")).setText("scott");
			((JTextField) Gui.field(SettingsPanel.class, "jSQLPasswordTF")).setText("");
		});
		Gui.click(connect);
		assertEquals("localhost is available.\nEnter username and passowrd.", result.getText());
		Gui.edt(() -> ((JTextField) Gui.field(SettingsPanel.class, "jSQLPasswordTF")).setText("tiger"));
		Gui.click(connect);
		assertEquals("localhost is available.\nConnection successful", result.getText());
		Gui.click(Gui.field(SettingsPanel.class, "jSQLCSaveButton"));
		assertEquals("localhost is available.\nConnection successful\nSettings saved.", result.getText());
		Gui.click(disconnect);
		assertEquals("Connection closed.", result.getText());
		Gui.click(disconnect);
		assertEquals("Not conneected.", result.getText());
		assertNull(SettingsPanel.getDbCon().getStmt());
	}
}
