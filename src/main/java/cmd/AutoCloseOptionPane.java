package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * A message pane that closes itself after a number of seconds.
 */
public class AutoCloseOptionPane {

	/**
	 * The timer fires once on the event thread, where dispose ends the modal setVisible call below
	 * even if nobody answers.
	 */
	public static void createAndShowGui(String message, String title, int messageType, int seconds) {
		final JDialog dialog = new JOptionPane(message, messageType).createDialog(null, title);
		Timer closer = new Timer(seconds * 1000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		// Without this the timer would dispose the same dialog again on every interval.
		closer.setRepeats(false);
		closer.start();
		// Blocks until the user closes the pane or the timer does.
		dialog.setVisible(true);
	}
}
