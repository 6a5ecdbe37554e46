/*
 * Shows HTML strings in Swing windows and saves them as UTF-8 .html files through a save dialog.
 * initHTML passes a fixed sample page to the plain 510 x 510 viewer. The four-argument
 * showHTMLPage opens a new non-resizable frame on each call. showResizeableHTMLPage instead reuses
 * one static frame, pane and scroll pane, so each call replaces the page shown there. Both sized
 * viewers store their page text and title in static fields. Every frame uses a null layout, so the
 * scroll pane is sized by hand from the frame size, and in the resizable frame it is re-sized on
 * resize events or by resizeHTMLSP.
 */
package cmd;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class HTMLViewer {

	/**
	 * Holds the text read back from the pane given by the latest four-argument showHTMLPage or
	 * showResizeableHTMLPage call; each such call overwrites it.
	 */
	private static String htmlContent;
	private static String htmlTitle;
	private static AutoCloseOptionPane acop = new AutoCloseOptionPane();
	/**
	 * Created once at class load and shared by every showResizeableHTMLPage call, its resize
	 * listener and resizeHTMLSP, so there is at most one resizable viewer at a time.
	 */
	private static JFrame jSESNFrame = new JFrame();
	private static JEditorPane shtmlPane = new JEditorPane("text/html", null);
	private static JScrollPane shtmlScrollPane = new JScrollPane(shtmlPane);

	/**
	 * Builds a fixed demo page and sends it to the 510 x 510 viewer.
	 */
	public static void initHTML() {
		String html = "<html><head><title>KHS</title><meta charset=\"utf-8\">\n"
				+ "</head>\n<body><h1><span style=\"color:maroon\">Hi there</span></h1><br><p>Gooooood<br>"
				+ "to have<br>inside browser<br><span style=\"color:blue\">blue</span><br><br><br><br><br><br><br>"
				+ "<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>HTML</p>\n"
				+ "  <h2>Colored Progress Bars</h2>\n"
				+ "  <p>The contextual classes colors the progress bars:</p> \n" + "</body></html>";
		showHTMLPage(html);
	}

	/*
	 * Regular small HTML browser - not resizable
	 */
	public static void showHTMLPage(String htmlCode) {
		// A fresh frame per call, so several of these viewers can be open at once.
		JFrame jESNFrame = new JFrame();
		JPanel jESNPanel = new JPanel();
		JMenuBar jHTMLMenuBar = new JMenuBar();
		JMenu jFileMenu = new JMenu("File");
		jFileMenu.setMnemonic(KeyEvent.VK_F);
		JMenuItem jSaveHTMLMenuItem = new JMenuItem("Save");
		jSaveHTMLMenuItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});
		jSaveHTMLMenuItem.setMnemonic(KeyEvent.VK_S);

		final JEditorPane htmlPane = new JEditorPane("text/html", null);
		htmlPane.setText(htmlCode);
		htmlPane.setEditable(false);
		JScrollPane htmlScrollPane = new JScrollPane(htmlPane);

		// With a null layout the content pane neither sizes nor places children, so the scroll
		// pane keeps position 0,0 and needs the explicit setSize below.
		jESNFrame.getContentPane().setLayout(null);
		jESNFrame.setSize(510, 510);
		jESNFrame.setTitle("HTML Viewer v1.0");
		// setSize comes before this call, so the frame already has its final dimensions when it is
		// passed.
		FramePositioner.centerFrameOnScreen(jESNFrame);

		jESNFrame.setResizable(false);

		jESNPanel.setSize(400, 300);
		// The frame size counts borders, title bar and menu bar, so the pane is set smaller: 507 x
		// 482 for the 510 x 510 frame.
		htmlScrollPane.setSize(jESNFrame.getWidth() - 3, jESNFrame.getHeight() - 28);

		jESNPanel.setLayout(null);

		jFileMenu.add(jSaveHTMLMenuItem);
		jHTMLMenuBar.add(jFileMenu);

		jESNFrame.getContentPane().setLayout(null);
		jESNFrame.setJMenuBar(jHTMLMenuBar);
		jESNFrame.add(htmlScrollPane);
		jESNFrame.setVisible(true);
	}

	/*
	 * Not resizable browser
	 */
	public static void showHTMLPage(String htmlCode, String fTitle, int fWidth, int fHight) {
		// Each call builds its own frame, pane and menu, so the Save item below is bound to this
		// window's pane.
		JFrame jESNFrame = new JFrame();
		JMenuBar jHTMLMenuBar = new JMenuBar();
		JMenu jFileMenu = new JMenu("File");
		jFileMenu.setMnemonic(KeyEvent.VK_F);
		JMenuItem jSaveHTMLMenuItem = new JMenuItem("Save as HTML Page");
		jSaveHTMLMenuItem.setMnemonic(KeyEvent.VK_S);

		final JEditorPane htmlPane = new JEditorPane("text/html", null);
		htmlPane.setText(htmlCode);
		htmlPane.setEditable(false);
		JScrollPane htmlScrollPane = new JScrollPane(htmlPane);


		jESNFrame.getContentPane().setLayout(null);
		// The caller's width and height are used as given.
		jESNFrame.setSize(fWidth, fHight);
		jESNFrame.setTitle(fTitle);
		FramePositioner.centerFrameOnScreen(jESNFrame);

		jESNFrame.setResizable(false);
		// For example, an 800 x 600 frame gets a 792 x 550 scroll pane.
		htmlScrollPane.setSize(jESNFrame.getWidth() - 8, jESNFrame.getHeight() - 50);

		jFileMenu.add(jSaveHTMLMenuItem);
		jHTMLMenuBar.add(jFileMenu);

		jESNFrame.getContentPane().setLayout(null);
		jESNFrame.setJMenuBar(jHTMLMenuBar);
		jESNFrame.add(htmlScrollPane);
		// Stores the pane's own getText output rather than htmlCode, so the saved text is the HTML
		// kit's rewritten form of the page.
		setHtmlContent(htmlPane.getText());
		setHtmlTitle(fTitle);
		jSaveHTMLMenuItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Saves this window's own page and title, so an older window does not save the
				// newest page that the static fields hold.
				saveHTMLToFile(htmlPane.getText(), fTitle);
			}
		});
		// This constructor reads the file name relative to the working directory, unlike the
		// classpath lookup used by the resizable viewer.
		ImageIcon ico = new ImageIcon("hdd-64.png");
		jESNFrame.setIconImage(ico.getImage());
		jESNFrame.setVisible(true);
	}

	/*
	 * Resizable browser
	 */
	public static void showResizeableHTMLPage(String htmlCode, String fTitle, int fWidth, int fHight) {

		JMenuBar jHTMLMenuBar = new JMenuBar();
		JMenu jFileMenu = new JMenu("File");
		jFileMenu.setMnemonic(KeyEvent.VK_F);
		JMenuItem jSaveHTMLMenuItem = new JMenuItem("Save as HTML Page");
		jSaveHTMLMenuItem.setMnemonic(KeyEvent.VK_S);

		// Replaces whatever page the shared pane showed before.
		shtmlPane.setText(htmlCode);
		shtmlPane.setEditable(false);

		jSESNFrame.getContentPane().setLayout(null);
		jSESNFrame.setSize(fWidth, fHight);
		jSESNFrame.setTitle(fTitle);
		FramePositioner.centerFrameOnScreen(jSESNFrame);

		// Unlike the other viewers, the frame may be resized, which is why a resize listener is
		// attached below.
		jSESNFrame.setResizable(true);
		shtmlScrollPane.setSize(jSESNFrame.getWidth() - 8, jSESNFrame.getHeight() - 50);

		jFileMenu.add(jSaveHTMLMenuItem);
		jHTMLMenuBar.add(jFileMenu);

		jSESNFrame.getContentPane().setLayout(null);
		jSESNFrame.setJMenuBar(jHTMLMenuBar);
		jSESNFrame.add(shtmlScrollPane);
		// Overwrites the static content and title fields that this window's Save item reads.
		setHtmlContent(shtmlPane.getText());
		setHtmlTitle(fTitle);
		jSaveHTMLMenuItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Reads the static fields at click time, so it saves whatever the most recent
				// sized viewer call stored, not always the page in this frame.
				saveHTMLToFile(getHtmlContent(), getHtmlTitle());
			}
		});
		jSESNFrame.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// Keeps the scroll pane matched to the frame by hand: a frame dragged to 1000 x
				// 700 gives a 985 x 640 pane.
				shtmlScrollPane.setSize(jSESNFrame.getWidth() - 15, jSESNFrame.getHeight() - 60);
				shtmlScrollPane.updateUI();
			}
		});
		// Loads the icon from the classpath rather than the working directory.
		jSESNFrame.setIconImage(Toolkit.getDefaultToolkit().getImage(HTMLViewer.class.getResource("/res/icons/hdd-64.png")));
		jSESNFrame.setVisible(true);
	}

	/*
	 * Re-fits the scroll pane to the resizable frame after a short delay
	 */
	public static void resizeHTMLSP(){
		// The timer repeats every 500 ms: the first tick lowers timeLeft from 1 to 0, and the
		// second, about 1000 ms after start, stops the timer and fits the scroll pane with the
		// same margins as the resize listener.
		Timer waiter = new Timer(500, new ActionListener() {
		    int timeLeft = 1;

		    public void actionPerformed(ActionEvent e) {
		        if (timeLeft > 0)
		            timeLeft--;
		        else {
		            ((Timer)e.getSource()).stop();		            
	    			shtmlScrollPane.setSize(jSESNFrame.getWidth() - 15, jSESNFrame.getHeight() - 60);
	    			shtmlScrollPane.updateUI();
		        }
		    }
		});
		waiter.start();
	}

	/*
	 * M E T H O D S --- D A T A    A C C E S S
	 */
	private static void saveHTMLToFile(String shtmlContent, String fileName) {
		// An empty string shows only a warning; no file dialog opens.
		if (shtmlContent.equals(null) || shtmlContent.equals("")) {
			javax.swing.JOptionPane.showMessageDialog(null, "No data to save!", "No data to save!",
					javax.swing.JOptionPane.WARNING_MESSAGE);
		} else {
			try {
				String fileType = "html";
				String fileFilter = "HTML Page (*." + fileType + ")";
				String fName = fileName;
				// Proposed file name is the title plus the extension, e.g. "Report" becomes
				// "Report.html".
				File file = new File(fName + "." + fileType);

				final JFileChooser fileChooser = new JFileChooser("");
				fileChooser.setDialogTitle("Save " + fName);

				FileFilter AllFilesFilter = fileChooser.getFileFilter();
				// Removing the default accept-all filter leaves the HTML filter as the only
				// choice.
				fileChooser.removeChoosableFileFilter(AllFilesFilter);

				FileNameExtensionFilter filter = new FileNameExtensionFilter(fileFilter, fileType);
				fileChooser.setFileFilter(filter);
				fileChooser.setSelectedFile(file);

				int returnValue = fileChooser.showSaveDialog(null);
				// The selected path is used exactly as typed; no extension is added if the user
				// removes it.
				if (returnValue == JFileChooser.APPROVE_OPTION) {
					File fileToSave = fileChooser.getSelectedFile();
					String SavedFilePath = fileToSave.getAbsolutePath();

					try {
						// The content is written as UTF-8 whatever the platform's default encoding
						// is.
						Writer out = new BufferedWriter(
								new OutputStreamWriter(new FileOutputStream(SavedFilePath), "UTF-8"));
						try {
							out.write(shtmlContent);
							// Closing flushes the buffered writer; until then the text may not be
							// on disk.
							out.close();
						} catch (IOException ioEx) {
							javax.swing.JOptionPane.showMessageDialog(null, ioEx);
						}
					} catch (UnsupportedEncodingException encodingEx) {
						javax.swing.JOptionPane.showMessageDialog(null, encodingEx);
					} catch (FileNotFoundException notFoundEx) {
						// FileOutputStream throws this when the chosen path cannot be opened for
						// writing.
						javax.swing.JOptionPane.showMessageDialog(null, notFoundEx);
					}
				} else {
					// Both cancel and a dialog error return something other than APPROVE_OPTION
					// and land here.
					acop.createAndShowGui("Operation canceled", "Aborted", javax.swing.JOptionPane.INFORMATION_MESSAGE, 5);
				}
			} catch (Exception ioe) {
				// Any other exception in the save path is shown to the user as a message dialog.
				javax.swing.JOptionPane.showMessageDialog(null, ioe);
			}
		}
	}

	public static void setHtmlContent(String htmlContent) {
		HTMLViewer.htmlContent = htmlContent;
	}

	public static String getHtmlContent() {
		return HTMLViewer.htmlContent;
	}

	public static void setHtmlTitle(String htmlTitle) {
		HTMLViewer.htmlTitle = htmlTitle;
	}

	public static String getHtmlTitle() {
		return HTMLViewer.htmlTitle;
	}

	/**
	 * Replacing the frame changes the frame the resize listener and resizeHTMLSP measure, but the
	 * shared scroll pane is not moved into it.
	 */
	public static void setJSESNFrame(JFrame jSESNFrame) {
		HTMLViewer.jSESNFrame = jSESNFrame;
	}

	public static JFrame getJSESNFrame() {
		return HTMLViewer.jSESNFrame;
	}
}
