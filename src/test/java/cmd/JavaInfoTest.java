/*
 * Opens View > Java Info and checks that the welcome pane lists the operating system, network
 * address, MAC address, Java and user details, each taken from the system properties or the
 * program's own MAC lookup.
 */
package cmd;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import javax.swing.JEditorPane;

import org.junit.Test;

/**
 * View > Java Info (job 3).
 */
public class JavaInfoTest {

	@Test
	public void listsTheOsNetworkAndJava() throws Exception {
		Main main = Gui.start();
		Gui.click(Gui.menu(main, "View", "Java Info"));
		JEditorPane page = Gui.field(main, "jWelcomeTextPane");
		// Reads the document's plain text rather than getText, so the HTML markup cannot split a
		// label from its value.
		String text = page.getDocument().getText(0, page.getDocument().getLength());
		String[] lines = {
				"Operating System: " + System.getProperty("os.name"),
				"Operating system architecture: " + System.getProperty("os.arch"),
				"Operating system version: " + System.getProperty("os.version"),
				"IP/Localhost: " + InetAddress.getLocalHost().getHostAddress(),
				"MAC Address: " + Main.getMacAddress(),
				"Java Version: " + System.getProperty("java.version"),
				"Java Vendor: " + System.getProperty("java.vendor"),
				"Java installation directory: " + System.getProperty("java.home"),
				"Java Virtual Machine specification version: " + System.getProperty("java.vm.specification.version"),
				"Java Virtual Machine specification vendor: " + System.getProperty("java.vm.specification.vendor"),
				"Java Virtual Machine specification name: " + System.getProperty("java.vm.specification.name"),
				"User Name: " + System.getProperty("user.name"),
				"User's home directory: " + System.getProperty("user.home") };
		for (String line : lines) {
			assertTrue(text + "\nhas no " + line, text.contains(line));
		}
		// The MAC must be six upper-case hex pairs joined by colons, such as 0A:1B:2C:3D:4E:5F.
		assertTrue(Main.getMacAddress().matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
	}
}
