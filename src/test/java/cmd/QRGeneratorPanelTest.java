/*
 * Drives the QR Code Generator panel of a running Main window through the Gui helper. The panel is
 * opened once from the Tools menu, and its panel, content pane and size field are kept in static
 * fields that every test shares, so whatever one test leaves in those widgets carries over to the
 * next. Each test sets content and size on the event thread, presses a button, then decodes the
 * static generated image back to text to check it. Gui.click returns the dialog and chooser texts
 * it answered, in order, so an expected list also checks that no other dialog appeared.
 */
package cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * QR Code Generator (job 9).
 */
public class QRGeneratorPanelTest {

	/**
	 * Each test gets a fresh directory for the PNG files it saves, and JUnit deletes it
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static QRGeneratorPanel panel;
	private static JTextPane text;
	private static JTextField size;

	@BeforeClass
	public static void openGenerator() throws Exception {
		Main main = Gui.start();
		Gui.click(Gui.menu(main, "Tools", "QR Code Generator"));
		panel = Gui.field(Main.class, "jKHSQRGenP");
		// Confirms the menu click really put the generator into the content pane, so a later
		// failure cannot come from a panel that was never shown.
		assertTrue(main.getContentPane().isAncestorOf(panel));
		text = Gui.field(panel, "jQRContentTextPane");
		size = Gui.field(QRGeneratorPanel.class, "jQRSizeTF");
	}

	@Before
	public void freeTextTab() throws Exception {
		// Index 0 is the free-text tab. The SMS test switches to index 1, and without this reset
		// the next test's Generate would read the SMS fields instead.
		Gui.edt(() -> ((JTabbedPane) Gui.field(QRGeneratorPanel.class, "jQRTypeTP")).setSelectedIndex(0));
	}

	/**
	 * Fills both fields on the event thread before clicking Generate, so the click reads the new
	 * values. The optional answers go to any dialogs in order, and the returned list holds their
	 * texts.
	 */
	private static List<String> generate(String content, String qrSize, String... answers) throws Exception {
		Gui.edt(() -> {
			text.setText(content);
			size.setText(qrSize);
		});
		return Gui.click(Gui.field(panel, "jGenerateQRButton"), answers);
	}

	@Test
	public void freeTextBecomesAQrCodeThatIsSavedAndPreviewed() throws Exception {
		// A size of "300" yields a 300 by 300 image whose decoded text equals the content.
		generate("hello world", "300");
		BufferedImage image = QRGeneratorPanel.getBImage();
		assertEquals(300, image.getWidth());
		assertEquals(300, image.getHeight());
		assertEquals("hello world", Gui.qrText(image));

		File saved = new File(folder.getRoot(), "qr.png");
		// The chooser is answered with the file path, and its title is built from content and size
		// ("Save hello world 300x300"). Decoding the written PNG shows the file holds the same
		// code.
		assertEquals(Arrays.asList("file chooser: Save hello world 300x300"), Gui.click(Gui.field(panel, "jSaveQRButton"), saved.getPath()));
		assertEquals("hello world", Gui.qrText(ImageIO.read(saved)));

		Gui.click(Gui.field(panel, "jPreviewQRButton"));
		// The preview frame is found by a title built from the content and size. Disposing it on
		// the event thread keeps a stale frame with the same title from being found by a later
		// lookup.
		JFrame preview = Gui.frame("hello world [300x300]");
		File fromPreview = new File(folder.getRoot(), "preview.png");
		Gui.click(Gui.menu(preview, "File", "Save"), fromPreview.getPath());
		Gui.edt(preview::dispose);
		assertEquals(300, ImageIO.read(fromPreview).getWidth());
		assertEquals("hello world", Gui.qrText(ImageIO.read(fromPreview)));
	}

	@Test
	public void expandImageGrowsIntoTheFreeSpace() throws Exception {
		// The requested size of 205 is overwritten. With Expand off, the scroll pane is 295 wide
		// and the size field becomes "290", which is the pane width less 5.
		generate("grow", "205");
		JScrollPane pane = Gui.field(panel, "jQRCodeLabelScrollPane");
		JCheckBox expand = Gui.field(panel, "jQRExpandQRCheckBox");
		// The checkbox state is left over from earlier clicks, so Expand is switched off first to
		// start from the known 295-wide layout.
		if (expand.isSelected()) {
			Gui.click(expand);
		}
		assertEquals(295, pane.getWidth());
		assertEquals("290", size.getText());
		// With Expand on, the pane grows past 295 but stays at least 20 px short of the panel's
		// right edge. Both the size field and the regenerated "grow" image take the pane width
		// less 5; a 600-wide pane would give 595.
		Gui.click(expand);
		assertTrue(pane.getWidth() > 295);
		assertTrue(pane.getX() + pane.getWidth() <= panel.getWidth() - 20);
		assertEquals("" + (pane.getWidth() - 5), size.getText());
		assertEquals(pane.getWidth() - 5, QRGeneratorPanel.getBImage().getWidth());
		assertEquals("grow", Gui.qrText(QRGeneratorPanel.getBImage()));
	}

	@Test
	public void alignAndClearButtonsActOnTheText() throws Exception {
		// Right-align sets paragraph 0 to ALIGN_RIGHT and disables its own button while that
		// alignment is active. Left-align then restores ALIGN_LEFT, and Clear empties the pane.
		Gui.edt(() -> text.setText("line"));
		Gui.click(Gui.field(QRGeneratorPanel.class, "jQRFTRightAlignBT"));
		assertEquals(StyleConstants.ALIGN_RIGHT, StyleConstants.getAlignment(text.getStyledDocument().getParagraphElement(0).getAttributes()));
		assertFalse(((JButton) Gui.field(QRGeneratorPanel.class, "jQRFTRightAlignBT")).isEnabled());
		Gui.click(Gui.field(QRGeneratorPanel.class, "jQRFTLeftAlignBT"));
		assertEquals(StyleConstants.ALIGN_LEFT, StyleConstants.getAlignment(text.getStyledDocument().getParagraphElement(0).getAttributes()));
		Gui.click(Gui.field(QRGeneratorPanel.class, "jQRFTClearBT"));
		assertEquals("", text.getText());
	}

	@Test
	public void emptyTextAndBadSizesAreRefused() throws Exception {
		// Empty text is refused first. Both "abc" and "0" fail the whole-number check for 1 to
		// 5000, while 5001 gets a separate maximum message and the field is reset to "5000".
		assertEquals(Arrays.asList("Enter a text inorder to generate QR code!"), generate("", "300", "OK"));
		assertEquals(Arrays.asList("The QR code size must be a whole number from 1 to 5000"), generate("small", "abc", "OK"));
		assertEquals(Arrays.asList("The QR code size must be a whole number from 1 to 5000"), generate("small", "0", "OK"));
		assertEquals(Arrays.asList("Maximum supported QR code is 5000"), generate("big", "5001", "OK"));
		assertEquals("5000", size.getText());
	}

	@Test
	public void smsBecomesAnSmstoCode() throws Exception {
		// On the SMS tab the recipient is checked before the message. The SMS Clear button empties
		// only the message, since "12345" survives it and the next error is about the message.
		// With both filled in, the code encodes "SMSTO:12345:Hi" at the requested size of 250.
		JTextField number = Gui.field(QRGeneratorPanel.class, "jQRRecipientNo");
		JTextPane message = Gui.field(panel, "jQRSMSTextPane");
		Gui.edt(() -> {
			((JTabbedPane) Gui.field(QRGeneratorPanel.class, "jQRTypeTP")).setSelectedIndex(1);
			size.setText("250");
			number.setText("");
			message.setText("Hi");
		});
		assertEquals(Arrays.asList("Enter the recipient NO!"), Gui.click(Gui.field(panel, "jGenerateQRButton"), "OK"));
		Gui.edt(() -> number.setText("12345"));
		Gui.click(Gui.field(QRGeneratorPanel.class, "jQRSTClearBT"));
		assertEquals("", message.getText());
		assertEquals(Arrays.asList("Enter SMS message!"), Gui.click(Gui.field(panel, "jGenerateQRButton"), "OK"));
		Gui.edt(() -> message.setText("Hi"));
		Gui.click(Gui.field(panel, "jGenerateQRButton"));
		assertEquals("SMSTO:12345:Hi", Gui.qrText(QRGeneratorPanel.getBImage()));
		assertEquals(250, QRGeneratorPanel.getBImage().getWidth());
	}
}
