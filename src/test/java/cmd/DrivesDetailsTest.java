/*
 * Opens the drives report from the Tools menu and compares each file system root's row against
 * sizes computed here. It repeats the check under a locale that uses a decimal comma, and it
 * checks that each HTML viewer window saves its own page.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.filechooser.FileSystemView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tools > Show ... Drives Details (job 10).
 */
public class DrivesDetailsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = Gui.start();
	}

	@Test
	public void reportsEveryRootAndSavesThePage() throws Exception {
		Gui.click(Gui.menu(main, "Tools", "Show " + Main.getComputerName() + " Drives Details"));
		JFrame report = Gui.frame("Drives Details for " + Main.getComputerName());
		assertTrue(report.isResizable());
		// The report window's icon must be 64 pixels wide.
		assertEquals(64, new ImageIcon(report.getIconImage()).getIconWidth());
		JEditorPane page = Gui.find(report.getContentPane(), JEditorPane.class, null);
		String text = page.getDocument().getText(0, page.getDocument().getLength());
		for (File root : File.listRoots()) {
			// Float arithmetic divides bytes three times by 1024 to get GB. For example, 100 GB
			// total with 25 GB free expects "100.00 GB 75.00 GB 25.00 GB 25.00% free 75.00% used".
			float total = root.getTotalSpace();
			float free = root.getFreeSpace();
			String row = root + " " + FileSystemView.getFileSystemView().getSystemTypeDescription(root) + " " + String.format("%.2f GB %.2f GB %.2f GB %.2f%% free %.2f%% used", total / 1024 / 1024 / 1024,
					(total - free) / 1024 / 1024 / 1024, free / 1024 / 1024 / 1024, free / total * 100, (total - free) / total * 100);
			// Runs of white space are collapsed to one space, so the layout of the page's text
			// cannot break the match.
			assertTrue(text + "\nhas no row " + row, text.replaceAll("\\s+", " ").contains(row));
			// The HTML source must also hold the used share followed by a space and a percent
			// sign.
			assertTrue(page.getText(), page.getText().contains(String.format("%.2f %%", (total - free) / total * 100)));
		}
		File saved = new File(folder.getRoot(), "drives.html");
		Gui.click(Gui.menu(report, "File", "Save as HTML Page"), saved.getPath());
		// The saved file must match the page's HTML source exactly.
		assertEquals(page.getText(), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		Gui.edt(report::dispose);
	}

	@Test
	public void reportsInALocaleWithADecimalComma() throws Exception {
		Locale locale = Locale.getDefault();
		// String.format follows the default locale, so here the expected rows read like "75,00
		// GB". The report must format with the same locale to match.
		Locale.setDefault(Locale.GERMANY);
		try {
			reportsEveryRootAndSavesThePage();
		} finally {
			Locale.setDefault(locale);
		}
	}

	/**
	 * Two viewers are opened before either is saved. Saving from the first must write its own
	 * page, not the page of the viewer opened last.
	 */
	@Test
	public void eachViewerWindowSavesItsOwnPage() throws Exception {
		Gui.edt(() -> {
			HTMLViewer.showHTMLPage("<html><body>first page</body></html>", "First", 300, 300);
			HTMLViewer.showHTMLPage("<html><body>second page</body></html>", "Second", 300, 300);
		});
		JFrame first = Gui.frame("First");
		File saved = new File(folder.getRoot(), "first.html");
		Gui.click(Gui.menu(first, "File", "Save as HTML Page"), saved.getPath());
		assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("first page"));
		Gui.edt(() -> {
			first.dispose();
			Gui.frame("Second").dispose();
		});
	}
}
