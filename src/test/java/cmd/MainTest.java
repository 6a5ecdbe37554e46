/*
 * Starts the program on a fresh kwt.db and checks the opening page, the window title, the stored
 * version setting and the machine details on the About page. The expected details are read from
 * Linux system files.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Start and About page (job 1).
 */
public class MainTest {

	private static Main main;

	@BeforeClass
	public static void startProgram() throws Exception {
		main = Gui.start();
	}

	@Test
	public void startsOnTheAboutPage() throws Exception {
		JPanel welcome = Gui.field(main, "jWelcomePanel");
		// The About panel must be the first component of the content pane right after start.
		assertSame(welcome, main.getContentPane().getComponent(0));
		assertEquals("KHS Windows Tool v2.0", main.getTitle());
		// Starting must have created the temporary database file and stored the version in it.
		assertTrue(new File(SQLiteConnection.getSqLiteFileName()).isFile());
		assertEquals("2.0", new SQLiteConnection().getSetting("KWTVersion"));
	}

	@Test
	public void aboutPageShowsThisMachine() throws Exception {
		JEditorPane page = Gui.field(main, "jWelcomeTextPane");
		String about = page.getDocument().getText(0, page.getDocument().getLength());
		String hostName = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim();
		// Keeps only the leading run of digits and dots that ends in a digit, so
		// "5.15.0-91-generic" becomes "5.15.0".
		String kernel = System.getProperty("os.version").replaceAll("^([0-9.]*[0-9]).*", "$1");
		String osName = "";
		for (String line : Files.readAllLines(Paths.get("/etc/os-release"))) {
			if (line.startsWith("PRETTY_NAME=")) {
				// Drops the 12 characters of "PRETTY_NAME=" and every double quote, leaving only
				// the name.
				osName = line.substring(12).replace("\"", "");
			}
		}
		String ip = InetAddress.getLocalHost().getHostAddress();
		assertTrue(about, about.contains(System.getProperty("user.name")));
		assertTrue(about, about.contains("Application Version: 2.0"));
		// The trailing space after each value means that a value with extra characters after it
		// fails the check.
		assertTrue(about, about.contains("Your OS version is: " + kernel + " "));
		assertTrue(about, about.contains("Identified as: " + osName + " "));
		assertTrue(about, about.contains("Computer name: " + hostName + " "));
		assertTrue(about, about.contains("IP Address: " + ip + " "));
		assertTrue(about, about.contains("Mac Address: " + macOf(ip)));
	}

	/** The MAC of the adapter that holds ip, as /sys tells it. */
	private static String macOf(String ip) throws Exception {
		// Finds the adapter that holds the local address and reads its MAC from /sys; "N/A" is
		// returned when no adapter holds that address.
		for (NetworkInterface adapter : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(adapter.getInetAddresses())) {
				if (address.getHostAddress().equals(ip)) {
					// /sys gives the MAC in lower case, so it is upper-cased to match the page.
					return new String(Files.readAllBytes(Paths.get("/sys/class/net/" + adapter.getName() + "/address"))).trim().toUpperCase();
				}
			}
		}
		return "N/A";
	}
}
