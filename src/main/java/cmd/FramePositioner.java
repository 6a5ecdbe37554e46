package cmd;

import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Screen size in pixels and frame centring. Every member is static, so callers may use it
 * through the class or through an instance.
 */
public class FramePositioner {

	/**
	 * The size is read afresh on each call, so a changed resolution shows up the next time.
	 */
	public static int getScreenWidth() {
		return Toolkit.getDefaultToolkit().getScreenSize().width;
	}

	public static int getScreenHeight() {
		return Toolkit.getDefaultToolkit().getScreenSize().height;
	}

	/**
	 * Places the frame, at its current size, in the middle of the screen.
	 */
	public static void centerFrameOnScreen(JFrame frame) {
		// A null relative component centres the frame on the screen. Call this after the frame has
		// its final size.
		frame.setLocationRelativeTo(null);
	}
}
