/*
 * Opens Tools > Control Panel and clicks each listed button. Every button must print the control
 * command it would run.
 */
package cmd;

import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Control Panel (job 5).
 */
public class ControlPanelTest {

	@Test
	public void eachButtonRunsItsControlCommand() throws Exception {
		Main main = Gui.start();
		Gui.click(Gui.menu(main, "Tools", "Control Panel"));
		ControlPanel panel = Gui.field(Main.class, "jKHSCP");
		assertTrue(main.getContentPane().isAncestorOf(panel));
		// Each row pairs a button field with the exact command its click must print.
		String[][] buttons = {
				{ "jCPActionCenter", "control wscui.cpl" },
				{ "jCPEeaseOfAccess", "control access.cpl" },
				{ "jCPAdminTools", "control admintools" },
				{ "jCPProgsAndFeatures", "control appwiz.cpl" },
				{ "jCPWinUpdate", "control wuaucpl.cpl" },
				{ "jCPAutoplay", "control /name Microsoft.AutoPlay" },
				{ "jCPBitLocker", "control /name Microsoft.BitLockerDriveEncryption" },
				{ "jCPCredentialMgr", "control /name Microsoft.CredentialManager" },
				{ "jCPDateTime", "control date/time" },
				{ "jCPDefaultProgs", "control /name Microsoft.DefaultPrograms" } };
		for (String[] button : buttons) {
			JButton jButton = Gui.field(ControlPanel.class, button[0]);
			// The button must be on screen once the panel is open, not just created.
			assertTrue(jButton.isShowing());
			// Standard output is captured around the click, and the printed line must begin with
			// the command followed by ": would be carried out on Windows".
			String printed = Gui.printed(() -> Gui.click(jButton));
			assertTrue(printed, printed.startsWith(button[1] + ": would be carried out on Windows"));
		}
	}
}
