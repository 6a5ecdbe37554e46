/*
 * Checks both answers to the Exit confirmation. No must leave the window showing, while Yes must
 * end a separate program run with exit status 0.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Exit > Exit (job 14).
 */
public class ExitTest {

	/** Starts the program and answers Yes to Exit; the process ends with 0 only through that. */
	public static void main(String[] args) throws Exception {
		Main main = Gui.start();
		Gui.click(Gui.menu(main, "Exit", "Exit"), "Yes");
		// If Yes has not ended the process within 20 s, status 3 makes the test fail instead of
		// hanging.
		Thread.sleep(20000);
		System.exit(3);
	}

	@Test
	public void noKeepsTheProgram() throws Exception {
		Main main = Gui.start();
		assertEquals(Arrays.asList("Exit application?\nAre you sure?"), Gui.click(Gui.menu(main, "Exit", "Exit"), "No"));
		assertTrue(main.isShowing());
	}

	@Test
	public void yesEndsTheProgram() throws Exception {
		// Runs this class's main in a new JVM with the same class path, so that the program's exit
		// cannot end the test runner.
		java.lang.Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), ExitTest.class.getName()).inheritIO().start();
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());
	}
}
