/*
 * Builds a settings screen from static Swing components: title-display checkboxes synced with
 * sqLiteCon, a run-as-admin username choice, and a database client section listing service names
 * from dbSNDA. Connect and Save check host reachability, copy the chosen entry and typed
 * credentials into the shared dbCon, connect, and pass dbCon to jSQLClinetPanel, logging each step
 * in jSQLResultLabel. Entries can be edited in a separate frame, exported with a header, or parsed
 * from a TNS-style file. getSettingsPanel must run once to wire listeners and add components;
 * resizePanel then places them by the static frameSize. All instances share the static components,
 * connection, timer and counter.
 */
package cmd;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SettingsPanel extends JPanel{
	/**
	 * Read only by resizePanel, which matches "Small", "Medium", "Big" or "Full Screen" ignoring
	 * case; any other value makes resizePanel change nothing. Stays "Medium" until setFrameSize is
	 * called.
	 */
	private static String frameSize = "Medium";
	private static final long serialVersionUID = 1L;
/**
 * Public and static so other code can read whether each title part is wanted; getInItSettings sets
 * them from the stored values and getSettingsPanel gives them mnemonics.
 */
public static JCheckBox jDisplayFSInAppTitle = new JCheckBox("Display frame size in application title");
public static JCheckBox jDisplayCPInAppTitle = new JCheckBox("Display current panel in application title");
public static JCheckBox jDisplayAVInAppTitle = new JCheckBox("Display app version in application title");
private static JPanel jTitlePanle = new JPanel();
private static JPanel jRunASAdminPanel = new JPanel();
private static JPanel jSQLClientPanel = new JPanel();
/**
 * Both go into one ButtonGroup in getSettingsPanel, so only one is selected at a time; Use default
 * locks jCustomAdminTF to "Administrator" and Custom makes it editable.
 */
private static JRadioButton jDefaultAdmin = new JRadioButton("Use default");
private static JRadioButton jCustomAdmin = new JRadioButton("Custom");
/**
 * Holds the run-as-admin username, which other code reads and writes through getJCustomAdmin and
 * setJCustomAdmin.
 */
private static JTextField jCustomAdminTF = new JTextField("");

private JLabel jUserNameLabel = new JLabel("Username:");

private static JLabel jSQLCServiceNameLabel = new JLabel("Service Names:");
/**
 * Items are DBServiceName objects, cast back on every read; its model is rebuilt from
 * dbSNDA.getServiceNames() after each add, import, modify and delete.
 */
private static JComboBox jServiceNamesCB = new JComboBox();

private static JLabel jSQLUserNameLabel = new JLabel("Username:");
private static JTextField jSQLUserNameTF = new JTextField("");
private static JLabel jSQLPasswordLabel = new JLabel("Password:");
private static JPasswordField jSQLPasswordTF = new JPasswordField("");

private static JButton jSQLCSaveButton = new JButton("Save");
private JButton jSQLCConnectButton = new JButton("Connect");
private JButton jSQLCDisconnectButton = new JButton("Disconnect");
private static JButton jSQLCEditButton = new JButton("Edit Service Names");
/**
 * Read-only status log for the client section; Connect and Save append the connection result to
 * the host line written just before it, and other actions replace the text.
 */
private static JTextPane jSQLResultLabel = new JTextPane();
private static JScrollPane jSQLResultScrollPane = new JScrollPane(jSQLResultLabel);
/**
 * Its selection is passed to createConection as the SYSDBA flag and copied into isSYSDBA on each
 * click.
 */
public static JCheckBox jSQLSYSDBA = new JCheckBox("SYSDBA");
private static JButton jSQLCExportButton = new JButton("Export");
private static JButton jSQLCImportButton = new JButton("Import");

private static JLabel jEServiceNameCBLabel = new JLabel("Service Names:");
/**
 * The editor frame's own list of the same entries; a change of selection runs fetchSN to fill the
 * text fields below.
 */
private static JComboBox jEServiceNamesCB = new JComboBox();
private static JLabel jEServiceNameLabel = new JLabel("Service Name:");
private static JTextField jEServiceNameTF = new JTextField("");
private static JLabel jEDBNameLabel = new JLabel("Database Name (SID):");
private static JTextField jEDBNameTF = new JTextField("");
private static JLabel jEDBHost1Label = new JLabel("Host 1:");
private static JTextField jEDBHost1TF = new JTextField("");
private static JLabel jEDBHost2Label = new JLabel("Host 2:");
private static JTextField jEDBHost2TF = new JTextField("");
private static JLabel jEDBPortLabel = new JLabel("Port:");
private static JTextField jEDBPortTF = new JTextField("");
private static JLabel jEDBProtocolLabel = new JLabel("Protocol:");
private static JTextField jEDBProtocolTF = new JTextField("");

private static JButton jENewButton = new JButton("New");
private static JButton jEAddButton = new JButton("Add");
private static JButton jESaveButton = new JButton("Save");
private static JButton jEDeleteButton = new JButton("Delete");

/**
 * Single access point to the stored service names; every list rebuild, lookup, add, modify and
 * delete in this class goes through it.
 */
private static DBServiceNameDA dbSNDA = new DBServiceNameDA();
/**
 * Filled in by testAndSaveConnectionSettings, opened by Connect or Save, closed by Disconnect, and
 * handed to jSQLClinetPanel after each open.
 */
private static DBConnection dbCon = new DBConnection();
private static boolean isSYSDBA = false;
private static SQLClinetPanel jSQLClinetPanel = new SQLClinetPanel();
private static CMDCommandExecuter cCEx = new CMDCommandExecuter();
private static Colors colors = new Colors();
/**
 * Inserted into the export header right after "v"; stays empty until setVersion is called.
 */
private static String version = "";
/**
 * Tick counter shared with the timer listeners: flash and connectTimer reset it to 1, and each
 * tick writes back the next value.
 */
private static int interval;
/**
 * Only the most recently created Timer is kept here, and stopTimer stops whichever one this field
 * holds; it is null until flash or connectTimer first runs.
 */
private static Timer timer;
/**
 * Hidden by getSettingsPanel; when shown and ticked it starts the flashing of the four client
 * buttons, and unticking stops it.
 */
private static JCheckBox isFlash = new JCheckBox("Is Flash");
private static SQLiteConnection sqLiteCon = new SQLiteConnection();

/*
 * getInItSettings will set values and check box status from database
 */
public void getInItSettings() {
	// Each of the three settings is expected to be "1" or "0", compared ignoring case; any other
	// stored value, such as an empty string, is replaced by the default and written back, so the
	// next start reads a valid flag.
	String displayAppVersion = sqLiteCon.getSetting("displayAppVersion");
	String displayFrameSize = sqLiteCon.getSetting("displayFrameSize");
	String displayCurrentPanel = sqLiteCon.getSetting("displayCurrentPanel");
	// App version defaults to shown, so an invalid stored value turns the box on and stores "1".
	if(displayAppVersion.equalsIgnoreCase("0")) {
		jDisplayAVInAppTitle.setSelected(false);
	} else if (displayAppVersion.equalsIgnoreCase("1")) {
		jDisplayAVInAppTitle.setSelected(true);
	} else {
		jDisplayAVInAppTitle.setSelected(true);
		sqLiteCon.setSetting("displayAppVersion", "1");
	}
	
	// Frame size and current panel both default to hidden, storing "0" when the stored value is
	// neither flag.
	if(displayFrameSize.equalsIgnoreCase("1")) {
		jDisplayFSInAppTitle.setSelected(true);
	} else if(displayFrameSize.equalsIgnoreCase("0")) {
		jDisplayFSInAppTitle.setSelected(false);
	} else {
		jDisplayFSInAppTitle.setSelected(false);
		sqLiteCon.setSetting("displayFrameSize", "0");
	}
	
	if(displayCurrentPanel.equalsIgnoreCase("1")) {
		jDisplayCPInAppTitle.setSelected(true);
	} else if(displayCurrentPanel.equalsIgnoreCase("0")) {
		jDisplayCPInAppTitle.setSelected(false);
	} else {
		jDisplayCPInAppTitle.setSelected(false);
		sqLiteCon.setSetting("displayCurrentPanel", "0");
	}
}
/*
 * flash alternates the button backgrounds to give a flash effect
 */
private void flash() {
	// Ticks every 500 ms. interval is set to 1 before the Timer is built so the listener's counter
	// starts odd: tick one (time 1) greys Connect and Export, tick two (time 2) greys Disconnect
	// and Import, and so on until stopTimer.
	int timerDelay = 500;
	setInterval(1);
	timer = new Timer(timerDelay, new ActionListener() {
		// Captured once when the listener is created and then advanced locally; setInterval only
		// publishes the value.
		int time = SettingsPanel.getInterval();
		public void actionPerformed(ActionEvent e) {
				if(time % 2 > 0) {
					jSQLCConnectButton.setBackground(Color.lightGray);	
					// A null background makes the button take its parent's background again, which
					// clears the highlight.
					jSQLCDisconnectButton.setBackground(null);
					jSQLCExportButton.setBackground(Color.lightGray);
					jSQLCImportButton.setBackground(null);
					setInterval(++time);
				} else {
					jSQLCConnectButton.setBackground(null);	
					jSQLCDisconnectButton.setBackground(Color.lightGray);
					jSQLCExportButton.setBackground(null);
					jSQLCImportButton.setBackground(Color.lightGray);
					setInterval(++time);
				}
		}
	});
	timer.start();
}
/*
 * connectTimer highlights the connect button while connecting
 */
private void connectTimer() {
	// Uses the same 500 ms counter as flash, but only odd ticks act, greying Connect; even ticks
	// just advance the counter. The Connect handler calls it before the reachability checks and
	// calls stopTimer after them.
	int timerDelay = 500;
	setInterval(1);
	timer = new Timer(timerDelay, new ActionListener() {
		int time = SettingsPanel.getInterval();
		public void actionPerformed(ActionEvent e) {
				if(time % 2 > 0) {
					jSQLCConnectButton.setBackground(Color.lightGray);	
					setInterval(++time);
				} else {
					setInterval(++time);
				}
		}
	});
	timer.start();
}
/*
 * stopTimer will stop the timer.
 */
private void stopTimer() {
	// Throws NullPointerException if no timer has been created yet; the isFlash handler catches
	// that case, while the Connect handler only gets here after connectTimer has set the field.
	timer.stop();
}
/*
 * resizePanel will resize the panel according to the frame size.
 */
public void resizePanel() {
	// The panel size is a share of the screen computed with integer division before multiplying,
	// so a 1366-pixel width gives 1366/100 = 13, times 45 = 585 for Small, 780 for Medium and 1040
	// for Big; Full Screen takes the whole screen. Child bounds are the same fixed pixels in all
	// four branches.
	int sw = FramePositioner.getScreenWidth();
	int sh = FramePositioner.getScreenHeight();
	int fw = 0;
	int fh = 0;
	// Within each branch the order matters: most bounds are computed from the getX, getY, getWidth
	// and getHeight of components placed earlier, so moving a line would make it read stale
	// bounds.
	if(frameSize.equalsIgnoreCase("Small")) {
		fw = (sw/100)*45;
		fh = (sh/100)*45;
		this.setSize(fw,fh);
		jTitlePanle.setBounds(5,5,270,105);
		jDisplayAVInAppTitle.setBounds(5,15, 250, 25);
		jDisplayFSInAppTitle.setBounds(5,40, 250, 25);
		jDisplayCPInAppTitle.setBounds(5,65, 250, 25);
		// Sits 5 pixels right of the title panel at half its height: x = 5 + 270 + 5 = 280, y = 5
		// + 105/2 = 57.
		isFlash.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 5, jTitlePanle.getY() + jTitlePanle.getHeight()/2, 80, 25);
		jRunASAdminPanel.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 1, jTitlePanle.getY(), 210, 80);
		jDefaultAdmin.setBounds(5, 20, 90, 25);
		jCustomAdmin.setBounds(jDefaultAdmin.getY() + jDefaultAdmin.getWidth() + 1, jDefaultAdmin.getY(), jDefaultAdmin.getWidth(), 25);
		jUserNameLabel.setBounds(25, jDefaultAdmin.getY() + jDefaultAdmin.getHeight() + 5, 65, 25);
		jCustomAdminTF.setBounds(jUserNameLabel.getX() + jUserNameLabel.getWidth() + 3, jUserNameLabel.getY(), 100, 25);
		// Placed 1 pixel below the title panel, at y = 5 + 105 + 1 = 111, with a fixed 480 by 250
		// size that the result pane below depends on.
		jSQLClientPanel.setBounds(5, jTitlePanle.getY() + jTitlePanle.getHeight() + 1, 480, 250);
		jSQLCServiceNameLabel.setBounds(10, 20,100,25);
		jServiceNamesCB.setBounds(jSQLCServiceNameLabel.getX()+jSQLCServiceNameLabel.getWidth()+2,jSQLCServiceNameLabel.getY(),125,25);
		// Rows step by the row height plus 3: service name at y 20, username at 48, password at
		// 76, with the fields starting at x = 10 + 100 + 2 = 112.
		jSQLUserNameLabel.setBounds(jSQLCServiceNameLabel.getX(), jSQLCServiceNameLabel.getY()+ jSQLCServiceNameLabel.getHeight() + 3, jSQLCServiceNameLabel.getWidth(), jSQLCServiceNameLabel.getHeight());
		jSQLUserNameTF.setBounds(jServiceNamesCB.getX(), jSQLUserNameLabel.getY(), jServiceNamesCB.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLSYSDBA.setBounds(jSQLUserNameTF.getX() + jSQLUserNameTF.getWidth() + 5, jSQLUserNameTF.getY(),100, jSQLUserNameTF.getHeight());
		jSQLPasswordLabel.setBounds(jSQLUserNameLabel.getX(), jSQLUserNameLabel.getY()+ jSQLUserNameLabel.getHeight() + 3, jSQLUserNameLabel.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLPasswordTF.setBounds(jSQLUserNameTF.getX(), jSQLPasswordLabel.getY(), jSQLUserNameTF.getWidth(), jSQLPasswordLabel.getHeight());

		// Edit starts at x = 112 + 125 + 3 = 240 and Export at 240 + 150 + 3 = 393, so Export ends
		// at 473, inside the 480-wide client panel; Import sits under Export at y 48.
		jSQLCEditButton.setBounds(jServiceNamesCB.getX()+jServiceNamesCB.getWidth() + 3, jServiceNamesCB.getY(), 150, jServiceNamesCB.getHeight());
		jSQLCExportButton.setBounds(jSQLCEditButton.getX()+jSQLCEditButton.getWidth() + 3, jSQLCEditButton.getY(), 80, jServiceNamesCB.getHeight());
		jSQLCImportButton.setBounds(jSQLCExportButton.getX(), jSQLCExportButton.getY()+jSQLCExportButton.getHeight() + 3, jSQLCExportButton.getWidth(), jSQLCExportButton.getHeight());
		
		// Connect goes one row under the password at y = 76 + 25 + 3 = 104, with Save at x 113 and
		// Disconnect at x 216.
		jSQLCConnectButton.setBounds(jSQLPasswordLabel.getX(),jSQLPasswordLabel.getY()+jServiceNamesCB. getHeight()+3,100,jServiceNamesCB.getHeight());
		jSQLCSaveButton.setBounds(jSQLCConnectButton.getX()+jSQLCConnectButton.getWidth()+3,jSQLCConnectButton.getY(),jSQLCConnectButton.getWidth(),jSQLCConnectButton.getHeight());
		jSQLCDisconnectButton.setBounds(jSQLCSaveButton.getX()+jSQLCSaveButton.getWidth()+3,jSQLCSaveButton.getY(),jSQLCSaveButton.getWidth(),jSQLCSaveButton.getHeight());
		// Fills the rest of the client panel: y = 104 + 25 + 5 = 134, width 480 - 20 = 460, height
		// 250 - (104 + 25 + 10) = 111.
		jSQLResultScrollPane.setBounds(jSQLCConnectButton.getX(), jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+5,jSQLClientPanel.getWidth()-20,jSQLClientPanel.getHeight()-(jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+10));
	} else if(frameSize.equalsIgnoreCase("Medium")) { 
		// Medium takes 60 percent of each screen dimension, for example (1366/100)*60 = 780; every
		// child gets the same bounds as in Small.
		fw = (sw/100)*60;
		fh = (sh/100)*60;
		this.setSize(fw, fh);
		jTitlePanle.setBounds(5,5,270,105);
		jDisplayAVInAppTitle.setBounds(5,15, 250, 25);
		jDisplayFSInAppTitle.setBounds(5,40, 250, 25);
		jDisplayCPInAppTitle.setBounds(5,65, 250, 25);
		isFlash.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 5, jTitlePanle.getY() + jTitlePanle.getHeight()/2, 80, 25);
		jRunASAdminPanel.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 1, jTitlePanle.getY(), 210, 80);
		jDefaultAdmin.setBounds(5, 20, 90, 25);
		jCustomAdmin.setBounds(jDefaultAdmin.getY() + jDefaultAdmin.getWidth() + 1, jDefaultAdmin.getY(), jDefaultAdmin.getWidth(), 25);
		jUserNameLabel.setBounds(25, jDefaultAdmin.getY() + jDefaultAdmin.getHeight() + 5, 65, 25);
		jCustomAdminTF.setBounds(jUserNameLabel.getX() + jUserNameLabel.getWidth() + 3, jUserNameLabel.getY(), 100, 25);
		jSQLClientPanel.setBounds(5, jTitlePanle.getY() + jTitlePanle.getHeight() + 1, 480, 250);
		jSQLCServiceNameLabel.setBounds(10, 20,100,25);
		jServiceNamesCB.setBounds(jSQLCServiceNameLabel.getX()+jSQLCServiceNameLabel.getWidth()+2, jSQLCServiceNameLabel.getY(),125,25);
		jSQLUserNameLabel.setBounds(jSQLCServiceNameLabel.getX(), jSQLCServiceNameLabel.getY()+ jSQLCServiceNameLabel.getHeight() + 3, jSQLCServiceNameLabel.getWidth(), jSQLCServiceNameLabel.getHeight());
		jSQLUserNameTF.setBounds(jServiceNamesCB.getX(), jSQLUserNameLabel.getY(), jServiceNamesCB.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLSYSDBA.setBounds(jSQLUserNameTF.getX() + jSQLUserNameTF.getWidth() + 5, jSQLUserNameTF.getY(),100, jSQLUserNameTF.getHeight());
		jSQLPasswordLabel.setBounds(jSQLUserNameLabel.getX(), jSQLUserNameLabel.getY()+ jSQLUserNameLabel.getHeight() + 3, jSQLUserNameLabel.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLPasswordTF.setBounds(jSQLUserNameTF.getX(), jSQLPasswordLabel.getY(), jSQLUserNameTF.getWidth(), jSQLPasswordLabel.getHeight());

		jSQLCEditButton.setBounds(jServiceNamesCB.getX()+jServiceNamesCB.getWidth() + 3, jServiceNamesCB.getY(), 150, jServiceNamesCB.getHeight());
		jSQLCExportButton.setBounds(jSQLCEditButton.getX()+jSQLCEditButton.getWidth() + 3, jSQLCEditButton.getY(), 80, jServiceNamesCB.getHeight());
		jSQLCImportButton.setBounds(jSQLCExportButton.getX(), jSQLCExportButton.getY()+jSQLCExportButton.getHeight() + 3, jSQLCExportButton.getWidth(), jSQLCExportButton.getHeight());
		
		jSQLCConnectButton.setBounds(jSQLPasswordLabel.getX(), jSQLPasswordLabel.getY()+jServiceNamesCB. getHeight()+3,100,jServiceNamesCB.getHeight());
		jSQLCSaveButton.setBounds(jSQLCConnectButton.getX()+jSQLCConnectButton.getWidth()+3, jSQLCConnectButton.getY(),jSQLCConnectButton.getWidth(),jSQLCConnectButton.getHeight());
		jSQLCDisconnectButton.setBounds(jSQLCSaveButton.getX()+jSQLCSaveButton.getWidth()+3, jSQLCSaveButton.getY(),jSQLCSaveButton.getWidth(),jSQLCSaveButton.getHeight());
		jSQLResultScrollPane.setBounds(jSQLCConnectButton.getX(), jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+5,jSQLClientPanel.getWidth()-20,jSQLClientPanel.getHeight()-(jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+10));
	} else if(frameSize.equalsIgnoreCase("Big")) { 
		// Big takes 80 percent, for example 13 * 80 = 1040 for a 1366-pixel width, with the same
		// child bounds.
		fw = (sw/100)*80;
		fh = (sh/100)*80;
		this.setSize(fw, fh);
		jTitlePanle.setBounds(5,5,270,105);
		jDisplayAVInAppTitle.setBounds(5,15, 250, 25);
		jDisplayFSInAppTitle.setBounds(5,40, 250, 25);	
		jDisplayCPInAppTitle.setBounds(5,65, 250, 25);
		isFlash.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 5, jTitlePanle.getY() + jTitlePanle.getHeight()/2, 80, 25);
		jRunASAdminPanel.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 1, jTitlePanle.getY(), 210, 80);
		jDefaultAdmin.setBounds(5, 20, 90, 25);
		jCustomAdmin.setBounds(jDefaultAdmin.getY() + jDefaultAdmin.getWidth() + 1, jDefaultAdmin.getY(), jDefaultAdmin.getWidth(), 25);
		jUserNameLabel.setBounds(25, jDefaultAdmin.getY() + jDefaultAdmin.getHeight() + 5, 65, 25);
		jCustomAdminTF.setBounds(jUserNameLabel.getX() + jUserNameLabel.getWidth() + 3, jUserNameLabel.getY(), 100, 25);
		jSQLClientPanel.setBounds(5, jTitlePanle.getY() + jTitlePanle.getHeight() + 1, 480, 250);
		jSQLCServiceNameLabel.setBounds(10, 20,100,25);
		jServiceNamesCB.setBounds(jSQLCServiceNameLabel.getX()+jSQLCServiceNameLabel.getWidth()+2, jSQLCServiceNameLabel.getY(),125,25);
		jSQLUserNameLabel.setBounds(jSQLCServiceNameLabel.getX(), jSQLCServiceNameLabel.getY()+ jSQLCServiceNameLabel.getHeight() + 3, jSQLCServiceNameLabel.getWidth(), jSQLCServiceNameLabel.getHeight());
		jSQLUserNameTF.setBounds(jServiceNamesCB.getX(), jSQLUserNameLabel.getY(), jServiceNamesCB.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLSYSDBA.setBounds(jSQLUserNameTF.getX() + jSQLUserNameTF.getWidth() + 5, jSQLUserNameTF.getY(),100, jSQLUserNameTF.getHeight());
		jSQLPasswordLabel.setBounds(jSQLUserNameLabel.getX(), jSQLUserNameLabel.getY()+ jSQLUserNameLabel.getHeight() + 3, jSQLUserNameLabel.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLPasswordTF.setBounds(jSQLUserNameTF.getX(), jSQLPasswordLabel.getY(), jSQLUserNameTF.getWidth(), jSQLPasswordLabel.getHeight());

		jSQLCEditButton.setBounds(jServiceNamesCB.getX()+jServiceNamesCB.getWidth() + 3, jServiceNamesCB.getY(), 150, jServiceNamesCB.getHeight());
		jSQLCExportButton.setBounds(jSQLCEditButton.getX()+jSQLCEditButton.getWidth() + 3, jSQLCEditButton.getY(), 80, jServiceNamesCB.getHeight());
		jSQLCImportButton.setBounds(jSQLCExportButton.getX(), jSQLCExportButton.getY()+jSQLCExportButton.getHeight() + 3, jSQLCExportButton.getWidth(), jSQLCExportButton.getHeight());
			
		jSQLCConnectButton.setBounds(jSQLPasswordLabel.getX(), jSQLPasswordLabel.getY()+jServiceNamesCB. getHeight()+3,100,jServiceNamesCB.getHeight());
		jSQLCSaveButton.setBounds(jSQLCConnectButton.getX()+jSQLCConnectButton.getWidth()+3, jSQLCConnectButton.getY(),jSQLCConnectButton.getWidth(),jSQLCConnectButton.getHeight());
		jSQLCDisconnectButton.setBounds(jSQLCSaveButton.getX()+jSQLCSaveButton.getWidth()+3, jSQLCSaveButton.getY(),jSQLCSaveButton.getWidth(),jSQLCSaveButton.getHeight());
			jSQLResultScrollPane.setBounds(jSQLCConnectButton.getX(), jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+5,jSQLClientPanel.getWidth()-20,jSQLClientPanel.getHeight()-(jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+10));
	} else if(frameSize.equalsIgnoreCase("Full Screen")) {
		// Full Screen uses the screen size as it is, so no integer-division rounding applies.
		fw = sw;
		fh = sh;
		this.setSize(fw, fh);
		jTitlePanle.setBounds(5,5,270,105);
		jDisplayAVInAppTitle.setBounds(5,15, 250, 25);
		jDisplayFSInAppTitle.setBounds(5,40, 250, 25);
		jDisplayCPInAppTitle.setBounds(5,65, 250, 25);
		isFlash.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 5, jTitlePanle.getY() + jTitlePanle.getHeight()/2, 80, 25);
		jRunASAdminPanel.setBounds(jTitlePanle.getX() + jTitlePanle.getWidth() + 1, jTitlePanle.getY(), 210, 80);
		jDefaultAdmin.setBounds(5, 20, 90, 25);
		jCustomAdmin.setBounds(jDefaultAdmin.getY() + jDefaultAdmin.getWidth() + 1, jDefaultAdmin.getY(), jDefaultAdmin.getWidth(), 25);
		jUserNameLabel.setBounds(25, jDefaultAdmin.getY() + jDefaultAdmin.getHeight() + 5, 65, 25);
		jCustomAdminTF.setBounds(jUserNameLabel.getX() + jUserNameLabel.getWidth() + 3, jUserNameLabel.getY(), 100, 25);
		jSQLClientPanel.setBounds(5, jTitlePanle.getY() + jTitlePanle.getHeight() + 1, 480, 250);
		jSQLCServiceNameLabel.setBounds(10, 20,100,25);
		jServiceNamesCB.setBounds(jSQLCServiceNameLabel.getX()+jSQLCServiceNameLabel.getWidth()+2,jSQLCServiceNameLabel.getY(),125,25);
		jSQLUserNameLabel.setBounds(jSQLCServiceNameLabel.getX(), jSQLCServiceNameLabel.getY()+ jSQLCServiceNameLabel.getHeight() + 3, jSQLCServiceNameLabel.getWidth(), jSQLCServiceNameLabel.getHeight());
		jSQLUserNameTF.setBounds(jServiceNamesCB.getX(), jSQLUserNameLabel.getY(), jServiceNamesCB.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLSYSDBA.setBounds(jSQLUserNameTF.getX() + jSQLUserNameTF.getWidth() + 5, jSQLUserNameTF.getY(),100, jSQLUserNameTF.getHeight());
		jSQLPasswordLabel.setBounds(jSQLUserNameLabel.getX(), jSQLUserNameLabel.getY()+ jSQLUserNameLabel.getHeight() + 3, jSQLUserNameLabel.getWidth(), jSQLUserNameLabel.getHeight());
		jSQLPasswordTF.setBounds(jSQLUserNameTF.getX(), jSQLPasswordLabel.getY(), jSQLUserNameTF.getWidth(), jSQLPasswordLabel.getHeight());

		jSQLCEditButton.setBounds(jServiceNamesCB.getX()+jServiceNamesCB.getWidth() + 3, jServiceNamesCB.getY(), 150, jServiceNamesCB.getHeight());
		jSQLCExportButton.setBounds(jSQLCEditButton.getX()+jSQLCEditButton.getWidth() + 3, jSQLCEditButton.getY(), 80, jServiceNamesCB.getHeight());
		jSQLCImportButton.setBounds(jSQLCExportButton.getX(), jSQLCExportButton.getY()+jSQLCExportButton.getHeight() + 3, jSQLCExportButton.getWidth(), jSQLCExportButton.getHeight());
		
		jSQLCConnectButton.setBounds(jSQLPasswordLabel.getX(),jSQLPasswordLabel.getY()+jServiceNamesCB. getHeight()+3,100,jServiceNamesCB.getHeight());
		jSQLCSaveButton.setBounds(jSQLCConnectButton.getX()+jSQLCConnectButton.getWidth()+3,jSQLCConnectButton.getY(),jSQLCConnectButton.getWidth(),jSQLCConnectButton.getHeight());
		jSQLCDisconnectButton.setBounds(jSQLCSaveButton.getX()+jSQLCSaveButton.getWidth()+3,jSQLCSaveButton.getY(),jSQLCSaveButton.getWidth(),jSQLCSaveButton.getHeight());
			jSQLResultScrollPane.setBounds(jSQLCConnectButton.getX(), jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+5,jSQLClientPanel.getWidth()-20,jSQLClientPanel.getHeight()-(jSQLCConnectButton.getY()+jSQLCConnectButton.getHeight()+10));
	}
}
/*
 * getSettingsPanel will creat the settings panel
 */	
public JPanel getSettingsPanel(){
	// Null layouts make the setBounds calls in resizePanel the only placement, so components have
	// no usable size until resizePanel runs. Every call adds another set of listeners to the
	// static components, so one call per run keeps each click handled once.
	this.setLayout(null);
	jTitlePanle.setLayout(null);
	jRunASAdminPanel.setLayout(null);
	jSQLClientPanel.setLayout(null);
	isFlash.setMnemonic(KeyEvent.VK_L);
	// Ticking starts flash; unticking stops the timer and clears all four backgrounds, with the
	// catch covering the case where no timer exists yet.
	isFlash.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			if(isFlash.isSelected()) {
				flash();
			} else if (!isFlash.isSelected()){
				try {
					stopTimer();
					jSQLCConnectButton.setBackground(null);
					jSQLCDisconnectButton.setBackground(null);
					jSQLCExportButton.setBackground(null);
					jSQLCImportButton.setBackground(null);
				} catch (NullPointerException npe) {
					// the timer may not have been started yet
				}
			}
		}
	});
	// Kept hidden, so the flash toggle can only be used if other code makes it visible.
	isFlash.setVisible(false);
	ButtonGroup bg1 = new ButtonGroup();

	TitledBorder jAdminUserBorder = BorderFactory.createTitledBorder("| Run as Admin |");
	jAdminUserBorder.setTitleJustification(TitledBorder.CENTER);
	jRunASAdminPanel.setBorder(jAdminUserBorder);
	jDisplayFSInAppTitle.setMnemonic(KeyEvent.VK_F);
	jDisplayCPInAppTitle.setMnemonic(KeyEvent.VK_U);
	jDisplayAVInAppTitle.setMnemonic(KeyEvent.VK_R);
	TitledBorder jTitlePanelBorder = BorderFactory.createTitledBorder("[ Application Title ]");
	jTitlePanelBorder.setTitleJustification(TitledBorder.CENTER);
	jTitlePanelBorder.setTitleColor(colors.getMateRed());
	jTitlePanelBorder.setTitleFont(new Font("Tahoma", Font.PLAIN, 13));
	jTitlePanle.setBorder(jTitlePanelBorder);
	jTitlePanle.add(jDisplayAVInAppTitle);
	jTitlePanle.add(jDisplayFSInAppTitle);
	jTitlePanle.add(jDisplayCPInAppTitle);
	
	bg1.add(jDefaultAdmin);
	bg1.add(jCustomAdmin);
	// On the first build neither radio button is selected yet, so Use default is chosen and the
	// field is locked to "Administrator".
	if(!jCustomAdmin.isSelected()) {
		jDefaultAdmin.setSelected(true);
		jCustomAdminTF.setEditable(false);
		jCustomAdminTF.setText("Administrator");
	}
	
	jDefaultAdmin.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			jCustomAdminTF.setEditable(false);
			jCustomAdminTF.setText("Administrator");
		}
	});
	
	jCustomAdmin.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Switching to Custom only unlocks the field; the text stays "Administrator" until the
			// user edits it.
			jCustomAdminTF.setEditable(true);
		}
	});
	
	
	jRunASAdminPanel.add(jDefaultAdmin);
	jRunASAdminPanel.add(jCustomAdmin);
	jRunASAdminPanel.add(jUserNameLabel);
	jRunASAdminPanel.add(jCustomAdminTF);

	// SQL Client
	TitledBorder jSQLClientBorder = BorderFactory.createTitledBorder("[ SQL Client (Oracle) ]");
	jSQLClientBorder.setTitleJustification(TitledBorder.CENTER);
	jSQLClientBorder.setTitleColor(colors.getMateRed());
	jSQLClientBorder.setTitleFont(new Font("Tahoma", Font.PLAIN, 13));
	jSQLClientPanel.setBorder(jSQLClientBorder);
	// The model is a snapshot array of the current service names and does not follow later
	// changes, which is why every path that changes the list builds a new model.
	jServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
	jSQLResultLabel.setEditable(false);
	jSQLResultLabel.setBackground(null);
	jSQLSYSDBA.setMnemonic(KeyEvent.VK_B);
	jSQLSYSDBA.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Mirrors the box into the static flag so other code can read it through isIsSYSDBA.
			setIsSYSDBA(jSQLSYSDBA.isSelected());
		}
	});
	
	jSQLCConnectButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Validates the entry, checks reachability, fills dbCon, connects and shares the
			// connection, in that order; hosts are probed once by isConnectionAvailable and again
			// by testAndSaveConnectionSettings.
			boolean isDBSNOk = false;
			jSQLResultLabel.setForeground(Color.black);
			DBServiceName dbsn = (DBServiceName) jServiceNamesCB.getSelectedItem();
			String host1 = dbsn.getHost1();
			String host2 = dbsn.getHost2();
			// An entry is usable when host1 or host2 is non-null and non-empty; host1 is checked
			// first, so an entry with host1 "" and host2 "h2" passes through the second branch.
			if(host1 != null && host1 != "" && host1.length() != 0 ) {
				isDBSNOk = true;	
			} else if (host2 != null && host2 != "" && host2.length() != 0) {
				isDBSNOk = true;		
			} else {
				isDBSNOk = false;
			}
			if(isDBSNOk) {
				connectTimer();
				// isConnectionAvailable clears the log first, then testAndSaveConnectionSettings
				// writes the "<host> is available." line that the connection result is appended
				// to.
				if(isConnectionAvailable()) {
					testAndSaveConnectionSettings();
					// The SYSDBA flag is read from the checkbox itself rather than from isSYSDBA;
					// both hold the same value after any click.
					String dbConResult = dbCon.createConection(jSQLSYSDBA.isSelected());
					dbCon.setDbConResult(dbConResult);
					jSQLClinetPanel.setDbCon(dbCon);
					jSQLResultLabel.setText(jSQLResultLabel.getText() +"\n"+ dbConResult);
					// Must match, ignoring case, the exact text createConection returns for
					// missing credentials; on a match the log turns red and focus goes to the
					// username if it is empty, otherwise to the password.
					if(dbConResult.equalsIgnoreCase("Enter username and passowrd.")) {
						jSQLResultLabel.setForeground(Color.red);
						if(jSQLUserNameTF.getText().length() == 0 ) {
							jSQLUserNameTF.requestFocus();
							} else {
							jSQLPasswordTF.requestFocus();
						}
					}
				} else {
					jSQLResultLabel.setText("Selected service name is unreachable!");
					jSQLResultLabel.setForeground(Color.red);
				}
				// Reached for reachable and unreachable entries alike, so the timer started above
				// is stopped before the handler returns.
				stopTimer();
			} else {
				jSQLResultLabel.setText("Select a service name first.");
				jServiceNamesCB.requestFocus();
				jSQLResultLabel.setForeground(Color.red);
			}	
		}
	});
	jSQLCConnectButton.setMnemonic(KeyEvent.VK_C);
	jSQLCConnectButton.setForeground(colors.getDarkGreen());
	jSQLCSaveButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Same steps as Connect without the timer; a result of "Connection successful" adds
			// "Settings saved.", meaning the values copied into dbCon by
			// testAndSaveConnectionSettings were accepted.
			boolean isDBSNOk = false;
			jSQLResultLabel.setForeground(Color.black);
			DBServiceName dbsn = (DBServiceName) jServiceNamesCB.getSelectedItem();
			String host1 = dbsn.getHost1();
			String host2 = dbsn.getHost2();
			if(host1 != null && host1 != "" && host1.length() != 0 ) {
				isDBSNOk = true;	
			} else if (host2 != null && host2 != "" && host2.length() != 0) {
				isDBSNOk = true;		
			} else {
				isDBSNOk = false;
			}
			if(isDBSNOk) {
				if(isConnectionAvailable()) {
					testAndSaveConnectionSettings();
					String dbConResult = dbCon.createConection(jSQLSYSDBA.isSelected());
					dbCon.setDbConResult(dbConResult);
					jSQLClinetPanel.setDbCon(dbCon);
					jSQLResultLabel.setText(jSQLResultLabel.getText() +"\n"+ dbConResult);
					if(dbConResult.equalsIgnoreCase("Connection successful")) {
						jSQLResultLabel.setText(jSQLResultLabel.getText() +"\nSettings saved.");
					} else if (dbConResult.equalsIgnoreCase("Enter username and passowrd.")) {
						jSQLResultLabel.setForeground(Color.red);
						if(jSQLUserNameTF.getText().length() == 0 ) {
							jSQLUserNameTF.requestFocus();
							} else {
							jSQLPasswordTF.requestFocus();
						}
					}
				} else {
					jSQLResultLabel.setText("Selected service name is unreachable!");
					jSQLResultLabel.setForeground(Color.red);
				}
			} else {
				jSQLResultLabel.setText("Select a service name first.");
				jServiceNamesCB.requestFocus();
				jSQLResultLabel.setForeground(Color.red);
			}
		}
	});
		
	jSQLCSaveButton.setMnemonic(KeyEvent.VK_S);
	jSQLCSaveButton.setForeground(colors.getDarkBlue());

	jSQLCDisconnectButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// The returned text replaces the log; only "Not conneected.", compared ignoring case,
			// is shown in red.
			String result = dbCon.closeConnection();
			jSQLResultLabel.setText(result);
			if(result.equalsIgnoreCase("Not conneected.")) {
				jSQLResultLabel.setForeground(Color.red);
			} else {
				jSQLResultLabel.setForeground(Color.black);
			}
		}
	});
	jSQLCDisconnectButton.setMnemonic(KeyEvent.VK_D);
	jSQLCDisconnectButton.setForeground(colors.getDarkRed());
	
	jSQLCEditButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Builds a new editor frame on every click.
			editServiceNames();
		}
	});
	jSQLCEditButton.setMnemonic(KeyEvent.VK_N);
	
	jSQLCExportButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			Calendar nowCal = Calendar.getInstance();
			Date now = nowCal.getTime();
			SimpleDateFormat ksdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
			// An empty store gives a warning and no file; otherwise the header lines start with "
			// #", which the importer skips, so an exported file can be read back by Import.
			if(dbSNDA.getDBSNCount() == 0) {
				JOptionPane.showMessageDialog(null, "No service names to export.\nAdd service name(s) first.","Nothing to export!",JOptionPane.WARNING_MESSAGE);
			} else {
				// The raw offset excludes daylight saving. Hours and minutes are split from
				// milliseconds: 19800000 gives 19800000/3600000 = 5 and 330 % 60 = 30, printed
				// "GMT +05:30"; -12600000 gives -3 and the absolute value of -210 % 60, printed
				// "GMT -03:30".
				int offset = nowCal.getTimeZone().getRawOffset();
				String s = "\n # This TNS contents generated by KHS Windows Tool v"+version+"\n #"
						+" Time: "+ksdf.format(now)+" [ "+nowCal.getTimeZone().getDisplayName()+" - "
						+nowCal.getTimeZone().getID()+" ] "+String.format("GMT %+03d:%02d", offset/(1000*60*60), Math.abs(offset/(1000*60)%60))
						+"\n # Total service names: "+dbSNDA.getDBSNCount();
				// The entries follow the header as the text dbSNDA.getTNSForServiceNames returns.
				s += "\n" + dbSNDA.getTNSForServiceNames();
				// The assembled text goes to cCEx.saveTextFile together with the messages it
				// shows.
				cCEx.saveTextFile(s,"Export Service Names to File","Click to Export Service Names!","Error: Output has no data!","Service names successfuly exported");
			}
		}
	});
	jSQLCExportButton.setMnemonic(KeyEvent.VK_X);
	
	jSQLCImportButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			Calendar nowCal = Calendar.getInstance();
			Date now = nowCal.getTime();
			SimpleDateFormat ksdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
			String importLog = "---------------------\nNew import\nTime: "+ksdf.format(now)+"\n";
			JFileChooser chooser = new JFileChooser();
			// The chooser opens in the working directory and accepts files only.
			chooser.setCurrentDirectory(new java.io.File("."));
			chooser.setDialogTitle("Select TNS File to Import");
			chooser.setDialogType(JFileChooser.OPEN_DIALOG);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			chooser.setApproveButtonText("Open");
			chooser.setApproveButtonMnemonic('O');
			chooser.setApproveButtonToolTipText("Open seelcted file");
				FileFilter AllFilesFilter = chooser.getFileFilter();
			// Removing the accept-all filter leaves only the two extension filters; the second
			// setFileFilter call makes the .ora/.tns filter the one selected at first, and both
			// remain choosable.
			chooser.removeChoosableFileFilter(AllFilesFilter);
				FileNameExtensionFilter fFilter = new FileNameExtensionFilter("Text Files (*.txt)","txt");
				FileNameExtensionFilter fFilter2 = new FileNameExtensionFilter("ORA Files(*.ora; *.tns)","ora","tns");
			chooser.setFileFilter(fFilter);
			chooser.setFileFilter(fFilter2);
			chooser.showOpenDialog(null);
			File selectedFile = chooser.getSelectedFile();
			// A null selection, as after closing the dialog without choosing, ends the import with
			// nothing read.
			if(selectedFile == null) {
				return;
			}
			String SavedFilePath = selectedFile.getAbsolutePath();
			// The log goes next to the imported file with ".importLog" appended to its full name,
			// so "tns.ora" becomes "tns.ora.importLog".
			String SavedLogPath = SavedFilePath +".importLog";
			importLog += "Path: "+SavedFilePath+"\n";
			StringBuilder contents = new StringBuilder();
			try {
				// Blank lines and lines whose trimmed text starts with "#" are dropped; the rest
				// are appended untrimmed and without separators, since readLine removes line
				// endings, giving one long string.
				BufferedReader input = new BufferedReader(new FileReader(selectedFile));
				try {
					String line = null;
					while((line=input.readLine()) != null) {
						if(line.length() == 0) {
							continue;
						} else {
							    String l = line.trim();
				    			if(l.startsWith("#")) {
				    				continue;
				    			} else {
									contents.append(line);
				    			}
						}
					}
				} finally {
					input.close();
				}
			} catch (IOException ieo) {
				// A read error is shown, and parsing goes on with whatever lines were read before
				// it.
				JOptionPane.showMessageDialog(null,ieo);
			}
			int no_sn = 0;
			String SNs = "";
			String sn_ = "";
			String sn_con = "";
			int con_idx_a =0;
			int con_idx_b =0;
			int no_of_impoeted_sns = 0;
			String scon = contents.toString().replaceAll("\n", "");
			// Removing every space turns "SERVICE_NAME = svc" into "SERVICE_NAME=svc", which the
			// fixed offsets below rely on; tabs are not removed.
			scon = scon.replaceAll(" ", "");
			scon = scon.replaceAll(System.getProperty("line.separator"),"");
			importLog += "Processed contents: "+scon+"\n";
			// The search ignores case; a first match at index 0, or none at all (-1), skips the
			// loop, so the file imports nothing.
			int snn = scon.toUpperCase().indexOf("SERVICE_NAME");
			importLog += "Index of SERVICE_NAME = " + snn+"\n";
			if(snn > 0) {
				sn_ = scon.substring(snn).trim();
			}
			// each pass cuts one entry from the previous end index up to just past its SERVICE_NAME value
			while(snn > 0) {
				if(no_sn > 0) { SNs += "\n";}
					// 12 is the length of "SERVICE_NAME". With scon
					// "A=(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=svc)))",
					// sn_a is "=svc)))", idx_a is 1, sn_b is "svc)))" and idx_b is 4.
					String sn_a = sn_.substring(12);
					importLog += "sn_a = "+sn_a+"\n";
					int idx_a = sn_a.indexOf("=")+1;
					importLog += "idx_a = "+idx_a+"\n";
				String sn_b = sn_a.substring(idx_a);
					importLog += "sn_b = "+sn_b+"\n";
					int idx_b = sn_b.indexOf(")")+1;
					importLog += "idx_b = "+idx_b+"\n";
				// idx_b is counted in sn_b but used in sn_a; with spaces removed the "=" follows
				// SERVICE_NAME directly, so idx_a is 1 and the +1 in idx_b makes both ends line
				// up: sn_a.substring(1, 4) is "svc".
				String sn_n = sn_a.substring(idx_a,idx_b);
					importLog += "sn_n = "+sn_n+"\n";
					SNs += sn_n; no_sn++;
					importLog += "no_sn = "+no_sn+"\n";
				// sdx_aa, sdx_ab and their indexes only feed importLog.
				String sdx_aa = sn_b.substring(idx_b);
					importLog += "sdx_aa = "+sdx_aa+"\n";
					int idx_aa = sdx_aa.indexOf(")")+1;
					importLog += "idx_aa = "+idx_aa+"\n";
				String sdx_ab = sdx_aa.substring(idx_aa);
					importLog += "sdx_ab = "+sdx_ab+"\n";
					int idx_ab = sdx_ab.indexOf(")")+1;
					importLog += "idx_ab = "+idx_ab+"\n";
				// Uppercasing the name matches the uppercased scon searched below, so the case
				// used in the file does not matter.
				String st_sn = "SERVICE_NAME=" + sn_n.toUpperCase();
					importLog += "st_sn = "+st_sn+"\n";
					// "SERVICE_NAME=<name>" is searched from where this entry starts, so two
					// entries with the same service name each find their own.
					int iidx = scon.toUpperCase().indexOf(st_sn, con_idx_a) + st_sn.length();
					importLog += "iidx = "+iidx+"\n";					
					// Three characters past the name cover the closing parentheses of
					// SERVICE_NAME, CONNECT_DATA and DESCRIPTION in the example, so the slice from
					// con_idx_a is the whole entry "A=(...(SERVICE_NAME=svc)))"; an entry nested
					// differently after its service name is cut at a different point.
					con_idx_b = iidx + 3;
					importLog += "con_idx_b = "+con_idx_b+"\n";					
// Clamping keeps substring inside scon when the last entry ends less than three characters after
// its name.
if(con_idx_b > scon.length()) { con_idx_b = scon.length();}
if(con_idx_b <= scon.length()) {
	sn_con = scon.substring(con_idx_a,con_idx_b);
	importLog += "sn_con sub ("+con_idx_a+","+con_idx_b+"\n";
	importLog += "sn_con = "+sn_con+"\n";
	// A false result, for an existing name or an unparsable slice, adds the slice to the log and
	// writes the whole log so far through saveTextToFile; if every entry imports, no log file is
	// written.
	if(importServiceName(sn_con)) {
		no_of_impoeted_sns++;
		importLog += "no_of_impoeted_sns = "+no_of_impoeted_sns+"\n";					
	} else {
		importLog += sn_con + " not imported\n";
		cCEx.saveTextToFile(importLog,SavedLogPath);
	}
}
					// sn_b starts at the current name's value, so the next SERVICE_NAME found
					// there lies past index 0, and the loop ends only when none is left (-1).
					snn = sn_b.toUpperCase().indexOf("SERVICE_NAME");
					importLog += "New snn = "+snn+" [extracted from "+ sn_b+"]\n";
					// The next entry's slice starts where this one ended.
					con_idx_a = con_idx_b;
					if(snn > 0) {
						sn_ = sn_b.substring(snn).trim();
					}
			}
				// Found counts every SERVICE_NAME processed and imported only those
				// importServiceName added, so duplicate names count as found but not imported.
				JOptionPane.showMessageDialog(null,"No of service names found = " + no_sn+"\nNo of service names impoerted = " + no_of_impoeted_sns );
			
		}
	});
	jSQLCImportButton.setMnemonic(KeyEvent.VK_M);
	
	
	jENewButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Selecting index 0 fires the editor combo's action listeners, so fetchSN loads the
			// first entry and sets the buttons from its service name.
			jEServiceNamesCB.setSelectedIndex(0);
		}
	});
	jENewButton.setMnemonic(KeyEvent.VK_N);
	
	
	jEAddButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Passes the raw field texts; all checks happen in addServiceName.
			addServiceName(jEServiceNameTF.getText(),jEDBNameTF.getText(),jEDBHost1TF.getText(),jEDBHost2TF.getText(),jEDBPortTF.getText(),jEDBProtocolTF.getText());
		}
	});
	jEAddButton.setMnemonic(KeyEvent.VK_A);
	
	
	jESaveButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Passes the raw field texts to modifyServiceName, which looks the entry up by the
			// service name field.
			modifyServiceName(jEServiceNameTF.getText(),jEDBNameTF.getText(),jEDBHost1TF.getText(),jEDBHost2TF.getText(),jEDBPortTF.getText(),jEDBProtocolTF.getText());
		}
	});
	jESaveButton.setMnemonic(KeyEvent.VK_S);
	// Save and Delete start disabled; fetchSN enables them once a named entry is selected.
	jESaveButton.setEnabled(false);
	
	
	jEDeleteButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			// Deletes the entry selected in the editor combo, not the one in the client section.
			deleteSN((DBServiceName) jEServiceNamesCB.getSelectedItem());
		}
	});
	jEDeleteButton.setMnemonic(KeyEvent.VK_D);
	jEDeleteButton.setEnabled(false);	
	
	// Only the client-section components are added here; this panel itself receives the title
	// panel, isFlash and the client panel.
	jSQLClientPanel.add(jSQLCServiceNameLabel);
	jSQLClientPanel.add(jServiceNamesCB);
	jSQLClientPanel.add(jSQLCEditButton);
	jSQLClientPanel.add(jSQLCExportButton);
	jSQLClientPanel.add(jSQLCImportButton);
	jSQLClientPanel.add(jSQLUserNameLabel);
	jSQLClientPanel.add(jSQLUserNameTF);
	jSQLClientPanel.add(jSQLSYSDBA);
	jSQLClientPanel.add(jSQLPasswordLabel);
	jSQLClientPanel.add(jSQLPasswordTF);
	jSQLClientPanel.add(jSQLResultScrollPane);
	jSQLClientPanel.add(jSQLCConnectButton);
	jSQLClientPanel.add(jSQLCSaveButton);
	jSQLClientPanel.add(jSQLCDisconnectButton);
	this.add(jTitlePanle);
	this.add(isFlash);
	this.add(jSQLClientPanel);
	// Returns this same instance, so callers embed the panel that resizePanel sizes.
	return this;
	}

/**
 * importServiceName parses one TNS entry and adds it if its name is not taken yet.
 * @param snContent the TNS entry text
 * @return true if the service name was added
 */
private boolean importServiceName(String snContent) {
	// Every field is found by searching an uppercased copy for "KEY=" and reading up to the next
	// ")"; the positions carry over to snContent because uppercasing ASCII text keeps its length.
	// A missing ")" makes substring(0, -1) throw, and the catch turns that into false.
	try {
		// The alias before the first "=" becomes the service name: "A=(DESCRIPTION=..." gives "A".
		int idx_a1 =  snContent.indexOf("=");
		String snName =  snContent.substring(0,idx_a1);
		
		int prot_idx_a = snContent.toUpperCase().indexOf("PROTOCOL=") + "PROTOCOL=".length();
		String prot_temp =  snContent.substring(prot_idx_a);
		int prot_idx_b =  prot_temp.indexOf(")");
		String snProtocol =  prot_temp.substring(0,prot_idx_b);
		
		int port_idx_a = snContent.toUpperCase().indexOf("PORT=") + "PORT=".length();
		String port_temp =  snContent.substring(port_idx_a);
		int port_idx_b =  port_temp.indexOf(")");
		String snPort =  port_temp.substring(0,port_idx_b);
		
		// The SERVICE_NAME value is stored as the entry's database name, the second constructor
		// argument, the same position addServiceName uses for dbName.
		int db_idx_a = snContent.toUpperCase().indexOf("SERVICE_NAME=") + "SERVICE_NAME=".length();
		String db_temp =  snContent.substring(db_idx_a);
		int db_idx_b =  db_temp.indexOf(")");
		String snDB =  db_temp.substring(0,db_idx_b);
		
		String host1 = null;		
		String host2 = null;
		
		// ADDRESS_LIST found after index 0 selects the two-host path; otherwise only the first
		// HOST= is read.
		int no_of_hosts_idx = snContent.toUpperCase().indexOf("ADDRESS_LIST=");
		int no_of_hosts=0;
		/**
		 * if no address list (no_of_hosts_idx < 0)
		 * number of hosts is 1.
		 */
		if(no_of_hosts_idx > 0) {
			no_of_hosts = 2;
		} else {
			no_of_hosts = 1;
		}
		
		if(no_of_hosts == 1) {
			int host1_idx_a = snContent.toUpperCase().indexOf("HOST=") + "HOST=".length();
			String host1_temp =  snContent.substring(host1_idx_a);
			int host1_idx_b =  host1_temp.indexOf(")");
			String snHost1 =  host1_temp.substring(0,host1_idx_b);
			host1 = snHost1;
		} else {
			// host1 is the first HOST= value in the entry, and host1_temp starts right after that
			// "HOST=".
			int host1_idx_a = snContent.toUpperCase().indexOf("HOST=") + "HOST=".length();
			String host1_temp =  snContent.substring(host1_idx_a);
			int host1_idx_b =  host1_temp.indexOf(")");
			String snHost1 =  host1_temp.substring(0,host1_idx_b);
			host1 = snHost1;
			
			// The second HOST= is searched only after the first host, so host2 is the next HOST=
			// value; a list with a single host leaves host2 unset.
			if(host1_temp.toUpperCase().indexOf("HOST=") >= 0) {
			int host2_idx_a = host1_temp.toUpperCase().indexOf("HOST=") + "HOST=".length();
			String host2_temp =  host1_temp.substring(host2_idx_a);
			int host2_idx_b =  host2_temp.indexOf(")");
			String snHost2 =  host2_temp.substring(0,host2_idx_b);
			host2 = snHost2;
			}
		}
		
		// An existing alias leaves the store untouched and returns false. Otherwise both combo
		// models are rebuilt, and selecting index 0 in the editor combo runs fetchSN once the
		// editor has registered its listener.
		if(isServiceNameExist(snName)) {
			return false;
		} else {
			dbSNDA.addNew(new DBServiceName(snName, snDB, host1, host2, snPort, snProtocol));
			jEServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
			jEServiceNamesCB.setSelectedIndex(0);
			jServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
			return true;
		}
	} catch(StringIndexOutOfBoundsException siobe) {
		return false;
	}
	
}	
/*
 * testAndSaveConnectionSettings picks the first reachable host of the selected service name and saves the connection settings.
 */
	public void testAndSaveConnectionSettings() {
		// Clears the log, then picks host1 if it is set and reachable, else host2 under the same
		// test. Database and port come from the entry, user and password from the fields, with the
		// password char array turned into a String. If neither host qualifies, dbCon keeps its
		// earlier values and the log reads "<service name> is unreachable."
		jSQLResultLabel.setText("");
		DBServiceName dbsn = (DBServiceName) jServiceNamesCB.getSelectedItem();
		String host1 = dbsn.getHost1();
		String host2 = dbsn.getHost2();
		if(host1 != null && host1 != "" && host1.length() != 0 ) {
			 if(dbCon.isHostReachable(host1)) {
					dbCon.setHost(host1);
					dbCon.setDatabase(dbsn.getDataBase());
					dbCon.setPort(dbsn.getPort());
					dbCon.setUser(jSQLUserNameTF.getText());
					dbCon.setPass(new String(jSQLPasswordTF.getPassword()));
					jSQLResultLabel.setText(dbsn.getHost1()+" is available.");
			} else {
				if(host2 != null && host2 != "" && host2.length() != 0 ) {
					if(dbCon.isHostReachable(host2)) {
						dbCon.setHost(host2);
						dbCon.setDatabase(dbsn.getDataBase());
						dbCon.setPort(dbsn.getPort());
						dbCon.setUser(jSQLUserNameTF.getText());
						dbCon.setPass(new String(jSQLPasswordTF.getPassword()));
						jSQLResultLabel.setText(dbsn.getHost2()+" is available.");
					} else {
						jSQLResultLabel.setText(dbsn.getServiceName()+" is unreachable.");
					}
				} else {
					jSQLResultLabel.setText(dbsn.getServiceName()+" is unreachable.");
				}
			}
		} else if (host2 != null && host2 != "" && host2.length() != 0) {
			if(dbCon.isHostReachable(host2)) {
				dbCon.setHost(host2);
				dbCon.setDatabase(dbsn.getDataBase());
				dbCon.setPort(dbsn.getPort());
				dbCon.setUser(jSQLUserNameTF.getText());
				dbCon.setPass(new String(jSQLPasswordTF.getPassword()));
				jSQLResultLabel.setText(dbsn.getHost2()+" is available.");
			} else {
				jSQLResultLabel.setText(dbsn.getServiceName()+" is unreachable.");
			}
		} else {
			jSQLResultLabel.setText(dbsn.getServiceName()+" is unreachable.");
		}
	}
	
/*
 * isConnectionAvailable will check connection vailability.
 */
	public boolean isConnectionAvailable() {
		// Same host order as testAndSaveConnectionSettings but only reports the outcome: true as
		// soon as host1, or failing that host2, is set and reachable. It also clears the log.
		boolean result = false;
		jSQLResultLabel.setText("");
		DBServiceName dbsn = (DBServiceName) jServiceNamesCB.getSelectedItem();
		String host1 = dbsn.getHost1();
		String host2 = dbsn.getHost2();
		if(host1 != null && host1 != "" && host1.length() != 0 ) {
			 if(dbCon.isHostReachable(host1)) {
					result = true;
			} else {
				if(host2 != null && host2 != "" && host2.length() != 0 ) {
					if(dbCon.isHostReachable(host2)) {
						result = true;
					} else {
						result = false;
					}
				} else {
					result = false;
				}
			}
		} else if (host2 != null && host2 != "" && host2.length() != 0) {
			if(dbCon.isHostReachable(host2)) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Only stores the value; the layout changes when resizePanel is next called.
	 */
	public static void setFrameSize(String frameSize){
		SettingsPanel.frameSize = frameSize;
	}

/*
 * editServiceNames will open a new frame for editing service names.
 */
	public void editServiceNames() {
		// Builds a new 410 by 310 frame on every call, but the fields and buttons are the shared
		// static components, so adding them to the new panel moves them out of any earlier editor
		// frame.
		JFrame jESNFrame = new JFrame();
		JPanel jESNPanel = new JPanel();
		
		FramePositioner fp = new FramePositioner();
		int sw = fp.getScreenWidth();
		int sh = fp.getScreenHeight();
		int fw = 400;
		int fh = 300;
		
		jESNFrame.getContentPane().setLayout(null);
		jESNFrame.setSize(fw+10,fh+10);
		jESNFrame.setTitle("Service Names Editor");
		fp.centerFrameOnScreen(jESNFrame);
		jESNFrame.setResizable(false);
		jESNPanel.setSize(fw,fh);
		jESNPanel.setLayout(null);
		// Default port and protocol; with a non-empty list they are overwritten when the selection
		// at the end of this method runs fetchSN.
		jEDBPortTF.setText("1521");
		jEDBProtocolTF.setText("TCP");
		
		// Rows step 28 pixels from y 5: service names 5, service name 33, database 61, host 1 89,
		// host 2 117, port 145, protocol 173; buttons sit 40 pixels below the last row at y 238,
		// at x 32, 117, 202 and 287.
		jEServiceNameCBLabel.setBounds(75, 5, 100, 25);
		jEServiceNamesCB.setBounds(jEServiceNameCBLabel.getX() + jEServiceNameCBLabel.getWidth(), 5, 150, 25);
		jEServiceNameLabel.setBounds(5, jEServiceNameCBLabel.getY() + jEServiceNameCBLabel.getHeight() + 3 , 130, 25);
		jEServiceNameTF.setBounds(jEServiceNameLabel.getX() + jEServiceNameLabel.getWidth() , jEServiceNameLabel.getY(), 180, 25);
		jEDBNameLabel.setBounds(5, jEServiceNameLabel.getY() + jEServiceNameLabel.getHeight() + 3 , 130, 25);
		jEDBNameTF.setBounds(jEDBNameLabel.getX() + jEDBNameLabel.getWidth() , jEDBNameLabel.getY(), 180, 25);
		jEDBHost1Label.setBounds(5, jEDBNameLabel.getY() + jEDBNameLabel.getHeight() + 3 , 130, 25);
		jEDBHost1TF.setBounds(jEDBHost1Label.getX() + jEDBHost1Label.getWidth() , jEDBHost1Label.getY(), 180, 25);
		jEDBHost2Label.setBounds(5, jEDBHost1Label.getY() + jEDBHost1Label.getHeight() + 3 , 130, 25);
		jEDBHost2TF.setBounds(jEDBHost2Label.getX() + jEDBHost2Label.getWidth() , jEDBHost2Label.getY(), 180, 25);
		jEDBPortLabel.setBounds(5, jEDBHost2Label.getY() + jEDBHost2Label.getHeight() + 3 , 130, 25);
		jEDBPortTF.setBounds(jEDBPortLabel.getX() + jEDBPortLabel.getWidth() , jEDBPortLabel.getY(), 80, 25);
		jEDBProtocolLabel.setBounds(5, jEDBPortLabel.getY() + jEDBPortLabel.getHeight() + 3 , 130, 25);
		jEDBProtocolTF.setBounds(jEDBProtocolLabel.getX() + jEDBProtocolLabel.getWidth() , jEDBProtocolLabel.getY(), 80, 25);
		jENewButton.setBounds(32, jEDBProtocolTF.getY() + jEDBProtocolTF.getHeight() + 40, 80, 25);
		jEAddButton.setBounds(jENewButton.getX() + jENewButton.getWidth() +5, jENewButton.getY(), 80, 25);
		jESaveButton.setBounds(jEAddButton.getX() + jEAddButton.getWidth() + 5 , jENewButton.getY(), 80, 25);
		jEDeleteButton.setBounds(jESaveButton.getX() + jESaveButton.getWidth() + 5 , jESaveButton.getY(), 80, 25);
		
		jEServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
		// This selection happens before this call's listener is added and the one below after it,
		// so fetchSN fills the fields from the entry at the same index as the client-section
		// selection.
		jEServiceNamesCB.setSelectedIndex(0);
		// Each call adds one more listener to the shared combo, so after several opens fetchSN
		// runs once per listener on every selection.
		jEServiceNamesCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				fetchSN();
			}
		});
		jEServiceNamesCB.setSelectedIndex(jServiceNamesCB.getSelectedIndex());
		jESNPanel.add(jEServiceNameCBLabel);
		jESNPanel.add(jEServiceNamesCB);
		jESNPanel.add(jEServiceNameLabel);
		jESNPanel.add(jEServiceNameTF);
		jESNPanel.add(jEDBNameLabel);
		jESNPanel.add(jEDBNameTF);
		jESNPanel.add(jEDBHost1Label);
		jESNPanel.add(jEDBHost1TF);
		jESNPanel.add(jEDBHost2Label);
		jESNPanel.add(jEDBHost2TF);
		jESNPanel.add(jEDBPortLabel);
		jESNPanel.add(jEDBPortTF);
		jESNPanel.add(jEDBProtocolLabel);
		jESNPanel.add(jEDBProtocolTF);
		jESNPanel.add(jENewButton);
		jESNPanel.add(jEAddButton);
		jESNPanel.add(jESaveButton);
		jESNPanel.add(jEDeleteButton);
		// No close operation is set, so closing the frame uses the JFrame default of hiding it.
		jESNFrame.add(jESNPanel);
		jESNFrame.setVisible(true);
	}
/*
 * fetchSN will fetch a service name
 */
	@SuppressWarnings("static-access")
	private void fetchSN() {
		// Copies all six values of the selected entry into the text fields, then enables Save and
		// Delete and disables Add for an entry with a service name, or the reverse otherwise.
		DBServiceName dbsn = (DBServiceName) jEServiceNamesCB.getSelectedItem();
		String sSN = dbsn.getServiceName();
		jEServiceNameTF.setText(dbsn.getServiceName());
		jEDBNameTF.setText(dbsn.getDataBase());
		jEDBHost1TF.setText(dbsn.getHost1());
		jEDBHost2TF.setText(dbsn.getHost2());
		jEDBPortTF.setText(dbsn.getPort());
		jEDBProtocolTF.setText(dbsn.getProtocol());
		if (sSN != "" && sSN != null) {
			jESaveButton.setEnabled(true);
			jEDeleteButton.setEnabled(true);
			jEAddButton.setEnabled(false);
		} else {
			jESaveButton.setEnabled(false);
			jEDeleteButton.setEnabled(false);
			jEAddButton.setEnabled(true);
		}
	}
	
/*
 * refreshSNCB will refresh and reload the Service Names drop down list.
 */
	public void refreshSNCB() {
		// Rebuilds only the client-section list, from a fresh snapshot of the store.
		jServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
	}
	
/*
 * deleteSN is used for delete service names.
 */
	private void deleteSN(DBServiceName dbSN) {
		// Asks for confirmation first; after removal both lists are rebuilt and fetchSN reloads
		// the fields from the entry the new editor model selects, which is the first one.
		String sSN = dbSN.getServiceName();
		if(sSN != "" && sSN != null) {
			int option = JOptionPane.showConfirmDialog(null, "Delete ["+sSN+"]?\nAre you sure?", "Delete ["+sSN+"] Service Name Confirmation!", JOptionPane.YES_NO_OPTION);
			// Choosing No or closing the dialog leaves the entry in place.
			if(option == JOptionPane.YES_OPTION) {
			dbSNDA.removeServiceName(dbSN);
			jEServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
			jServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
			fetchSN();
			JOptionPane.showMessageDialog(null, "[ "+sSN+" ] deleted!");
			}
		} else {
			JOptionPane.showMessageDialog(null, "Could not delete the service name!","No Service Name to Delete!",JOptionPane.WARNING_MESSAGE);
		}
	}
	
/*
 * addServiceName is used to add service names
 */
	private void addServiceName(String serviceName, String dbName, String host1, String host2,	String port, String protocol) {
		// Checks run in order and the first failure shows a warning, moves focus to that field and
		// saves nothing: duplicate name, empty service name, empty database name, both hosts
		// empty, empty port, empty protocol. One host is enough, so host1 "" with host2 "h2"
		// passes.
		boolean ex = isServiceNameExist(serviceName);
		if(!ex){
			if(serviceName.equals(null) || serviceName == null || serviceName == "" || serviceName.length() == 0) {
				JOptionPane.showMessageDialog(null, "Service Name cannot be null.","Service Name is Null", JOptionPane.WARNING_MESSAGE);
				jEServiceNameTF.requestFocus();
			} else {
				if(dbName == null || dbName == "" || dbName.length() == 0) {
					JOptionPane.showMessageDialog(null, "Database Name cannot be null.","Database Name is Null", JOptionPane.WARNING_MESSAGE);
					jEDBNameTF.requestFocus();
				} else {
					if((host1 == null || host1 == "" || host1.length() == 0) && (host2 == null || host2 == "" || host2.length() == 0)) {
						JOptionPane.showMessageDialog(null, "Enter at least one host (host1 or host2).","No Host Provided", JOptionPane.WARNING_MESSAGE);
						jEDBHost1TF.requestFocus();
					} else {
						if(port == null || port == "" || port.length() == 0) {
							JOptionPane.showMessageDialog(null, "Port cannot be null. default is [1521].","Port is Null", JOptionPane.WARNING_MESSAGE);
							jEDBPortTF.requestFocus();
						} else {
							if(protocol == null || protocol == "" || protocol.length() == 0) {
								JOptionPane.showMessageDialog(null, "Protocol cannot be null. default is [TCP].","Protocol is Null", JOptionPane.WARNING_MESSAGE);
								jEDBProtocolTF.requestFocus();
							} else {
								// On success the entry is stored, both lists are rebuilt and the
								// editor list goes back to index 0, which runs fetchSN.
								dbSNDA.addNew(new DBServiceName(serviceName, dbName, host1, host2, port, protocol));
								JOptionPane.showMessageDialog(null, "[ "+serviceName+" ] added");
								jEServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
								jEServiceNamesCB.setSelectedIndex(0);
								jServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
							}
						}
					}
				}
			}
		} else {
			JOptionPane.showMessageDialog(null, "[ "+serviceName+" ] already exists. Please choose a different name.", "Service Name Exists", JOptionPane.WARNING_MESSAGE);
		}
	}
/*
 * modifyServiceName is used for modifying a service name.
 */
	private void modifyServiceName(String serviceName, String dbName, String host1, String host2,	String port, String protocol) {
		// Same checks as addServiceName, but the name must already exist because it is the key
		// used to find the entry; editing the service name field therefore cannot rename an entry.
		boolean ex = isServiceNameExist(serviceName);
		if(ex){
			if(serviceName.equals(null) || serviceName == null || serviceName == "" || serviceName.length() == 0) {
				JOptionPane.showMessageDialog(null, "Service Name cannot be null.","Service Name is Null", JOptionPane.WARNING_MESSAGE);
				jEServiceNameTF.requestFocus();
			} else {
				if(dbName == null || dbName == "" || dbName.length() == 0) {
					JOptionPane.showMessageDialog(null, "Database Name cannot be null.","Database Name is Null", JOptionPane.WARNING_MESSAGE);
					jEDBNameTF.requestFocus();
				} else {
					if((host1 == null || host1 == "" || host1.length() == 0) && (host2 == null || host2 == "" || host2.length() == 0)) {
						JOptionPane.showMessageDialog(null, "Enter at least one host (host1 or host2).","No Host Provided", JOptionPane.WARNING_MESSAGE);
						jEDBHost1TF.requestFocus();
					} else {
						if(port == null || port == "" || port.length() == 0) {
							JOptionPane.showMessageDialog(null, "Port cannot be null. default is [1521].","Port is Null", JOptionPane.WARNING_MESSAGE);
							jEDBPortTF.requestFocus();
						} else {
							if(protocol == null || protocol == "" || protocol.length() == 0) {
								JOptionPane.showMessageDialog(null, "Protocol cannot be null. default is [TCP].","Protocol is Null", JOptionPane.WARNING_MESSAGE);
								jEDBProtocolTF.requestFocus();
							} else {
								// The entry found by name gets its other five values set, the
								// lists are rebuilt, and dbSNDA.modifySN is then handed the
								// changed entry.
								DBServiceName dbSN = dbSNDA.getServiceNamebySN(serviceName);
								dbSN.setDataBase(dbName);
								dbSN.setHost1(host1);
								dbSN.setHost2(host2);
								dbSN.setPort(port);
								dbSN.setProtocol(protocol);
								JOptionPane.showMessageDialog(null, "[ "+serviceName+" ] modified");
								jEServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
								jEServiceNamesCB.setSelectedIndex(0);
								jServiceNamesCB.setModel(new DefaultComboBoxModel(dbSNDA.getServiceNames().toArray()));
								dbSNDA.modifySN(dbSN);
							}
						}
					}
				}
			}
		} else {
			JOptionPane.showMessageDialog(null, "[ "+serviceName+" ] already exists. Please choose a different name.", "Service Name Exists", JOptionPane.WARNING_MESSAGE);
		}
	}
	
/*
 * isServiceNameExist will check whether a service names is there or not. (to avoid ducplicate names)
 */
	public boolean isServiceNameExist(String servicerName) {
		try {
			// A found entry is non-null, and equals(null) on it is false, giving true; if the
			// lookup yields null, calling equals on it throws NullPointerException, which the
			// catch turns into false.
			DBServiceName dbSN = dbSNDA.getServiceNamebySN(servicerName);
			if(dbSN.equals(null) ) {
				return false;
			} else {
				return true;
			}
		} catch (NullPointerException npe) {
			return false;
		}
	}
	
/**
 * SET/GET Methods
 */
	
public static String getFrameSize() {
		return frameSize;
	}

/**
 * Overwrites the field even while Use default is selected; the default handler restores
 * "Administrator" only when that radio button is clicked.
 */
public static void setJCustomAdmin(String userName) {
	jCustomAdminTF.setText(userName);
}

public static String getJCustomAdmin() {
	return jCustomAdminTF.getText();
}

/**
 * Handlers read this static field at click time, so they use whatever combo was last set here, not
 * necessarily the one added to the panel.
 */
public static void setJServiceNamesCB(JComboBox jServiceNamesCB) {
	SettingsPanel.jServiceNamesCB = jServiceNamesCB;
}

/**
 * Returns the selected DBServiceName rather than the combo itself.
 */
public static DBServiceName getJServiceNamesCB() {
	return (DBServiceName) jServiceNamesCB.getSelectedItem();
}

/**
 * As with the combo, handlers read the username field at click time, so a field set here is the
 * one they use.
 */
public static void setJSQLUserNameTF(JTextField jSQLUserNameTF) {
	SettingsPanel.jSQLUserNameTF = jSQLUserNameTF;
}

public static String getJSQLUserNameTF() {
	return jSQLUserNameTF.getText();
}

public static void setJSQLPasswordTF(JPasswordField jSQLPasswordTF) {
	SettingsPanel.jSQLPasswordTF = jSQLPasswordTF;
}

/**
 * Builds a String from the password field's char array.
 */
public static String getJSQLPasswordTF() {
	return new String(jSQLPasswordTF.getPassword());
}

/**
 * Handlers use whichever connection this field holds when they run.
 */
public static void setDbCon(DBConnection dbCon) {
	SettingsPanel.dbCon = dbCon;
}

public static DBConnection getDbCon() {
	return dbCon;
}

public static void setIsSYSDBA(boolean isSYSDBA) {
	SettingsPanel.isSYSDBA = isSYSDBA;
}

public static boolean isIsSYSDBA() {
	return isSYSDBA;
}

/**
 * Connect and Save pass dbCon to whichever panel this field holds at that moment.
 */
public static void setJSQLClinetPanel(SQLClinetPanel jSQLClinetPanel) {
	SettingsPanel.jSQLClinetPanel = jSQLClinetPanel;
}

public static SQLClinetPanel getJSQLClinetPanel() {
	return jSQLClinetPanel;
}

public static void setVersion(String version) {
	SettingsPanel.version = version;
}

public static String getVersion() {
	return version;
}

/**
 * Also written by the timer listeners on every tick, so a value set here is overwritten while a
 * timer runs.
 */
public static void setInterval(int interval) {
	SettingsPanel.interval = interval;
}

public static int getInterval() {
	return interval;
}
}
