package cmd;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Main frame for the application. Contains some details about the local host,
 * computer and current java version.
 */

public class Main extends JFrame {
	/**
	 * Serialization id for the frame; it is never serialized in the code shown.
	 */
	private static final long serialVersionUID = 1L;

	/** Default frame Size */
	private static String frameSize = "Medium";

	/**
	 * The four size items are kept as fields so that resizeFrame can select the item that matches
	 * the size actually applied, including a size loaded from the settings store.
	 */
	private JRadioButtonMenuItem jSmallRBMI = new JRadioButtonMenuItem("Small");
	private JRadioButtonMenuItem jMediumRBMI = new JRadioButtonMenuItem(
			"Medium");
	private JRadioButtonMenuItem jBigRBMI = new JRadioButtonMenuItem("Big");
	private JRadioButtonMenuItem jFullScreenRBMI = new JRadioButtonMenuItem(
			"Full Screen");

	/** valid greeting panel */
	private JPanel jWelcomePanel = new JPanel();

	/** information main box */
	private JEditorPane jWelcomeTextPane = new JEditorPane("text/html", null);

	/** Scroll pane with information within */
	private JScrollPane jWelcomeScrollPane = new JScrollPane(jWelcomeTextPane);

	
	/** The application version */
	private static String version = "2.0";

	/** Is showing a title of the application */
	private static boolean showTitleFS = false;

	/** The application title */
	private static String titleFS = "";

	/** Is showing a title of the application */
	private static boolean showTitleCP = false;

	/** The application title */
	private static String titleCP = "";

	/** Is showing a title of the application */
	private static boolean showTitleAV = true;

	/** The application title */
	private static String titleAV = "";

	/** Used to record the current Panel being used */
	private static String currentPanel = "";

	/** The operating System Version */
	private static String osVer = "";

	/** User name of operating system */
	private static String userName = "";
	
	/**
	 * Filled once in jbInit from the wmic csname query. It stays null if that output is too short
	 * to trim.
	 */
	private static String computerName = "";

	/** Application location. jar file */
	private static String appLocation = "";

	/** The application Mac address */
	private static String macAddress = "";

	/** The application host IP address */
	private static String IP = "";

	/** Java currently used for current application */
	private static String javaInfos = "";

	/** Top Menu of the application */
	private JMenuBar jKHSMenuBar = new JMenuBar();

	/** The Copy rights label at bottom of the frame */
	private static JLabel jCopyRightLabel = new JLabel("© appauthor 2015");

	/** Used to Center About text on frame */
	private static String cSpacer = "";

	/** Used for application Control Panel */
	private static ControlPanel jKHSCP = new ControlPanel();
	/**
	 * These panel holders are static and built when the class loads, so every panel exists before
	 * the constructor runs. Each one is shown by swapping it into the content pane.
	 */
	private static JPanel jKHSCPp = jKHSCP.getjKHSControlPanel();

	/** Used for application Shutdown panel */
	private static ShutdownPanel jKHSSP = new ShutdownPanel();
	private static JPanel jKHSSPp = jKHSSP.getShutdownPanel();

	/** Used for application Task Manager */
	private static TaskManagerPanel jKHSTMP = new TaskManagerPanel();
	private static JPanel jKHSTMPp = jKHSTMP.getTaskManagerPanel();

	/** Used for application Setting */
	private static SettingsPanel jKHSSetP = new SettingsPanel();
	/**
	 * Left unset here and fetched in the constructor, after the settings panel has been given the
	 * version.
	 */
	private static JPanel jKHSSetPp;

	/** Used for application Frame */
	private static FramePositioner fp = new FramePositioner();

	/**
	 * Runs shell commands and returns their output. The OS version, computer name, MAC address and
	 * run-as command all depend on it.
	 */
	private static CMDCommandExecuter cCEx = new CMDCommandExecuter();

	/** Used for application CMD Commander */
	private static CommanderPanel jKHSCommP = new CommanderPanel();
	private static JPanel jKHSCommPp = jKHSCommP.getKHSCommanderPanel();

	/** SQL Client Panel */
	private static SQLClinetPanel jSQLP = new SQLClinetPanel();
	private static JPanel jSQLPp = jSQLP.getSQLClientPanel();

	/** Used for Data Source Service Name */
	private static DBServiceNameDA dbSNDA = new DBServiceNameDA();

	/** Used for QR Generator */
	private static QRGeneratorPanel jKHSQRGenP = new QRGeneratorPanel();
	private static JPanel jKHSQRGenPp = jKHSQRGenP.getKHSQRGeneratorPanel();

	/**
	 * Used for application color scheme for labels,scrolls,statements..etc
	 */
	private static Colors colors = new Colors();

	/** Used to contain application title */
	private static String appTitle = "";

	/** Total time left for turn off */
	private static int remainingSeconds = 0;

	/** Timer to count down */
	private static Timer timer;

	/**
	 * The seconds value shared with the countdown timers. Each tick writes it back, but the tick
	 * counts from its own copy.
	 */
	private static int interval;

	/** Temporal System Frames Variables */
	private static int frameX = -1;
	/**
	 * Position read just before a resize, so a frame that is not on its first run keeps its place
	 * when its size changes.
	 */
	private static int frameY = -1;
	/**
	 * When true, the next resize centres the frame, or maximizes it for Full Screen. resizeFrame
	 * clears it at the end, and every size menu item sets it again.
	 */
	private static boolean frameFirstRun = true;

	/** Manages applications frame running Threads */
	private static boolean frameZeroRun = true;

	/** Main System SQL Lite Connection Variable */
	private static SQLiteConnection sqLiteCon = new SQLiteConnection();

	/** Used for drives details */
	private static FileUtilities fileUtil = new FileUtilities();

	/**
	 * Application Default Constructor. Creates an instance of the KHS main
	 * frame
	 */
	public Main() {
		// Set application icon image
		setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/res/icons/k-blue-128.png")));

		Calendar nowCal = Calendar.getInstance();
		Date now = nowCal.getTime();
		SimpleDateFormat currentDate = new SimpleDateFormat(
				"dd/MM/yyyy HH:mm:ss a");
		jKHSQRGenP
				.setJQRTitle("KHS Windows Tool [ v " + version + " ] @ " + currentDate.format(now));

		// Only the four-digit year is used, so the label shows the year the frame was built
		// instead of a fixed one.
		SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        jCopyRightLabel.setText("© appauthor " + sdfYear.format(now));
		
		jCopyRightLabel.setForeground(colors.getDarkBlue());
		
		// set frame size
		setSize(500, 500);

		// set current Version
		jSQLP.setVersion(version);

		// set current Version
		jKHSSetP.setVersion(version);

		/** Center JFrame on screen. */
		fp.centerFrameOnScreen(this);
		// Fetched after setVersion so the settings panel is built with the current version.
		jKHSSetPp = jKHSSetP.getSettingsPanel();

		// jbInit reads settings, builds the menus and does the first resize. An exception there is
		// printed and the frame is still returned, possibly half built.
		try {
			jbInit(); // inbuild setup method
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used to initialize frame and setup SQLLite DB
	 */
	public void inItFrameSize() {
		// INIT VALUES

		// Frame size
		frameSize = sqLiteCon.getInItFrameSize().trim();

		// Frame size title
		setShowTitleFS(jKHSSetP.jDisplayFSInAppTitle.isSelected());

		// Application version title
		setShowTitleAV(jKHSSetP.jDisplayAVInAppTitle.isSelected());

		// Current Panel title
		setShowTitleCP(jKHSSetP.jDisplayCPInAppTitle.isSelected());
	}

	/**
	 * Used to resize frame while running.
	 */
	public void resizeFrame() {
		// Stay 0 unless one of the four size names matches. With an unknown stored size the title
		// reports 0x0 and the frame is not resized.
		int fw = 0, fh = 0;

		// Set new size to Control Panel
		jKHSCP.setFrameSize(frameSize);

		// call resize method from within Control panel
		jKHSCP.resizePanel();

		// Set new size to Shutdown Panel
		jKHSSP.setFrameSize(frameSize);

		// call resize method from within Shutdown panel
		jKHSSP.resizePanel();

		// Set new size to Task Manager Panel
		jKHSTMP.setFrameSize(frameSize);

		// call resize method from within Task Manager panel
		jKHSTMP.resizePanel();

		// Set new size to Settings Panel
		jKHSSetP.setFrameSize(frameSize);

		// call resize method from within Settings panel
		jKHSSetP.resizePanel();

		// Set new size to Commander Panel
		jKHSCommP.setFrameSize(frameSize);

		// call resize method from within Commander panel
		jKHSCommP.resizePanel();

		// Set new size to SQL Client Panel
		jSQLP.setFrameSize(frameSize);

		// call resize method from within SQL Client panel
		jSQLP.resizePanel();

		// Set new size to QR Generator Panel
		jKHSQRGenP.setFrameSize(frameSize);

		// call resize method from within QR Generator panel
		jKHSQRGenP.resizePanel();

		// Get temporal x,y
		setFrameX(getX());
		// Captured before any setSize or setBounds call, so a later branch can put the frame back
		// at its old corner.
		setFrameY(getY());

		// Get frame size for re-use
		int sw = FramePositioner.getScreenWidth();
		// Screen size in pixels. Every size below is a whole percentage of it.
		int sh = FramePositioner.getScreenHeight();

		/* For applications minimum width */
		int wL = (sw / 100 * 45) - 720;
		// This check has no effect here. The Small item is removed from the menu in getViewMenu
		// when the screen is too narrow.
		if (wL < 0) {
		}

		/* Small size condition */
		if (frameSize.equalsIgnoreCase("Small")) {
			// Update frame size in case of loading from SQL Lite Nano
			if (!frameSize.equals("Small")) {
				// Reached only when the stored name differs in case, such as "small". The
				// canonical spelling is written back to the store and into frameSize, so the title
				// and later comparisons use it.
				sqLiteCon.setSetting("initFrameSize", "Small");

				frameSize = "Small";
			}

			// ----- to make frame center to each new larger parameter
			fw = (sw / 100 * 45);

			// Integer division runs before the multiply, so the result is rounded down to whole
			// percent steps. For 1366x768 this gives 13*45=585 by 7*45=315.
			fh = (sh / 100 * 45);

			// Small Size Frame
			this.setSize(fw, fh);

			// = (Small JRadioButton)
			jSmallRBMI.setSelected(true);

			// Welcome Panel size
			jWelcomePanel.setBounds(0, 0, fw, fh - 25);

			// Welcome Scroll Panel size
			jWelcomeScrollPane.setBounds(1, 0, fw - 7, fh - 70);

			// Used to center About text on frame
			int hh = (jWelcomeScrollPane.getHeight() / 28);

			// reset cSpacer
			cSpacer = "";

			// One newline per 28 px of scroll height, less one. For example, 315-70=245 px gives
			// hh=8, so 7 newlines are added.
			for (int i = 1; i < hh; i++) {
				cSpacer += "\n";
			}

			// Set copyrights label textual position
			jCopyRightLabel.setBounds((jWelcomeScrollPane.getWidth() / 2) - 50,
					jWelcomeScrollPane.getY()
							+ jWelcomeScrollPane.getHeight() - 5, 150, 25);

			// Small Size Frame Condition
			if (isFrameFirstRun()) {
				// A first run, or a run right after a size choice, recentres the frame for the new
				// size. Otherwise the frame keeps its captured corner.
				fp.centerFrameOnScreen(this);
			} else {
				// The captured x and y are reused with the new width and height.
				this.setBounds(getFrameX(), getFrameY(), fw, fh);
			}

		} else
		/* Medium size condition */
		if (frameSize.equalsIgnoreCase("Medium")) {
			// Update frame size in case of loading from SQL Lite Nano
			if (!frameSize.equals("Medium")) {
				// Canonicalises a stored name with different case, as in the Small branch.
				sqLiteCon.setSetting("initFrameSize", "Medium");

				frameSize = "Medium";
			}

			// ----- to make frame center to each new larger parameter
			fw = (sw / 100 * 60);

			// For 1920x1080 this gives 19*60=1140 by 10*60=600. The remainder of each division by
			// 100 is lost.
			fh = (sh / 100 * 60);

			// Medium Size Frame
			this.setSize(fw, fh);

			// = (Medium JRadioButton)
			jMediumRBMI.setSelected(true);

			// Welcome Panel size
			jWelcomePanel.setBounds(0, 0, fw, fh - 25);

			// Welcome Scroll Panel size
			jWelcomeScrollPane.setBounds(1, 0, fw - 7, fh - 70);

			// reset cSpacer
			cSpacer = "";

			// Used to center About text on frame
			int hh = jWelcomeScrollPane.getHeight() / 27;

			// For fh=600 the scroll pane is 530 px high; 530/27 gives 19, so 18 newlines are
			// added.
			for (int i = 1; i < hh; i++) {
				cSpacer += "\n";
			}

			// Set copyrights label textual position
			jCopyRightLabel.setBounds((jWelcomeScrollPane.getWidth() / 2) - 50,
					jWelcomeScrollPane.getY()
							+ jWelcomeScrollPane.getHeight() - 5, 150, 25);

			// Medium Size Frame Condition
			if (isFrameFirstRun()) {
				// Centred again after the size choice. A page change keeps the position.
				fp.centerFrameOnScreen(this);
			} else {
				// Same corner, new size.
				this.setBounds(getFrameX(), getFrameY(), fw, fh);
			}

		} else
		/* Big size condition */
		if (frameSize.equalsIgnoreCase("Big")) {
			// Update frame size in case of loading from SQL Lite Nano
			if (!frameSize.equals("Big")) {
				// Canonicalises a stored name with different case, as in the Small branch.
				sqLiteCon.setSetting("initFrameSize", "Big");

				frameSize = "Big";
			}

			// ----- to make frame center to each new larger parameter
			fw = (sw / 100 * 80);

			// For 1920x1080 this gives 1520 by 800.
			fh = (sh / 100 * 80);

			// Big Size Frame
			this.setSize(fw, fh);

			// = (Big JRadioButton)
			jBigRBMI.setSelected(true);

			// Welcome Panel size
			jWelcomePanel.setBounds(0, 0, fw, fh - 25);

			// Welcome Scroll Panel size
			jWelcomeScrollPane.setBounds(1, 0, fw - 7, fh - 70);

			// reset cSpacer
			cSpacer = "";

			// Used to center About text on frame
			int hh = fh / 25;

			// This branch divides the frame height, not the scroll height. For example, 800/25=32
			// gives 31 newlines.
			for (int i = 1; i < hh; i++) {
				cSpacer += "\n";
			}

			// Set copyrights label textual position
			jCopyRightLabel.setBounds((jWelcomeScrollPane.getWidth() / 2) - 50,
					jWelcomeScrollPane.getY()
							+ jWelcomeScrollPane.getHeight() - 5, 150, 25);

			// Big Size Frame Condition
			if (isFrameFirstRun()) {
				// Centred again after the size choice.
				fp.centerFrameOnScreen(this);
			} else {
				// Same corner, new size.
				this.setBounds(getFrameX(), getFrameY(), fw, fh);
			}

		} else

		/* Full Screen size condition */
		if (frameSize.equalsIgnoreCase("Full Screen")) {
			// Update frame size in case of loading from SQL Lite Nano
			if (!frameSize.equals("Full Screen")) {
				// Canonicalises a stored name with different case, as in the Small branch.
				sqLiteCon.setSetting("initFrameSize", "Full Screen");

				frameSize = "Full Screen";
			}

			// ----- to make frame center to each new larger parameter
			fw = sw;

			// Full screen uses the whole screen size; the panels below are sized without the 25
			// and 70 px margins of the other sizes.
			fh = sh;

			// Full Screen Size Frame
			this.setSize(fw, fh);

			// = (Full Screen JRadioButton)
			jFullScreenRBMI.setSelected(true);

			// Welcome Panel size
			jWelcomePanel.setBounds(0, 0, fw, fh);

			// Welcome Scroll Panel size
			jWelcomeScrollPane.setBounds(1, 0, fw - 2, fh - 25);

			// reset csSpacer
			cSpacer = "";

			// Used to center About text on frame
			int hh = fh / 22;

			for (int i = 1; i < hh; i++) {
				cSpacer += "\n";
			}

			// Set copyrights label textual position
			jCopyRightLabel.setBounds((jWelcomeScrollPane.getWidth() / 2) - 50,
					jWelcomeScrollPane.getY()
							+ jWelcomeScrollPane.getHeight() - 5, 150, 25);

			// Full Screen size Frame Condition
			if (isFrameFirstRun()) {
				// Both paths move to 0,0 and maximize. Full Screen never keeps the captured
				// position.
				this.setBounds(0, 0, fw, fh);
				// Setting NORMAL first makes the following MAXIMIZED_BOTH a real state change,
				// even when the frame is already maximized.
				this.setExtendedState(JFrame.NORMAL);
				this.setExtendedState(JFrame.MAXIMIZED_BOTH);
			} else {
				// Same sequence as the first-run path.
				this.setBounds(0, 0, fw, fh);
				// Same NORMAL then MAXIMIZED_BOTH sequence.
				this.setExtendedState(JFrame.NORMAL);
				this.setExtendedState(JFrame.MAXIMIZED_BOTH);
			}

			// Small delay to avoid Full screen size Error on load
			if (isFrameFirstRun() && isFrameZeroRun()) {
				// A second maximize is sent once per process, on the first Full Screen layout.
				// With a 400 ms delay and one skipped tick, it fires about 800 ms after start.
				Timer send = new Timer(400, new ActionListener() {
					// Number of ticks to skip before maximizing.
					int timeLeft = 1;

					// Runs on the event dispatch thread, as all Swing Timer actions do.
					@Override
					public void actionPerformed(ActionEvent e) {
						// The first tick only counts down. The second tick stops the timer and
						// maximizes.
						if (timeLeft > 0) {
							timeLeft -= 1;
						} else {
							((Timer) e.getSource()).stop(); // stop timer
							// Repeats the maximize after the frame has had time to appear on
							// screen.
							maximizeThis();
						}
					}
				});

				// start timer
				send.start();
				// Cleared at once, so later Full Screen choices never start another delayed
				// maximize.
				setFrameZeroRun(false);
			}
		}
		// showTitleFS should be true
		if (showTitleFS) {
			// set title
			setTitleFS(" {" + frameSize + " " + fw + "x" + fh + "}");
		}

		// showTitleFS should be false
		if (!showTitleFS) {
			// Empty when the option is off, so the title concatenation needs no condition.
			setTitleFS("");
		}

		// showTitleCP should be true
		if (showTitleCP) {
			// set title_current_Panel
			setTitleCP(" - " + currentPanel);
		}

		// showTitleCP should be false
		if (!showTitleCP) {
			// Empty when the option is off.
			setTitleCP("");
		}

		// showTitleAV should be true
		if (showTitleAV) {
			// set app_version title
			setTitleAV(" v" + version);
		}

		// showTitleAV should be false
		if (!showTitleAV) {
			// Empty when the option is off.
			setTitleAV("");
		}

		// set frame title
		setTitle("KHS Windows Tool" + titleAV + titleFS + titleCP);

		// Administrator user
		if (getUserName().equals("Administrator")) {
			// set corresponding label
			setTitle("Admin - " + getTitle());

			// An Administrator on the Settings page gets the settings panel put back into the
			// content pane after every resize.
			if (currentPanel.equals("Settings")) {

				// Puts the settings panel back into the content pane.
				khsSettings();
			}
		}

		// Stop telling message time on top
		if (!getCurrentPanel().equalsIgnoreCase("CMD Commander")) {
			// A panel's check timer runs only while that panel is current.
			jKHSCommP.stopCheckTimer();
		}

		// Stop telling message time on top
		if (!getCurrentPanel().equalsIgnoreCase("SQL Client")) {
			// Same rule for the SQL client.
			jSQLP.stopCheckTimer();
		}

		// get and set into shutdown
		jKHSSP.setOldApptitle(getTitle());

		// get and set into Main frame
		setAppTitle(getTitle());

		// restore normal title
		setTitle("KHS Windows Tool" + titleAV + titleFS + titleCP);

		// The About and Java Info texts are rebuilt after the resize so they match the new layout.
		if (currentPanel.equalsIgnoreCase("About")) {
			khsAbout();
		} else if (currentPanel.equalsIgnoreCase("Java Info")) {
			// Rebuilds the Java Info text.
			khsJavaInfo();
		}

		// refresh barcode components
		jKHSQRGenP.refreshQRSize();

		// set first run to false
		setFrameFirstRun(false);

	}

	/**
	 * Used to maximize Calling Frame
	 */
	private void maximizeThis() {
		// Called by the delayed Full Screen timer.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
	}

	/**
	 * Main frame components and interactivities setup. All components are
	 * created or updated in this method.
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Set local computer name
		setComputerName(getComputerNameCMD());
		
		// Setup SQLite database
		sqLiteCon.initializeSQLiteDB();
		// Get all settings from SQLLite Data Base Nano
		jKHSSetP.getInItSettings();

		// Initialize frame
		inItFrameSize();

		// Default close operation
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Setup frame content
		this.getContentPane().setLayout(null);

		// Prevent frame from being resized
		this.setResizable(false);

		// Must run before the About panel is built, because that panel shows osVer.
		getOSVersion();

		// Sets userName, IP, MAC address and the Java info. The menus, the About text and the
		// admin check all read these, so it runs before them.
		getUser();

		// Update current application process list
		jKHSTMP.getTaskList();

		// Setting Frame top Menu
		jKHSMenuBar.add(getToolsMenu());
		// Menus are added in this order: Tools, View, Edit, Exit.
		jKHSMenuBar.add(getViewMenu());
		// Edit menu, which also wires the settings panel check boxes.
		jKHSMenuBar.add(getEditMenu());
		// Exit menu.
		jKHSMenuBar.add(getExitMenu());

		// Add menubar to the frame
		this.setJMenuBar(jKHSMenuBar);

		// Show About panel
		khsAbout();

		// Run initial resize method
		resizeFrame();

		// Add all TNS entries to drop down list
		dbSNDA.grabTNSFromSQLLiteDB();

		// Update Service name combo
		jKHSSetP.refreshSNCB();
		
	}

	/**
	 * Looks for the MacAddress in the response of the ipconfig /all command.
	 * 
	 * @param ipConfigResponse
	 *            the complete response of the ipconfig command
	 * @return The Mac Address
	 * 
	 * @throws ParseException
	 *             in case there is an error determining the local host.
	 */
	private static final String windowsParseMacAddress(String ipConfigResponse)
			throws ParseException {
		// The local address is the marker that shows which adapter's MAC to return.
		String localHost = null;

		try {
			// A lookup failure is turned into ParseException at offset 0, so callers handle one
			// exception type.
			localHost = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException ex) {
			// The stack trace is printed before the exception is rethrown.
			ex.printStackTrace();
			// Rethrown as ParseException at offset 0.
			throw new ParseException(ex.getMessage(), 0);
		}

		// One token per line. Blank lines are skipped by the tokenizer.
		StringTokenizer tokenizer = new StringTokenizer(ipConfigResponse, "\n");
		// Holds the most recent MAC seen. This assumes an adapter's MAC line comes before its IP
		// line in the output.
		String lastMacAddress = null;

		// Reads the output one line at a time.
		while (tokenizer.hasMoreTokens()) {
			// Each line is trimmed before any test.
			String line = tokenizer.nextToken().trim();

			// see if line contains IP address
			if (line.endsWith(localHost + "(Preferred)")
					&& lastMacAddress != null) {
				// The IP line may carry a "(Preferred)" suffix.
				return lastMacAddress;
			}

			// The same match without the suffix.
			if (line.endsWith(localHost) && lastMacAddress != null) {
				// Returns the MAC seen last before this IP line.
				return lastMacAddress;
			}

			// see if line contains MAC address
			int macAddressPosition = line.indexOf(":");
			// A colon at position 0 or none at all means the line holds no value.
			if (macAddressPosition <= 0) {
				// Moves on to the next line.
				continue;
			}

			// Trimmed text after the first colon.
			String macAddressCandidate = line.substring(macAddressPosition + 1)
					.trim();

			// A later candidate replaces an earlier one, so the MAC nearest before the IP line
			// wins.
			if (windowsIsMacAddress(macAddressCandidate)) {
				// Remembered until an IP line claims it.
				lastMacAddress = macAddressCandidate;

				// Moves on to the next line.
				continue;
			}
		}

		// Returned when no line ends with the local address after a MAC was seen.
		return "N/A";
	}

	/*
	 * Validates a MAC address. Used to retrieve Mac address from responds of
	 * the ipconfig command.
	 */
	private static final boolean windowsIsMacAddress(
			String macAddressCandidate) {
		// Should be A MAC address
		if (macAddressCandidate.length() != 17)
			return false;

		// Only the length is checked. Six two-digit groups with five separators make 17
		// characters.
		return true;
	}

	/**
	 * Builds the Tools menu. Each item swaps in its panel, records the page name, then resizes so
	 * the title and layout follow.
	 */
	private JMenu getToolsMenu() {
		// Used to hold applications main Tools Menu
		JMenu jToolsMenu = new JMenu("Tools");
		// Alt+T opens this menu.
		jToolsMenu.setMnemonic(KeyEvent.VK_T);

		// Used to hold menu CMD Commander
		JMenuItem jKHSCommanderMenuItem = new JMenuItem("CMD Commander");
		// Shows the commander panel.
		jKHSCommanderMenuItem.addActionListener(new ActionListener() {
			// Shows the panel, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the commander panel.
				khsCMDcommander();

				// This name must match the "CMD Commander" check in resizeFrame, or the check
				// timer is stopped.
				setCurrentPanel("CMD Commander");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+C on this item.
		jKHSCommanderMenuItem.setMnemonic(KeyEvent.VK_C);

		// Used to hold menu Control Panel
		JMenuItem jKHSControlPanelMenuItem = new JMenuItem("Control Panel");
		// Shows the control panel.
		jKHSControlPanelMenuItem.addActionListener(new ActionListener() {
			// Shows the panel, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the control panel.
				khsControl();

				// Records the page name.
				setCurrentPanel("Control Panel");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+P on this item.
		jKHSControlPanelMenuItem.setMnemonic(KeyEvent.VK_P);

		// Used to hold menu Shutdown
		JMenuItem jKHSShutdwonToolMenuItem = new JMenuItem("Shutdown Tool");
		// Shows the shutdown panel.
		jKHSShutdwonToolMenuItem.addActionListener(new ActionListener() {
			// Shows the panel, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the shutdown panel.
				khsShutdown();

				// Records the page name.
				setCurrentPanel("Shutdown Tool");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+S on this item.
		jKHSShutdwonToolMenuItem.setMnemonic(KeyEvent.VK_S);

		// == Shutdown Panel actions
		// add timer to show counter
		jKHSSP.getJAppTitleCountCheckBox().addActionListener(
				new java.awt.event.ActionListener() {
					// Any toggle first stops the running countdown and restores the saved title. A
					// new countdown starts only when the box is ticked and the label has text.
					public void actionPerformed(ActionEvent e) {

						// Countdown text from the shutdown panel.
						String rS = jKHSSP.getJCountDownLabelText();

						// The countdown starts only when this text is present.
						if (rS != ""
								&& rS != null && rS.length() != 0) {
							// A ticked box restarts the countdown.
							if (jKHSSP.getJAppTitleCountCheckBox().isSelected()) {
								// stopTimer throws NullPointerException before any countdown has
								// started. It is caught so the title is still restored.
								try {
									// Stops the countdown before a new one starts.
									stopTimer();
									// Puts the saved title back.
									setApplicationTitle(getAppTitle());
								} catch (NullPointerException npe) {
								}
								// The label text must parse as a whole number, or parseInt throws
								// NumberFormatException.
								apptitleSecCounter(jKHSSP
										.getJCountDownLabelText());
							} else {
								// With the box unticked, the countdown is only stopped.
								try {
									// Stops the countdown.
									stopTimer();
									// Puts the saved title back.
									setApplicationTitle(getAppTitle());
								} catch (NullPointerException npe) {
								}
							}
						} else {
							// With no countdown text, the countdown is only stopped.
							try {
								// Stops the countdown.
								stopTimer();
								// Puts the saved title back.
								setApplicationTitle(getAppTitle());
							} catch (NullPointerException npe) {

							}
						}
					}
				});
		// add timer to show counter
		jKHSSP.getJShowAppCounterCB().addActionListener(
				new java.awt.event.ActionListener() {
					// Same handling as the title check box, but this one skips the empty-length
					// test.
					public void actionPerformed(ActionEvent e) {

						// Countdown text from the shutdown panel.
						String rS = jKHSSP.getJCountDownLabelText();

						// The countdown starts only when this text is present.
						if (rS != "" && rS != null) {
							// Whether a new countdown starts depends on the title check box, not
							// on this one.
							if (jKHSSP.getJAppTitleCountCheckBox().isSelected()) {
								// Catches the NullPointerException thrown before any timer exists.
								try {
									// Stops the countdown before a new one starts.
									stopTimer();
									// Puts the saved title back.
									setApplicationTitle(getAppTitle());
								} catch (NullPointerException npe) {		
								}
								// Needs a numeric label text.
								apptitleSecCounter(jKHSSP
										.getJCountDownLabelText());
							} else {
								// With the title box unticked, the countdown is only stopped.
								try {
									// Stops the countdown.
									stopTimer();
									// Puts the saved title back.
									setApplicationTitle(getAppTitle());
								} catch (NullPointerException npe) {
								}
							}
						} else {
							// With no countdown text, the countdown is only stopped.
							try {
								// Stops the countdown.
								stopTimer();
								// Puts the saved title back.
								setApplicationTitle(getAppTitle());
							} catch (NullPointerException npe) {
							}
						}
					}
				});

		// ===== End of Shutdown Panel actions

		// Used to hold menu Task Manager
		JMenuItem jKHSTaskManagerMenuItem = new JMenuItem("Task Manager");
		// Shows the task manager panel.
		jKHSTaskManagerMenuItem.addActionListener(new ActionListener() {
			// Shows the panel, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the task manager panel.
				khsTaskManager();

				// Records the page name.
				setCurrentPanel("Task Manager");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+T on this item, the same key as the Tools menu itself.
		jKHSTaskManagerMenuItem.setMnemonic(KeyEvent.VK_T);

		// Used to hold menu SQL Client
		JMenuItem jSQLClient = new JMenuItem("SQL Client (Oracle)");
		// Shows the SQL client panel.
		jSQLClient.addActionListener(new ActionListener() {
			// Shows the panel, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the SQL client panel.
				sqlPanel();
				// Must match the "SQL Client" check in resizeFrame, or its check timer is stopped.
				setCurrentPanel("SQL Client");
				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+Q on this item.
		jSQLClient.setMnemonic(KeyEvent.VK_Q);

		// Used to hold menu QR generator
		JMenuItem jKHSQRGeneratorMenuItem = new JMenuItem("QR Code Generator");
		// Shows the QR generator panel.
		jKHSQRGeneratorMenuItem.addActionListener(new ActionListener() {
			// Shows the panel, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the QR generator panel.
				khsQRGenerator();

				// Records the page name.
				setCurrentPanel("QR code generator");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+G on this item.
		jKHSQRGeneratorMenuItem.setMnemonic(KeyEvent.VK_G);

		// Used to hold menu Drives Details
		JMenuItem jShowDrivesDetaileMI = new JMenuItem("Show "
				+ getComputerName() + " Drives Details");
		// Shows the drive details.
		jShowDrivesDetaileMI.addActionListener(new ActionListener() {
			// Shows the details, records the page name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Passes the current frame size to the drive report, so it must run before the
				// resize below.
				khsDrivesDetails();

				// Records the page name.
				setCurrentPanel("Drives Details");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});
		// Alt+D on this item.
		jShowDrivesDetaileMI.setMnemonic(KeyEvent.VK_D);

		// Add all components to the tools menu
		jToolsMenu.add(jKHSCommanderMenuItem);
		jToolsMenu.add(jKHSControlPanelMenuItem);
		jToolsMenu.add(jKHSShutdwonToolMenuItem);
		jToolsMenu.add(jKHSTaskManagerMenuItem);
		jToolsMenu.add(jSQLClient);
		jToolsMenu.add(jKHSQRGeneratorMenuItem);
		jToolsMenu.add(jShowDrivesDetaileMI);

		// Returns the finished Tools menu.
		return jToolsMenu;
	}

	/**
	 * Builds the View menu: the size choices and the two information pages.
	 */
	private JMenu getViewMenu() {
		// Used to hold applications view Menu
		JMenu jViewMenu = new JMenu("View");
		// Alt+V opens this menu.
		jViewMenu.setMnemonic(KeyEvent.VK_V);

		// Used to hold applications view Menu
		javax.swing.JMenu jAppSizeMenu = new javax.swing.JMenu(
				"Application Size");
		// The group keeps exactly one size item selected.
		ButtonGroup g = new ButtonGroup();
		// Alt+A opens the size submenu.
		jAppSizeMenu.setMnemonic(KeyEvent.VK_A);

		// Mnemonics for the four size items.
		jSmallRBMI.setMnemonic(KeyEvent.VK_S);
		jMediumRBMI.setMnemonic(KeyEvent.VK_M);
		jBigRBMI.setMnemonic(KeyEvent.VK_B);
		jFullScreenRBMI.setMnemonic(KeyEvent.VK_F);

		// The labels use the same rounded-down arithmetic as resizeFrame, so they show the size
		// that will be applied.
		jSmallRBMI.setText("Small " + FramePositioner.getScreenWidth() / 100
				* 45 + "x" + FramePositioner.getScreenHeight() / 100 * 45);
		jMediumRBMI.setText("Medium " + FramePositioner.getScreenWidth() / 100
				* 60 + "x" + FramePositioner.getScreenHeight() / 100 * 60);
		jBigRBMI.setText("Big " + FramePositioner.getScreenWidth() / 100 * 80
				+ "x" + FramePositioner.getScreenHeight() / 100 * 80);
		jFullScreenRBMI.setText("Full Screen "
				+ FramePositioner.getScreenWidth() + "x"
				+ FramePositioner.getScreenHeight());

		// Tooltips state the percentage behind each size.
		jSmallRBMI.setToolTipText("Application size set as 45% of screen size");
		jMediumRBMI
				.setToolTipText("Application size set as 60% of screen size");
		jBigRBMI.setToolTipText("Application size set as 80% of screen size");
		jFullScreenRBMI
				.setToolTipText("Application size set as 100% of screen size");

		// Each size choice stores the size, asks for recentring, then resizes.
		jSmallRBMI.addActionListener(new ActionListener() {
			// Stores Small, asks for recentring, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Stores the size choice.
				setFrameSize("Small");
				// Asks the resize to recentre the frame.
				setFrameFirstRun(true);
				// Applies the new size.
				resizeFrame();
			}
		});

		// Same steps for Medium.
		jMediumRBMI.addActionListener(new ActionListener() {
			// Stores Medium, asks for recentring, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Stores the size choice.
				setFrameSize("Medium");
				// Asks the resize to recentre the frame.
				setFrameFirstRun(true);
				// Applies the new size.
				resizeFrame();
			}
		});

		// Same steps for Big.
		jBigRBMI.addActionListener(new ActionListener() {
			// Stores Big, asks for recentring, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Stores the size choice.
				setFrameSize("Big");
				// Asks the resize to recentre the frame.
				setFrameFirstRun(true);
				// Applies the new size.
				resizeFrame();
			}
		});

		// Same steps for Full Screen.
		jFullScreenRBMI.addActionListener(new ActionListener() {
			// Stores Full Screen, asks for recentring, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Stores the size choice.
				setFrameSize("Full Screen");
				// Asks the resize to recentre the frame.
				setFrameFirstRun(true);
				// Applies the new size.
				resizeFrame();
			}
		});

		// All four items join one group.
		g.add(jSmallRBMI);
		g.add(jMediumRBMI);
		g.add(jBigRBMI);
		g.add(jFullScreenRBMI);

		// Items appear smallest first.
		jAppSizeMenu.add(jSmallRBMI);
		jAppSizeMenu.add(jMediumRBMI);
		jAppSizeMenu.add(jBigRBMI);
		jAppSizeMenu.add(jFullScreenRBMI);

		/* Remove small menu item when 45% of screen width is under 720px */
		int wL = (fp.getScreenWidth() / 100 * 45) - 720;
		// A negative value means 45% of the width is under 720 px.
		if (wL < 0) {
			// Removes Small from the menu only. The item stays in the button group.
			jAppSizeMenu.remove(jSmallRBMI);
		}

		// Opens the About page.
		JMenuItem jAboutMenuItem = new JMenuItem("About");
		// Alt+B on this item.
		jAboutMenuItem.setMnemonic(KeyEvent.VK_B);
		// Shows the About page.
		jAboutMenuItem.addActionListener(new ActionListener() {
			// Shows the page, records its name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Rebuilds the About text.
				khsAbout();

				// Records the page name.
				setCurrentPanel("About");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});

		// Opens the Java Info page.
		JMenuItem jJavaInfoMenuItem = new JMenuItem("Java Info");
		// Alt+J on this item.
		jJavaInfoMenuItem.setMnemonic(KeyEvent.VK_J);
		// Shows the Java Info page.
		jJavaInfoMenuItem.addActionListener(new ActionListener() {
			// Shows the page, records its name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Rebuilds the Java Info text.
				khsJavaInfo();

				// Records the page name.
				setCurrentPanel("Java Info");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});

		// Menu order: the size submenu, Java Info, then About.
		jViewMenu.add(jAppSizeMenu);
		jViewMenu.add(jJavaInfoMenuItem);
		jViewMenu.add(jAboutMenuItem);

		// Returns the finished View menu.
		return jViewMenu;
	}

	/**
	 * Builds the Exit menu.
	 */
	private JMenu getExitMenu() {
		// Used to hold applications exit Menu
		JMenu jExitMenu = new JMenu("Exit");
		jExitMenu.setMnemonic(KeyEvent.VK_I);

		// Exit application Menu
		JMenuItem jExitMenuItem = new JMenuItem("Exit");
		// Alt+X on this item.
		jExitMenuItem.setMnemonic(KeyEvent.VK_X);
		// Asks for confirmation before exiting.
		jExitMenuItem.addActionListener(new ActionListener() {
			// Asks for confirmation before exiting.
			public void actionPerformed(ActionEvent e) {
				// Exits only after the user confirms.
				exitApplication();
			}
		});

		// The menu holds only the Exit item.
		jExitMenu.add(jExitMenuItem);

		// Returns the Exit menu.
		return jExitMenu;
	}

	/**
	 * Builds the Edit menu and also wires the settings panel controls that change the title.
	 */
	private JMenu getEditMenu() {
		// Used to hold applications edit Menu
		JMenu jEditMenu = new JMenu("Edit");
		// Alt+E opens this menu.
		jEditMenu.setMnemonic(KeyEvent.VK_E);

		// Opens the settings page.
		JMenuItem jSettingsMenuItem = new JMenuItem("Settings");
		// Alt+S on this item.
		jSettingsMenuItem.setMnemonic(KeyEvent.VK_S);
		// Shows the settings page.
		jSettingsMenuItem.addActionListener(new ActionListener() {
			// Shows the page, records its name, then resizes.
			public void actionPerformed(ActionEvent e) {
				// Swaps in the settings panel.
				khsSettings();
				// Records the page name.
				setCurrentPanel("Settings");

				// Resizes so the title and layout follow the new page.
				resizeFrame();
			}
		});

		// == Action Listeners for Settings Panel
		// Frame size in App Title
		jKHSSetP.jDisplayFSInAppTitle.addActionListener(new ActionListener() {
			// Each title option is stored as "1" or "0" and applied at once by a resize.
			public void actionPerformed(ActionEvent e) {
				// Reads the check box before storing it.
				setShowTitleFS(jKHSSetP.jDisplayFSInAppTitle.isSelected());
				// Stored as "1" when ticked.
				if (jKHSSetP.jDisplayFSInAppTitle.isSelected()) {
					// Writes "1" to the store.
					sqLiteCon.setSetting("displayFrameSize", "1");
				} else {
					// Writes "0" to the store.
					sqLiteCon.setSetting("displayFrameSize", "0");
				}
				// Rebuilds the title with the new option.
				resizeFrame();
			}
		});

		// Current Panel in App Title
		jKHSSetP.jDisplayCPInAppTitle.addActionListener(new ActionListener() {
			// Same "1" or "0" storing for the current page option.
			public void actionPerformed(ActionEvent e) {
				// Reads the check box before storing it.
				setShowTitleCP(jKHSSetP.jDisplayCPInAppTitle.isSelected());
				// Stored as "1" when ticked.
				if (jKHSSetP.jDisplayCPInAppTitle.isSelected()) {
					// Writes "1" to the store.
					sqLiteCon.setSetting("displayCurrentPanel", "1");
				} else {
					// Writes "0" to the store.
					sqLiteCon.setSetting("displayCurrentPanel", "0");
				}
				// Rebuilds the title with the new option.
				resizeFrame();
			}
		});

		// Application Version in App Title
		jKHSSetP.jDisplayAVInAppTitle.addActionListener(new ActionListener() {
			// Same "1" or "0" storing for the version option.
			public void actionPerformed(ActionEvent e) {
				// Reads the check box before storing it.
				setShowTitleAV(jKHSSetP.jDisplayAVInAppTitle.isSelected());
				// Stored as "1" when ticked.
				if (jKHSSetP.jDisplayAVInAppTitle.isSelected()) {
					// Writes "1" to the store.
					sqLiteCon.setSetting("displayAppVersion", "1");
				} else {
					// Writes "0" to the store.
					sqLiteCon.setSetting("displayAppVersion", "0");
				}
				// Rebuilds the title with the new option.
				resizeFrame();
			}
		});

		// Passes the main frame to the shutdown panel
		jKHSSP.mainFrameRefresher.addActionListener(new ActionListener() {
			// Gives the shutdown panel a reference to this frame.
			public void actionPerformed(ActionEvent e) {
				// Hands this frame to the shutdown panel.
				jKHSSP.setMainFrame(getMainFrame());
			}
		});

		
		//Run as admin item
		javax.swing.JMenuItem jRunASAdmin = new javax.swing.JMenuItem("Run as Admin");
		// Alt+D on this item. The item is built here but not added to the menu below.
		jRunASAdmin.setMnemonic(KeyEvent.VK_D);
		jRunASAdmin.addActionListener(new ActionListener() {
			
			// Runs the run-as command when the item is chosen.
			@Override
			public void actionPerformed(ActionEvent e) {
				// elevate user to admin
				
				String userName = jKHSSetP.getJCustomAdmin();				
				// Resource URLs are cut after their first 6 characters, and any "!" is removed.
				String curInDir = getClass().getResource("").toString();
				// Keeps the URL text after its first 6 characters.
				curInDir = curInDir.substring(6,curInDir.length());
				// Removes every "!" from the path.
				curInDir = curInDir.replace("!", "");
				// Shows the path to runas.bat in a dialog.
				JOptionPane.showMessageDialog(null, curInDir+"runas.bat");
				// This resource must exist beside the class, or toString is called on null.
				String emptyRecycleBinFile = getClass().getResource("EmptyRecycleBin.bat").toString();
				// Keeps the URL text after its first 6 characters.
				emptyRecycleBinFile = emptyRecycleBinFile.substring(6, emptyRecycleBinFile.length());
				// Shows the same path again.
				JOptionPane.showMessageDialog(null, curInDir+"runas.bat");
				
				// Needs runas.bat beside the class.
				String runastemp = getClass().getResource("runas.bat").toString();
				// Keeps the URL text after its first 6 characters.
				runastemp = runastemp.substring(6, runastemp.length());
				        
				        // current directory
				        String dir = cCEx.executeCPCommandWithOutput("echo %cd%");
				        // set soring
				        String dir2 = dir.substring(0, dir.length() - 1);
				        // set application location
				        setAppLocation(dir2);
				        //set file version
				        String filever = "KHS_Windows_Tool_v"+version;
				        // set command
				        String cmnd = "runas /user:"+userName+" /savecred "+" \"cmd.exe /k java -jar "+dir2+"\\"+filever+".jar"+"\"";
				        // Execute command
				        System.out.println(cmnd);
				        // The built command is printed before it runs.
				        cCEx.executeCPCommand(cmnd);
			}
		});

		// Add menu components 
			// Settings
			jEditMenu.add(jSettingsMenuItem);
			
		// Returns the Edit menu, which holds only the Settings item.
		return jEditMenu;
	}

	/**
	 * @return Welcome panel holder.
	 */
	private JPanel getWelcomePanel() {
		// Null layout; children keep the bounds set in resizeFrame.
		jWelcomePanel.setLayout(null);

		// add titled borders
		javax.swing.border.TitledBorder jWL1Border = BorderFactory
				.createTitledBorder("| About |");
		// The border title is centred and drawn in dark green.
		jWL1Border
				.setTitleJustification(javax.swing.border.TitledBorder.CENTER);
		// Dark green title colour.
		jWL1Border.setTitleColor(colors.getDarkGreen());
		// Puts the border on the scroll pane.
		jWelcomeScrollPane.setBorder(jWL1Border);

		// Add and center to html About text
		jWelcomeTextPane.setEditable(false);
		// A null background lets the parent's colour show through.
		jWelcomeTextPane.setBackground(null);
		// Built but never applied; the HTML center tag does the centring.
		SimpleAttributeSet center = new SimpleAttributeSet();
		// Alignment set on the unused attribute set.
		StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);

		// userName, osVer, IP and MAC address must already be set by jbInit, or they show as
		// empty.
		jWelcomeTextPane
				.setText("<html><body><center><h1><span style=\"color:blue\">"
						+ getUserName()
						+ "</span>"
						+ "<h1><br>"
						+ "<h3>Welcome to KHS Windows tool.<br>Application Version: <span style=\"color:maroon\">"
						+ version
						+ "</span></h3><br><br>"
						+ "Your OS version is: <span style=\"color:maroon\">"
						+ getOsVer() + "</span><br>" +
						"Identified as: <span style=\"color:maroon\">"+ getWinOSVer() + "</span><br>"+
						"Computer name: <span style=\"color:maroon\">"+ getComputerName() + "</span><br>"+
						"IP Address: <span style=\"color:maroon\">"
						+ getIP()
						+ "</span><br>" + "Mac Address: <span style=\"color:maroon\">"
						+ getMacAddress() + "</span>" + "</center></body></html>");

		// add to main panel
		jWelcomePanel.add(jWelcomeScrollPane, null);
		// Re-adding a component that is already a child moves it and does not duplicate it.
		jWelcomePanel.add(jCopyRightLabel, null);

		// update settings table
		sqLiteCon.setSetting("JName", getUserName());
		// Stores the current version.
		sqLiteCon.setSetting("KWTVersion", version);

		// Returns the shared welcome panel.
		return jWelcomePanel;
	}

	/**
	 * @return Welcome panel holder.
	 */
	private JPanel getJavaInfoPanel() {
		// Shares the panel and the scroll pane with About; only the border title and the text
		// differ.
		jWelcomePanel.setLayout(null);

		// add titled borders
		javax.swing.border.TitledBorder jWL1Border = BorderFactory
				.createTitledBorder("| Java Info |");
		// The border title is centred and drawn in dark green.
		jWL1Border
				.setTitleJustification(javax.swing.border.TitledBorder.CENTER);
		// Dark green title colour.
		jWL1Border.setTitleColor(colors.getDarkGreen());
		// Puts the border on the scroll pane.
		jWelcomeScrollPane.setBorder(jWL1Border);

		// Add and center to html About text
		jWelcomeTextPane.setEditable(false);
		// A null background lets the parent's colour show through.
		jWelcomeTextPane.setBackground(null);
		// Built but never applied.
		SimpleAttributeSet center = new SimpleAttributeSet();
		// Alignment set on the unused attribute set.
		StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);

		// Shows an empty page if getUser hit an exception before setting the info.
		jWelcomeTextPane.setText(getJavaInfos());

		// add to main panel
		jWelcomePanel.add(jWelcomeScrollPane, null);
		jWelcomePanel.add(jCopyRightLabel, null);

		// Returns the shared welcome panel.
		return jWelcomePanel;
	}

	//Check the windows os version
	public String getWinOSVer(){
		// Handles output too short to trim.
		try{
			// Output from the wmic caption query.
			String winOSVer0 = cCEx.executeCPCommandWithOutput("wmic os get caption /value");
			// Removes the 8 characters of "Caption=" and the last 7 characters of the output.
			String  winOSVer = winOSVer0.substring(8, winOSVer0.length() - 7);
			// The trimmed caption.
			return winOSVer;
		}catch(StringIndexOutOfBoundsException e){
			// Returns null when the output is too short to trim.
			return null;
		}
	}
	
	//Get computer name
	public String getComputerNameCMD(){
		// Handles output too short to trim.
		try{
			// Output from the wmic csname query.
			String pcName0 = cCEx.executeCPCommandWithOutput("wmic os get csname /value");
			// Removes the 7 characters of "CSName=" and the last 7 characters of the output.
			String  pcName = pcName0.substring(7, pcName0.length() - 7);
			// The trimmed computer name.
			return pcName;
		}catch(StringIndexOutOfBoundsException e){
			// Returns null when the output is too short to trim.
			return null;
		}
	}
	
	
	// == Panels handlers

	private void khsCMDcommander() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add commander panel to main frame
		this.getContentPane().add(jKHSCommPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint are both needed after removeAll, or the old panel stays drawn.
		this.getContentPane().repaint();

		// start check timer
		jKHSCommP.startCheckTimer();

		// set focus to command text box
		jKHSCommP.setFocus();
	}

	/**
	 * Shows the SQL client panel and starts its check timer. resizeFrame stops the timer when
	 * another page is current.
	 */
	private void sqlPanel() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add SQL client panel to main frame
		this.getContentPane().add(jSQLPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the newly added panel.
		this.getContentPane().repaint();

		// start check timer
		jSQLP.startCheckTimer();

		// set focus to command text box
		jSQLP.setFocus();
	}

	/**
	 * Rebuilds the About text, which also writes the user name and version to the store.
	 */
	private void khsAbout() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add main welcome panel to main frame
		this.getContentPane().add(getWelcomePanel(), null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the rebuilt panel.
		this.getContentPane().repaint();

		// update current panel to about
		setCurrentPanel("About");
	}

	/**
	 * Rebuilds the Java Info page.
	 */
	private void khsJavaInfo() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add main welcome panel to main frame
		this.getContentPane().add(getJavaInfoPanel(), null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the rebuilt panel.
		this.getContentPane().repaint();

		// update current panel to java info
		setCurrentPanel("Java Info");
	}

	/**
	 * Swaps in the control panel.
	 */
	private void khsControl() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add control panel to main frame
		this.getContentPane().add(jKHSCPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the newly added panel.
		this.getContentPane().repaint();

	}

	/**
	 * Swaps in the shutdown panel.
	 */
	private void khsShutdown() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add shutdown panel to main frame
		this.getContentPane().add(jKHSSPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the newly added panel.
		this.getContentPane().repaint();

	}

	/**
	 * Swaps in the task manager panel.
	 */
	public void khsTaskManager() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add task manager panel to main frame
		this.getContentPane().add(jKHSTMPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the newly added panel.
		this.getContentPane().repaint();
	}

	/**
	 * Swaps in the QR generator panel.
	 */
	public void khsQRGenerator() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add QR generator panel to main frame
		this.getContentPane().add(jKHSQRGenPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the newly added panel.
		this.getContentPane().repaint();
	}

	/**
	 * Sends the frame size and computer name to the drive report before building it. The content
	 * pane is left unchanged.
	 */
	private void khsDrivesDetails() {
		// Set needed variables
		fileUtil.setFWidht(getWidth());
		// Frame height for the drive report.
		fileUtil.setFHight(getHeight());
		// Computer name for the drive report.
		fileUtil.setPcName(getComputerName());
		
		// Builds the drive report.
		fileUtil.getDrivesDetailsHTML();
	}
	
	/**
	 * Swaps in the settings panel.
	 */
	public void khsSettings() {
		// remove all previous components
		this.getContentPane().removeAll();

		// add settings panel to main frame
		this.getContentPane().add(jKHSSetPp, null);

		// update components
		this.getContentPane().validate();
		// validate and repaint show the newly added panel.
		this.getContentPane().repaint();
	}

	// == end panel handlers

	public void getOSVersion() {
		// Every run of digits in the output is joined with dots, for example "Version 10.0.19045"
		// becomes "10.0.19045".
		String str = cCEx.executeCPCommandWithOutput("ver");

		// Matches each run of digits.
		Pattern p = Pattern.compile("(\\d+)");

		// Matcher over the command output.
		Matcher m = p.matcher(str);

		// Reads each digit run in turn.
		while (m.find()) {

			// osVer is never cleared, so a second call appends to the first result.
			if (osVer.equals("")) {
				// The first number goes in without a dot.
				osVer += m.group(1);
			} else {
				// Later numbers get a leading dot.
				osVer += "." + m.group(1);
			}
		}
	}

	/**
	 * Gathers host, network and Java details into javaInfos and sets userName.
	 */
	public void getUser() {
		// Built up as HTML for the Java Info page.
		String sInfos = "";

		/* Operating system */
		String sOperating = "";

		/* Operating system architecture */
		String sarchitecture = "";

		/* Operating system version */
		String sosVersion = "";
		
		/* IP linked to this machine */
		String sIP = "";
		
		/* MAC Address linked to this machine */
		String sMAC = "";
		
		/* Java version */
		String sjavaVersion = "";

		/* Java Vendor */
		String sjavaVendor = "";

		/* The vendor URL */
		String sjavaVendorUrl = "";

		/* The Java installation directory */
		String sjavaHome = "";

		/* The Java Virtual Machine specification version */
		String sjavaVmSpecificationVersion = "";

		/* The Java Virtual Machine specification vendor */
		String sjavaVmSpecificationVendor = "";

		/* The Java Virtual Machine specification name */
		String sjavaVmSpecificationName = "";

		/* Use name logged on */
		String suserName = "";

		/* User's home directory */
		String suserHome = "";

		// If the host lookup or the MAC parse fails, javaInfos is left unchanged and userName
		// becomes empty, because user.name is read after those steps.
		try {
			// Reads the operating system name.
			sOperating = System.getProperty("os.name");

			// Reads the operating system architecture.
			sarchitecture = System.getProperty("os.arch");

			// Reads the operating system version.
			sosVersion = System.getProperty("os.version");
			
			// The local IP is set before the MAC is parsed, and the parse needs that same address.
			sIP = InetAddress.getLocalHost().getHostAddress();
			// Stores the IP for the About page.
			setIP(sIP);
			// Output of ipconfig /all, scanned for the MAC next to the local IP.
			String tempMac = windowsParseMacAddress(cCEx.executeCPCommandWithOutput("ipconfig /all"));
			// Dashes become colons, and "N/A" is left unchanged.
			setMacAddress(tempMac.replace("-", ":"));
			// Stored MAC, used on the Java Info page.
			sMAC = getMacAddress();
			
			// Java version.
			sjavaVersion = System.getProperty("java.version");

			// Java vendor.
			sjavaVendor = System.getProperty("java.vendor");

			// Vendor URL.
			sjavaVendorUrl = System.getProperty("java.vendor.url");

			// Java installation directory.
			sjavaHome = System.getProperty("java.home");

			// JVM specification version.
			sjavaVmSpecificationVersion = System.getProperty("java.vm.specification.version");

			// JVM specification vendor.
			sjavaVmSpecificationVendor = System.getProperty("java.vm.specification.vendor");

			// JVM specification name.
			sjavaVmSpecificationName = System.getProperty("java.vm.specification.name");

			// Logged-on user name.
			suserName = System.getProperty("user.name");

			// User's home directory.
			suserHome = System.getProperty("user.home");

			// The page is built as HTML.
			sInfos = "<html><body><center>";
			// Operating system name.
			sInfos += "Operating System: " + sOperating;
			// Architecture line.
			sInfos += "<br>Operating system architecture: " + sarchitecture;
			// OS version line.
			sInfos += "<br>Operating system version: " + sosVersion;
			// IP line.
			sInfos += "<br>IP/Localhost: " + sIP;
			// MAC line.
			sInfos += "<br>MAC Address: " + sMAC;
			// Java version line.
			sInfos += "<br>Java Version: " + sjavaVersion;
			// Java vendor line.
			sInfos += "<br>Java Vendor: " + sjavaVendor;
			// Vendor URL line.
			sInfos += "<br>Java vendor URL: " + sjavaVendorUrl;
			// Java directory line.
			sInfos += "<br>Java installation directory: " + sjavaHome;
			// JVM specification version line.
			sInfos += "<br>Java Virtual Machine specification version: " + sjavaVmSpecificationVersion;
			// JVM specification vendor line.
			sInfos += "<br>Java Virtual Machine specification vendor: " + sjavaVmSpecificationVendor;
			// JVM specification name line.
			sInfos += "<br>Java Virtual Machine specification name: " + sjavaVmSpecificationName;
			// User name line.
			sInfos += "<br>User Name: " + suserName;
			// Home directory line.
			sInfos += "<br>User's home directory: " + suserHome;
			// Closes the HTML.
			sInfos += "</center></body></html>";

			// Stores the finished page.
			setJavaInfos(sInfos);

		} catch (UnknownHostException e) {
		} catch (ParseException e) {
		}
		// Runs even after a caught exception.
		setUserName(suserName);
	}

	/**
	 * Ask user to confirm application termination action.
	 * 
	 */
	private void exitApplication() {
		// The dialog has a null parent, so it centres on the screen instead of on the frame.
		int option = JOptionPane.showConfirmDialog(null,
				"Exit application?\nAre you sure?",
				"Exit Application Confirmation!", JOptionPane.YES_NO_OPTION);

		// Termination action
		if (option == JOptionPane.YES_OPTION) {
			// Only a Yes ends the process.
			System.exit(0);
		}
	}

	/**
	 * Timer to countdown remaining seconds left to turn off/restart or
	 * hibernate. Arguments passed as integer.
	 * 
	 * @param totSeconds
	 */
	private void apptitleSecCounter(int totSeconds) {
		// One tick per second.
		int timerDelay = 1000;

		// Each call replaces the timer field, so stopTimer reaches only the newest timer.
		setInterval(totSeconds);

		// My Timer
		timer = new Timer(timerDelay, new ActionListener() {
			// Copied once, when the timer is built.
			int timeLeft = getInterval();

			// Runs on every tick.
			public void actionPerformed(ActionEvent e) {
				// Counts down while time remains.
				if (timeLeft > 0) {
					// The post-decrement stores the value before the decrement. Starting at 3, the
					// title shows 2, 1, 0, and the fourth tick stops the timer.
					setInterval(timeLeft--);
					// The title shows the seconds left after the decrement.
					setApplicationTitle(appTitle + " [ " + timeLeft + " ]");
				} else {
					((Timer) e.getSource()).stop(); // stop timer
				}
			}
		});

		// Starts the countdown.
		timer.start(); // start timer
	}

	/**
	 * Timer to countdown remaining seconds left to turn off/restart or
	 * hibernate. Arguments passed as string.
	 * 
	 * @param remainingSeconds
	 */
	private void apptitleSecCounter(String remainingSeconds) {
		// One tick per second.
		int timerDelay = 1000;
		// Throws NumberFormatException unless the text is a plain integer.
		int totSeconds = this.getIntFromString(remainingSeconds);

		// Stores the start value.
		setInterval(totSeconds);

		// My Timer
		timer = new Timer(timerDelay, new ActionListener() {
			// Copied once, when the timer is built.
			int timeLeft = getInterval();

			// Runs on every tick.
			public void actionPerformed(ActionEvent e) {
				// Counts down while time remains.
				if (timeLeft > 0) {
					// Same off-by-one as the int version: 3 shows 2, 1, 0, then the timer stops.
					setInterval(timeLeft--);
					// The action name from the shutdown panel comes before the seconds.
					setApplicationTitle(appTitle + " [ "
							+ ShutdownPanel.getJAppAction() + timeLeft + " ]");
				} else {
					((Timer) e.getSource()).stop(); // stop timer
				}
			}
		});

		// Starts the countdown.
		timer.start(); // start timer
	}

	/**
	 * Used to stop turn time counter. Scheduled timer used.
	 */
	private void stopTimer() {
		// Throws NullPointerException when no countdown has run yet. The callers catch it.
		timer.stop();
	}

	/**
	 * Main entry point of the application.
	 * 
	 * @param args
	 *            Command line arguments.
	 */
	public static void main(String[] args) {
		// Everything is built in the constructor, including shell queries and the settings store.
		Main frame = new Main();

		// Shows the built frame.
		frame.setVisible(true);
	}

	/**
	 * Used to return an integer to be passed to Timer.
	 * 
	 * @param s
	 *            String to be converted to integer
	 * @return The integer
	 */
	private int getIntFromString(String s) {
		// Throws NumberFormatException for empty or non-numeric text.
		return Integer.parseInt(s);
	}

	/**
	 * @param frameSize
	 *            the frameSize to set
	 */
	public static void setFrameSize(String frameSize) {
		// Also persisted, so the choice is used on the next start.
		Main.frameSize = frameSize;
		
		// Update SQL Lite frame size
		sqLiteCon.setInItFrameSize("initFrameSize", frameSize,true);
	}

	/**
	 * @return the frameSize
	 */
	public static String getFrameSize() {
		// Current size name.
		return frameSize;
	}

	/**
	 * @param osVer
	 *            the osVer to set
	 */
	public static void setOsVer(String osVer) {
		// Replaces the stored OS version.
		Main.osVer = osVer;
	}

	/**
	 * @return the osVer
	 */
	public static String getOsVer() {
		// Stored OS version.
		return osVer;
	}

	/**
	 * @param isTitleFS
	 *            the showTitleFS to set
	 */
	public static void setShowTitleFS(boolean isTitleFS) {
		// Takes effect at the next resize.
		showTitleFS = isTitleFS;
	}

	/**
	 * @return the showTitleFS
	 */
	public static boolean isShowTitleFS() {
		// Frame size title flag.
		return showTitleFS;
	}

	/**
	 * @param titleFS
	 *            the titleFS to set
	 */
	public static void setTitleFS(String titleFS) {
		// Title part for the frame size.
		Main.titleFS = titleFS;
	}

	/**
	 * @return the titleFS
	 */
	public static String getTitleFS() {
		// Frame size title part.
		return titleFS;
	}

	/**
	 * @param showTitleCP
	 *            the showTitleCP to set
	 */
	public static void setShowTitleCP(boolean showTitleCP) {
		// Takes effect at the next resize.
		Main.showTitleCP = showTitleCP;
	}

	/**
	 * @return the showTitleCP
	 */
	public static boolean isShowTitleCP() {
		// Current page title flag.
		return showTitleCP;
	}

	/**
	 * @param titleCP
	 *            the titleCP to set
	 */
	public static void setTitleCP(String titleCP) {
		// Title part for the current page.
		Main.titleCP = titleCP;
	}

	/**
	 * @return the titleCP
	 */
	public static String getTitleCP() {
		// Current page title part.
		return titleCP;
	}

	/**
	 * @param currentPanel
	 *            the currentPanel to set
	 */
	public static void setCurrentPanel(String currentPanel) {
		// resizeFrame compares this name to choose timers and rebuilt pages.
		Main.currentPanel = currentPanel;
	}

	/**
	 * @return the currentPanel
	 */
	public static String getCurrentPanel() {
		// Current page name.
		return currentPanel;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public static void setUserName(String userName) {
		// Compared with "Administrator" in resizeFrame.
		Main.userName = userName;
	}

	/**
	 * @return the userName
	 */
	public static String getUserName() {
		// Stored user name.
		return userName;
	}

	/**
	 * @param appLocation
	 *            the appLocation to set
	 */
	public static void setAppLocation(String appLocation) {
		// Stores the application location.
		Main.appLocation = appLocation;
	}

	/**
	 * @return the appLocation
	 */
	public static String getAppLocation() {
		// Stored application location.
		return appLocation;
	}

	/**
	 * @param macAddress
	 *            the macAddress to set
	 */
	public static void setMacAddress(String macAddress) {
		// Stores the MAC address.
		Main.macAddress = macAddress;
	}

	/**
	 * @return the macAddress
	 */
	public static String getMacAddress() {
		// Stored MAC address.
		return macAddress;
	}

	/**
	 * @param IP the IP to set
	 */
	public void setIP(String IP) {
		// Instance setter for a static field.
		Main.IP = IP;
	}

	/**
	 * @return the IP
	 */
	public String getIP() {
		// Stored IP address.
		return IP;
	}

	/**
	 * @param javaInfos
	 *            the javaInfos to set
	 */
	public static void setJavaInfos(String javaInfos) {
		// Stores the HTML for the Java Info page.
		Main.javaInfos = javaInfos;
	}

	/**
	 * @return the javaInfos
	 */
	public static String getJavaInfos() {
		// HTML for the Java Info page.
		return javaInfos;
	}

	/**
	 * @param appTitle
	 *            the appTitle to set
	 */
	public static void setAppTitle(String appTitle) {
		// Holds the title, with any admin prefix, that countdowns build on.
		Main.appTitle = appTitle;
	}

	/**
	 * @return the appTitle
	 */
	public static String getAppTitle() {
		// Saved title.
		return appTitle;
	}

	/**
	 * Sets title of the application
	 * 
	 * @param appTitle
	 */
	public void setApplicationTitle(String appTitle) {
		// Changes the visible title only; appTitle is left unchanged.
		this.setTitle(appTitle);
	}

	/**
	 * Gets title of the application
	 * 
	 * @return the appTitle
	 */
	public String getApplicationTitle() {
		// Visible title.
		return this.getTitle();
	}

	/**
	 * @param remainingSeconds
	 *            the remainingSeconds to set
	 */
	public static void setRemainingSeconds(int remainingSeconds) {
		// Stores the remaining seconds.
		Main.remainingSeconds = remainingSeconds;
	}

	/**
	 * @return the remainingSeconds
	 */
	public static int getRemainingSeconds() {
		// Remaining seconds.
		return remainingSeconds;
	}

	/**
	 * @param interval
	 *            the interval to set
	 */
	public static void setInterval(int interval) {
		// Stores the countdown interval.
		Main.interval = interval;
	}

	/**
	 * @return the interval
	 */
	public static int getInterval() {
		// Countdown interval.
		return interval;
	}

	/**
	 * @param cSpacer
	 *            the cSpacer to set
	 */
	public static void setCSpacer(String cSpacer) {
		// Stores the spacer.
		Main.cSpacer = cSpacer;
	}

	/**
	 * @return the cSpacer
	 */
	public static String getCSpacer() {
		// Newline spacer built during resize.
		return cSpacer;
	}

	/**
	 * @param showTitleAV
	 *            the showTitleAV to set
	 */
	public static void setShowTitleAV(boolean showTitleAV) {
		// Takes effect at the next resize.
		Main.showTitleAV = showTitleAV;
	}

	/**
	 * @return the showTitleAV
	 */
	public static boolean isShowTitleAV() {
		// Version title flag.
		return showTitleAV;
	}

	/**
	 * @param titleAV
	 *            the titleAV to set
	 */
	public static void setTitleAV(String titleAV) {
		// Title part for the version.
		Main.titleAV = titleAV;
	}

	/**
	 * @return the titleAV
	 */
	public static String getTitleAV() {
		// Version title part.
		return titleAV;
	}

	/**
	 * Used to return this main frame
	 * 
	 * @return this
	 */
	private JFrame getMainFrame() {
		// Shows the focus owner in a dialog before returning the frame.
		JOptionPane.showMessageDialog(null, this.getFocusOwner().toString(),
				"Focus fro Main", JOptionPane.INFORMATION_MESSAGE);
		// Returns this frame.
		return this;
	}

	/**
	 * @param frameX
	 *            the frameX to set
	 */
	public static void setFrameX(int frameX) {
		// Stores the captured x.
		Main.frameX = frameX;
	}

	/**
	 * @return the frameX
	 */
	public static int getFrameX() {
		// Captured x.
		return frameX;
	}

	/**
	 * @param frameY
	 *            the frameY to set
	 */
	public static void setFrameY(int frameY) {
		// Stores the captured y.
		Main.frameY = frameY;
	}

	/**
	 * @return the frameY
	 */
	public static int getFrameY() {
		// Captured y.
		return frameY;
	}

	/**
	 * @param frameFirstRun the frameFirstRun to set
	 */
	public static void setFrameFirstRun(boolean frameFirstRun) {
		// Set true to recentre at the next resize.
		Main.frameFirstRun = frameFirstRun;
	}

	/**
	 * @return the frameFirstRun
	 */
	public static boolean isFrameFirstRun() {
		// Recentre flag.
		return frameFirstRun;
	}

	/**
	 * @param computerName the computerName to set
	 */
	public static void setComputerName(String computerName) {
		// Stores the computer name.
		Main.computerName = computerName;
	}

	/**
	 * @return the computerName
	 */
	public static String getComputerName() {
		// May be null when the wmic output could not be trimmed.
		return computerName;
	}

	/**
	 * @param frameZeroRun the frameZeroRun to set
	 */
	public static void setFrameZeroRun(boolean frameZeroRun) {
		// Set false after the delayed maximize is scheduled.
		Main.frameZeroRun = frameZeroRun;
	}

	/**
	 * @return the frameZeroRun
	 */
	public static boolean isFrameZeroRun() {
		// Delayed-maximize flag.
		return frameZeroRun;
	}

}
