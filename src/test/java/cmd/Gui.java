package cmd;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Drives the program's windows the way a person does, from the test thread: clicks run on the
 * event thread, and every modal dialog they open is answered, so none is left open.
 */
final class Gui {

	interface Action {
		void run() throws Exception;
	}

	private Gui() {
	}

	/** A fresh kwt.db in a temporary folder, for the program and its stores. */
	static File freshDatabase() throws Exception {
		File db = File.createTempFile("kwt", ".db");
		// Deleted so the program creates kwt.db itself. Only the unique name is kept.
		db.delete();
		db.deleteOnExit();
		// This must be set before Main is built so that the program opens this file.
		SQLiteConnection.setSqLiteFileName(db.getPath());
		return db;
	}

	/** Starts the program as cmd.Main.main does, with kwt.db in a temporary folder. */
	static Main start() throws Exception {
		freshDatabase();
		AtomicReference<Main> main = new AtomicReference<>();
		edt(() -> {
			main.set(new Main());
			main.get().setVisible(true);
		});
		// invokeAndWait has returned, so the frame is built and showing.
		return main.get();
	}

	static void edt(Action action) throws Exception {
		AtomicReference<Exception> failure = new AtomicReference<>();
		// Runs the action on the event thread and waits. A checked exception is carried back and
		// rethrown on the test thread.
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
	}

	static JMenuItem menu(JFrame frame, String menuText, String itemText) {
		JMenuBar bar = frame.getJMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++) {
			JMenu menu = bar.getMenu(m);
			if (menu.getText().equals(menuText)) {
				for (Component item : menu.getMenuComponents()) {
					// Matched by prefix, so items with a machine name or other trailing text are
					// found by their start.
					if (item instanceof JMenuItem && ((JMenuItem) item).getText().startsWith(itemText)) {
						return (JMenuItem) item;
					}
				}
			}
		}
		throw new AssertionError("no menu item " + menuText + " > " + itemText);
	}

	/**
	 * Clicks the button on the event thread and answers, in order, each modal dialog it opens:
	 * with the text of the button to press, or for a file chooser with the path of the file to
	 * choose ("cancel " and a path: choose it, then cancel). Returns the messages of the dialogs
	 * and fails when one more dialog stays open.
	 */
	static List<String> click(AbstractButton button, String... answers) throws Exception {
		return click(button, () -> true, answers);
	}

	/** As click, for a button whose work goes on after the click returns, until finished holds. */
	static List<String> click(AbstractButton button, BooleanSupplier finished, String... answers) throws Exception {
		// Some panels enable their buttons from a timer that follows the text fields.
		long enabled = System.currentTimeMillis() + 5000;
		while (!button.isEnabled() && System.currentTimeMillis() < enabled) {
			Thread.sleep(20);
		}
		assertTrue(button.getText() + " is disabled", button.isEnabled());
		AtomicBoolean clicked = new AtomicBoolean();
		BooleanSupplier done = () -> clicked.get() && finished.getAsBoolean();
		// invokeLater rather than invokeAndWait. A modal dialog opened by the click would block
		// the test thread, which is the only one that answers it.
		SwingUtilities.invokeLater(() -> {
			try {
				// doClick(0) skips the pressed-look delay.
				button.doClick(0);
			} finally {
				// Set even when a listener throws, so the waits below still end.
				clicked.set(true);
			}
		});
		List<String> said = new ArrayList<>();
		for (String answer : answers) {
			JDialog dialog = waitForDialog(done);
			if (dialog == null) {
				fail("no dialog to answer with " + answer + " after " + said);
			}
			said.add(answer(dialog, answer));
			// Waits up to ten seconds for the answered dialog to close, so it is not answered
			// twice.
			long end = System.currentTimeMillis() + 10000;
			while (dialog.isShowing() && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
		}
		long end = System.currentTimeMillis() + 60000;
		// Any modal dialog that shows before the work is done was not expected. It is closed
		// before failing, so none is left open.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			JDialog extra = openDialog();
			if (extra != null) {
				String text = answer(extra, null);
				fail("unexpected dialog: " + text + " after " + said);
			}
			Thread.sleep(20);
		}
		assertTrue("the click did not finish", done.getAsBoolean());
		// Drains the events the click posted before returning.
		edt(() -> { });
		return said;
	}

	private static JDialog waitForDialog(BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			JDialog dialog = openDialog();
			if (dialog != null) {
				return dialog;
			}
			// Once the work is done, one last look catches a dialog opened at the very end.
			if (done.getAsBoolean()) {
				return openDialog();
			}
			Thread.sleep(20);
		}
		// Null after twenty seconds with no dialog and no finished work.
		return null;
	}

	private static JDialog openDialog() {
		for (Window window : Window.getWindows()) {
			// Only showing modal dialogs count.
			if (window instanceof JDialog && window.isShowing() && ((JDialog) window).isModal()) {
				return (JDialog) window;
			}
		}
		return null;
	}

	/** Answers the dialog (closing it when answer is null) and returns its message. */
	private static String answer(JDialog dialog, String answer) throws Exception {
		// A file chooser is checked first, since it has no option pane message.
		JFileChooser chooser = find(dialog, JFileChooser.class, null);
		if (chooser != null) {
			edt(() -> {
				if (answer == null) {
					chooser.cancelSelection();
				} else if (answer.startsWith("cancel ")) {
					// 7 is the length of "cancel ".
					chooser.setSelectedFile(new File(answer.substring(7)));
					chooser.cancelSelection();
				} else {
					chooser.setSelectedFile(new File(answer));
					chooser.approveSelection();
				}
			});
			return "file chooser: " + dialog.getTitle();
		}
		JOptionPane pane = find(dialog, JOptionPane.class, null);
		String message = pane == null ? dialog.getTitle() : String.valueOf(pane.getMessage());
		// Buttons are matched by their exact text, such as "Yes" or "OK".
		JButton button = answer == null ? null : find(dialog, JButton.class, answer);
		if (answer != null && button == null) {
			// Closed before failing so that later tests start with no dialog open.
			edt(dialog::dispose);
			fail("no button " + answer + " in dialog: " + message);
		}
		edt(button == null ? dialog::dispose : button::doClick);
		return message;
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container container, Class<T> type, String text) {
		// Searches depth first, and the first match wins.
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)
					&& (text == null || (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())))) {
				return (T) child;
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The showing frame whose title starts with the text, waiting for it to open. */
	static JFrame frame(String titleStart) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JFrame && window.isShowing() && ((JFrame) window).getTitle().startsWith(titleStart)) {
					return (JFrame) window;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no window titled " + titleStart);
	}

	/** A field of the object, or a static field when owner is a class. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		// Only fields declared on that exact class are found, not inherited ones.
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner instanceof Class ? null : owner);
	}

	/** The text of the QR code in the image. */
	static String qrText(BufferedImage image) throws Exception {
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
	}

	/** What the action prints to standard output. */
	static String printed(Action action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush keeps every print in the buffer before System.out is restored.
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			// Restored even when the action throws.
			System.setOut(out);
		}
		return buffer.toString();
	}
}
