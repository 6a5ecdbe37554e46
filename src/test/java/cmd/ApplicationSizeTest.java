/*
 * Checks that each View > Application Size choice resizes the main window and its panels to a
 * share of the screen and stores the choice in kwt.db. It then checks that the stored choice wins
 * over a stale value held in memory.
 */
package cmd;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * View > Application Size (job 2).
 */
public class ApplicationSizeTest {

	@Test
	public void eachSizeResizesTheWindowAndPanelsAndIsKept() throws Exception {
		Main main = Gui.start();
		int sw = FramePositioner.getScreenWidth();
		int sh = FramePositioner.getScreenHeight();
		// Each row holds the radio item's field name, the label the stored setting must equal, and
		// the share of the screen in percent.
		Object[][] sizes = {
				{ "jSmallRBMI", "Small", 45 },
				{ "jBigRBMI", "Big", 80 },
				{ "jMediumRBMI", "Medium", 60 } };
		for (Object[] size : sizes) {
			int percent = (Integer) size[2];
			Gui.click(Gui.field(main, (String) size[0]));
			// Integer division comes first, so on a 1920-pixel-wide screen Small expects 1920 /
			// 100 * 45 = 19 * 45 = 855, not 864.
			assertEquals(sw / 100 * percent, main.getWidth());
			assertEquals(sh / 100 * percent, main.getHeight());
			assertEquals(sw / 100 * percent, ((JPanel) Gui.field(Main.class, "jKHSCommP")).getWidth());
			assertEquals(sw / 100 * percent, ((JPanel) Gui.field(Main.class, "jSQLP")).getWidth());
			// The task panel is 25 pixels shorter than the window.
			assertEquals(sh / 100 * percent - 25, ((JPanel) Gui.field(Main.class, "jKHSTMP")).getHeight());
			assertEquals(size[1], new SQLiteConnection().getInItFrameSize());
		}
		Gui.click(Gui.field(main, "jFullScreenRBMI"));
		assertEquals(sw, main.getWidth());
		assertEquals(sh, ((JPanel) Gui.field(Main.class, "jKHSCP")).getHeight());
		assertEquals("Full Screen", new SQLiteConnection().getInItFrameSize());

		Gui.click(Gui.field(main, "jBigRBMI"));
		// The next start reads the size from kwt.db before its first resize.
		Gui.edt(() -> {
			Field frameSize = Main.class.getDeclaredField("frameSize");
			frameSize.setAccessible(true);
			// Writing a different size into the static field shows that inItFrameSize replaced it
			// with the stored Big.
			frameSize.set(null, "Medium");
			main.inItFrameSize();
			main.resizeFrame();
		});
		assertEquals("Big", Main.getFrameSize());
		assertEquals(sw / 100 * 80, main.getWidth());
	}
}
