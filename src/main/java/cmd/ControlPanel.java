/*
 * A Swing panel of ten buttons, each of which hands a Windows "control" command string to a shared
 * CMDCommandExecuter when clicked. getjKHSControlPanel first calls resizePanel, then switches to
 * absolute positioning, labels each button, attaches its listener, adds all ten and returns the
 * panel itself. resizePanel reads the screen size from FramePositioner and the static frameSize to
 * choose one of four layouts. In each layout, every button is placed relative to buttons placed
 * before it. The buttons, the executer and the size setting are all static, so every instance of
 * the panel shares them.
 */
package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ControlPanel extends JPanel {
	
	/**
	 * Compared case-insensitively against "Small", "Medium", "Big" and "Full Screen"; any other
	 * value matches no branch in resizePanel, so no bounds are set.
	 */
	private static String frameSize 				= "Medium";
	/**
	 * One executer shared by every button listener and by every instance of this panel.
	 */
	private static CMDCommandExecuter cEx  			= new CMDCommandExecuter();
	/**
	 * Static, so every ControlPanel instance works on these same button objects.
	 */
	private static JButton jCPEeaseOfAccess			= new JButton();
	private static JButton jCPActionCenter			= new JButton();
	private static JButton jCPAdminTools			= new JButton();
	private static JButton jCPProgsAndFeatures		= new JButton();
	private static JButton jCPWinUpdate				= new JButton();
	private static JButton jCPAutoplay				= new JButton();
	private static JButton jCPBitLocker				= new JButton();
	private static JButton jCPCredentialMgr			= new JButton();
	private static JButton jCPDateTime				= new JButton();
	private static JButton jCPDefaultProgs			= new JButton();

	private static final long serialVersionUID = 1L;
	
	public void resizePanel()
	{
		// Only the screen width and height are read from this positioner.
		FramePositioner fPos = new FramePositioner();
		int sw = fPos.getScreenWidth(),
			sh = fPos.getScreenHeight(),
			fw, fh;
		
		if(frameSize.equalsIgnoreCase("Small"))
		{
			// The division runs before the multiplication, so the percentage is taken of the
			// truncated hundreds; for sw = 1920 this gives 19*45 = 855, not 864.
			fw = (sw/100)*45;
			fh = (sh/100)*45;
			
			// Small is the only windowed size that also trims 15 from the panel width; all three
			// windowed sizes trim 25 from the height.
			this.setBounds(0, 0, fw-15, fh-25);

			// First row widths are 113+125+150+168+150 = 706 plus four 2-pixel gaps, 714 in all;
			// halving fw-720 centres the row, e.g. (855-720)/2 = 67 for fw = 855.
			jCPActionCenter.setBounds((fw-720)/2, 5, 113, 25);
			// Each x comes from the previous button's getX and getWidth, so these calls must stay
			// in this order or they read stale bounds.
			jCPEeaseOfAccess.setBounds(jCPActionCenter.getX()+jCPActionCenter.getWidth()+2, 5, 125, 25);
			jCPAdminTools.setBounds(jCPEeaseOfAccess.getX()+jCPEeaseOfAccess.getWidth()+2, 5, 150, 25);
			jCPProgsAndFeatures.setBounds(jCPAdminTools.getX()+jCPAdminTools.getWidth()+2, 5, 168, 25);
			jCPWinUpdate.setBounds(jCPProgsAndFeatures.getX()+jCPProgsAndFeatures.getWidth()+2, 5, 150, 25);
			// The second row reuses the first row's columns and widths; its y is 5+25+5 = 35.
			jCPAutoplay.setBounds(jCPActionCenter.getX(), jCPActionCenter.getY()+jCPActionCenter.getHeight()+5, jCPActionCenter.getWidth(), 25);
			jCPBitLocker.setBounds(jCPEeaseOfAccess.getX(), jCPEeaseOfAccess.getY()+jCPEeaseOfAccess.getHeight()+5, jCPEeaseOfAccess.getWidth(), 25);
			jCPCredentialMgr.setBounds(jCPAdminTools.getX(), jCPAdminTools.getY()+jCPAdminTools.getHeight()+5, jCPAdminTools.getWidth(), 25);
			jCPDateTime.setBounds(jCPProgsAndFeatures.getX(), jCPProgsAndFeatures.getY()+jCPProgsAndFeatures.getHeight()+5, jCPProgsAndFeatures.getWidth(), 25);
			jCPDefaultProgs.setBounds(jCPWinUpdate.getX(), jCPWinUpdate.getY()+jCPWinUpdate.getHeight()+5, jCPWinUpdate.getWidth(), 25);
		}
		else if(frameSize.equalsIgnoreCase("Medium"))
		{
			// For sw = 1920, fw = 19*60 = 1140 and the first button sits at (1140-730)/2 = 205.
			fw = (sw/100)*60;
			fh = (sh/100)*60;
			
			this.setBounds(0, 0, fw, fh-25);

			jCPActionCenter.setBounds((fw-730)/2, 5, 113, 25);
			jCPEeaseOfAccess.setBounds(jCPActionCenter.getX()+jCPActionCenter.getWidth()+2, jCPActionCenter.getY(), 125, 25);
			jCPAdminTools.setBounds(jCPEeaseOfAccess.getX()+jCPEeaseOfAccess.getWidth()+2, jCPActionCenter.getY(), 150, 25);
			jCPProgsAndFeatures.setBounds(jCPAdminTools.getX()+jCPAdminTools.getWidth()+2, jCPActionCenter.getY(), 168, 25);
			jCPWinUpdate.setBounds(jCPProgsAndFeatures.getX()+jCPProgsAndFeatures.getWidth()+2, jCPActionCenter.getY(), 150, 25);
			jCPAutoplay.setBounds(jCPActionCenter.getX(), jCPActionCenter.getY()+jCPActionCenter.getHeight()+5, jCPActionCenter.getWidth(), 25);
			jCPBitLocker.setBounds(jCPEeaseOfAccess.getX(), jCPEeaseOfAccess.getY()+jCPEeaseOfAccess.getHeight()+5, jCPEeaseOfAccess.getWidth(), 25);
			jCPCredentialMgr.setBounds(jCPAdminTools.getX(), jCPAdminTools.getY()+jCPAdminTools.getHeight()+5, jCPAdminTools.getWidth(), 25);
			jCPDateTime.setBounds(jCPProgsAndFeatures.getX(), jCPProgsAndFeatures.getY()+jCPProgsAndFeatures.getHeight()+5, jCPProgsAndFeatures.getWidth(), 25);
			jCPDefaultProgs.setBounds(jCPWinUpdate.getX(), jCPWinUpdate.getY()+jCPWinUpdate.getHeight()+5, jCPWinUpdate.getWidth(), 25);
		}
		else if(frameSize.equalsIgnoreCase("Big"))
		{
			// Big uses 80 percent of each dimension, truncated the same way as Small and Medium.
			fw = (sw/100)*80;
			fh = (sh/100)*80;
			
			this.setBounds(0, 0, fw, fh-25);
			
			jCPActionCenter.setBounds((fw-980)/2, 5, 113, 25);
			jCPEeaseOfAccess.setBounds(jCPActionCenter.getX()+jCPActionCenter.getWidth()+2, jCPActionCenter.getY(), 125, 25);
			jCPAdminTools.setBounds(jCPEeaseOfAccess.getX()+jCPEeaseOfAccess.getWidth()+2, jCPActionCenter.getY(), 150, 25);
			jCPProgsAndFeatures.setBounds(jCPAdminTools.getX()+jCPAdminTools.getWidth()+2, jCPActionCenter.getY(), 168, 25);
			jCPWinUpdate.setBounds(jCPProgsAndFeatures.getX()+jCPProgsAndFeatures.getWidth()+2, jCPActionCenter.getY(), 150, 25);
			// In Big, Autoplay and BitLocker move up onto the first row, making seven buttons: 944
			// pixels plus six gaps, 956, centred against a 980 margin.
			jCPAutoplay.setBounds(jCPWinUpdate.getX()+jCPWinUpdate.getWidth()+2, jCPActionCenter.getY(), jCPActionCenter.getWidth(), 25);
			jCPBitLocker.setBounds(jCPAutoplay.getX()+jCPAutoplay.getWidth()+2, jCPActionCenter.getY(), jCPEeaseOfAccess.getWidth(), 25);
			// Only the last three buttons stay on the second row, under columns three to five.
			jCPCredentialMgr.setBounds(jCPAdminTools.getX(), jCPAdminTools.getY()+jCPAdminTools.getHeight()+5, jCPAdminTools.getWidth(), 25);
			jCPDateTime.setBounds(jCPProgsAndFeatures.getX(), jCPProgsAndFeatures.getY()+jCPProgsAndFeatures.getHeight()+5, jCPProgsAndFeatures.getWidth(), 25);
			jCPDefaultProgs.setBounds(jCPWinUpdate.getX(), jCPWinUpdate.getY()+jCPWinUpdate.getHeight()+5, jCPWinUpdate.getWidth(), 25);
		}
		else if(frameSize.equalsIgnoreCase("Full Screen"))
		{
			fw = sw;
			fh = sh;
			
			// Full Screen takes the whole screen with no trimming.
			this.setBounds(0, 0, fw, fh);
			
			jCPActionCenter.setBounds((fw-1280)/2, 5, 113, 25);
			jCPEeaseOfAccess.setBounds(jCPActionCenter.getX()+jCPActionCenter.getWidth()+2, jCPActionCenter.getY(), 125, 25);
			jCPAdminTools.setBounds(jCPEeaseOfAccess.getX()+jCPEeaseOfAccess.getWidth()+2, jCPActionCenter.getY(), 150, 25);
			jCPProgsAndFeatures.setBounds(jCPAdminTools.getX()+jCPAdminTools.getWidth()+2, jCPActionCenter.getY(), 168, 25);
			jCPWinUpdate.setBounds(jCPProgsAndFeatures.getX()+jCPProgsAndFeatures.getWidth()+2, jCPActionCenter.getY(), 150, 25);
			jCPAutoplay.setBounds(jCPWinUpdate.getX()+jCPWinUpdate.getWidth()+2, jCPActionCenter.getY(), jCPActionCenter.getWidth(), 25);
			jCPBitLocker.setBounds(jCPAutoplay.getX()+jCPAutoplay.getWidth()+2, jCPActionCenter.getY(), jCPEeaseOfAccess.getWidth(), 25);
			// Nine buttons share the first row here: 1244 pixels plus eight gaps, 1252, centred
			// against 1280; Date and Time takes Credential Manager's width of 150.
			jCPCredentialMgr.setBounds(jCPBitLocker.getX()+jCPBitLocker.getWidth()+2, jCPBitLocker.getY(), jCPAdminTools.getWidth(), 25);
			jCPDateTime.setBounds(jCPCredentialMgr.getX()+jCPCredentialMgr.getWidth()+2, jCPCredentialMgr.getY(), jCPCredentialMgr.getWidth(), 25);
			// Default Programs is the only button left on the second row, under Windows Update.
			jCPDefaultProgs.setBounds(jCPWinUpdate.getX(), jCPWinUpdate.getY()+jCPWinUpdate.getHeight()+5, jCPWinUpdate.getWidth(), 25);
		}
	}
	
	/**
	 * Builds the panel: it lays out the buttons via resizePanel, then labels them, wires their
	 * listeners and adds them, and it returns this same instance rather than a new panel.
	 */
	public JPanel getjKHSControlPanel()
	{
		resizePanel();
		// With a null layout manager, the bounds set in resizePanel are used as they stand and are
		// not recomputed by a layout.
		this.setLayout(null);

		jCPActionCenter.setText("Action Center");
		// Every listener follows this pattern: a click passes one fixed command string to the
		// shared executer.
		jCPActionCenter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control wscui.cpl");
			}
		});

		jCPEeaseOfAccess.setText("Ease of Access");
		jCPEeaseOfAccess.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control access.cpl");
			}
		});
		
		jCPAdminTools.setText("Administrative Tools");
		jCPAdminTools.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control admintools");
			}
		});
		
		jCPProgsAndFeatures.setText("Programs and Features");
		jCPProgsAndFeatures.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control appwiz.cpl");
			}
		});
		
		jCPWinUpdate.setText("Windows Update");
		jCPWinUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control wuaucpl.cpl");
			}
		});
		
		jCPAutoplay.setText("Autoplay");
		jCPAutoplay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control /name Microsoft.AutoPlay");
			}
		});
		
		jCPBitLocker.setText("BitLocker");
		jCPBitLocker.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control /name Microsoft.BitLockerDriveEncryption");
			}
		});
		
		jCPCredentialMgr.setText("Credential Manager");
		jCPCredentialMgr.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control /name Microsoft.CredentialManager");
			}
		});
		
		jCPDateTime.setText("Date and Time");
		jCPDateTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control date/time");
			}
		});
		
		jCPDefaultProgs.setText("Default Programs");
		jCPDefaultProgs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cEx.executeCPCommand("control /name Microsoft.DefaultPrograms");
			}
		});
		
		// Adding the buttons is the last step, so they go onto the panel already positioned and
		// labelled.
		this.add(jCPActionCenter);
		this.add(jCPEeaseOfAccess);
		this.add(jCPAdminTools);
		this.add(jCPProgsAndFeatures);
		this.add(jCPWinUpdate);
		this.add(jCPAutoplay);
		this.add(jCPBitLocker);
		this.add(jCPCredentialMgr);
		this.add(jCPDateTime);
		this.add(jCPDefaultProgs);
		return this;
	}

	//Setter
	public void setJCPEeaseOfAccess(JButton jCPEeaseOfAccess) {
		// This replaces the static button for all instances; a button already added to a panel
		// stays on that panel.
		ControlPanel.jCPEeaseOfAccess = jCPEeaseOfAccess;
	}
	//Getter
	public JButton getJCPEeaseOfAccess() {
		return jCPEeaseOfAccess;
	}
	public static void setFrameSize(String frameSize) {
		// The new size takes effect only at the next call to resizePanel, directly or through
		// getjKHSControlPanel.
		ControlPanel.frameSize = frameSize;
	}
	public static String getFrameSize() {
		return frameSize;
	}
}
