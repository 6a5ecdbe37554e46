/*
 * Builds a Swing panel that turns either free text or an SMS recipient and message into a QR code
 * image, shows it, previews it in its own window and saves it as PNG. Most widgets, the current
 * image and the title live in static fields, so every instance shares them. getKHSQRGeneratorPanel
 * wires widgets and listeners into null-layout panels, and resizePanel must then set every bound
 * from the static frameSize and the screen size, because nothing else gives the components a size.
 * Generate runs genMultiQRCode, which picks the text by tab; genQRCode then checks the size, asks
 * QRCodeGenerator for the image, stores it in bImage and records the text as the title. The expand
 * checkbox and refreshQRSize resize the image pane and regenerate from that title, and both save
 * paths write an icon's image through a file chooser.
 */
package cmd;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Extends JPanel, and getKHSQRGeneratorPanel fills and returns this same object, so the caller
 * adds it to its frame directly.
 */
public class QRGeneratorPanel extends JPanel {

	//GUI parameters
	private static String frameSize = "Medium";
	/** Contains two panels. 1- Free text, 2- SMS.
	 */
	private static JTabbedPane jQRTypeTP = new JTabbedPane();
	/**
	 * Tab 1 holds the recipient field, the message pane and its three buttons, all placed by
	 * absolute bounds.
	 */
	private static JPanel jSMSQRPanel = new JPanel();
	/**
	 * Tab 0; genMultiQRCode reads index 0 as free text and 1 as SMS, so the order given to
	 * insertTab matters.
	 */
	private static JPanel jFreeTextQRPanel = new JPanel();
	/** QR text Label
	 */
	private static JLabel jQRContentLabel = new JLabel("QR text:");
	/** QR Size Label
	 */
	private static JLabel jQRSizeLabel = new JLabel("QR size:");
	/** QR path
	 */
	private static JLabel jQRPathLabel = new JLabel("QR path:");
	/** Location for QR image
	 */
	private static JLabel jQRCodeLabel = new JLabel();
	/** QR image scroll pane
	 */
	private JScrollPane jQRCodeLabelScrollPane = new JScrollPane(jQRCodeLabel);
	/** Contents text pane
	 */
	private JTextPane jQRContentTextPane = new JTextPane();
	/** Content scroll pane
	 */
	private JScrollPane jQRContentTextScrollPane = new JScrollPane(jQRContentTextPane);
	/** QR text Align Left Button
	 */
	private static JButton jQRFTLeftAlignBT = new JButton();
	/** QR text Align Right Button
	 */
	private static JButton jQRFTRightAlignBT = new JButton();
	/** QR text Clear Button
	 */
	private static JButton jQRFTClearBT = new JButton();
	/** QR sms recipient contents
	 */
	private static JTextField jQRRecipientNo = new JTextField();
	/** QR text for sms
	 */
	private JTextPane jQRSMSTextPane = new JTextPane();
	/** QR sms pane
	 */
	private JScrollPane jQRSMSTextScrollPane = new JScrollPane(jQRSMSTextPane);
	/** SMS text Align Left Button
	 */
	private static JButton jQRSTLeftAlignBT = new JButton();
	/** SMS text Align Right Button
	 */
	private static JButton jQRSTRightAlignBT = new JButton();
	/** SMS text Clear Button
	 */
	private static JButton jQRSTClearBT = new JButton();
	/** QR Size text field
	 */
	private static JTextField jQRSizeTF = new JTextField("205");
	/** QR file path text field
	 */
	private static JTextField jQRPathTF = new JTextField("");
	/** QR generate button
	 */
	private JButton jGenerateQRButton = new JButton("Generate QR");
	/** QR save button
	 */
	private JButton jSaveQRButton = new JButton("Save QR");
	/** QR preview button
	 */
	private JButton jPreviewQRButton = new JButton("Preview QR");
	/** Option to write the contents on the QR image
	 */
	private JCheckBox jQRTextCheckBox = new JCheckBox("Write QR contents on QR image");
	/** Option to expand QR panel
	 */
	private JCheckBox jQRExpandQRCheckBox = new JCheckBox("Expand image");
	

	//Parameters
	private static boolean stop = false;
	private static int contentsWidth = 470;
	/**
	 * One generator shared by every instance; genQRCode sets its font size before each image it
	 * builds.
	 */
	private static QRCodeGenerator qrGen = new QRCodeGenerator();
	private static AutoCloseOptionPane acop = new AutoCloseOptionPane();
	private static Colors colors = new Colors();
	/**
	 * Default title, used in the preview window title and in default file names; the constructor
	 * rebuilds it with the current year, and each successful genQRCode replaces it with the
	 * encoded text.
	 */
	private static String jQRTitle = "\u00c2\u00a9 jdoe 2015";
	/**
	 * Built when the class loads, before any constructor runs, so it encodes the default title at
	 * 205 pixels with no text written on it; getKHSQRGeneratorPanel shows it as the first image.
	 */
	private static BufferedImage bImage = qrGen.generateQRCodeImage(getJQRTitle(),205, false);
	
	
	  /** Constructor.
	   */
	  public QRGeneratorPanel() {
		  
		  Calendar nowCal = Calendar.getInstance();  
		  Date now = nowCal.getTime();
		  SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
		  // The pattern yyyy yields only the year, which is appended after a space to the same
		  // prefix as the default title; the field is static, so every instance sees the new
		  // title.
		  this.jQRTitle="\u00c2\u00a9 jdoe "+sdfYear.format(now);
		}

	  /**
		 * Resize this panel according to frame size
		 */
	  public void resizePanel(){
			// Screen size comes from FramePositioner; each branch scales the panel from it and
			// then places every component relative to the tab pane.
			int sw=FramePositioner.getScreenWidth();
			int sh=FramePositioner.getScreenHeight();
			int contentsWidth = getContentsWidth();
			
			// Small uses 45 percent of each screen side. Dividing by 100 before multiplying
			// truncates first, e.g. a 1920-pixel width gives 19*45 = 855, not 864.
			if (frameSize.equalsIgnoreCase("Small")){
				int fw = (sw/100)*45;
				int fh = (sh/100)*45;
				this.setSize(fw, fh);
				
				// setSize runs first because getDQRSize reads this panel's new width and height;
				// 150 pixels are left under the tab pane for the size row, checkboxes and the
				// stacked buttons.
				jQRTypeTP.setBounds(5,5,this.getDQRSize(),fh-150);
				// The text pane fills the tab less 15 pixels wide and 60 high, leaving room for
				// the button row placed under it.
				jQRContentTextScrollPane.setBounds(5, 5, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-60);				
				
				// Splits the width less 5 into 27, 46 and 27 percent with one pixel between
				// buttons, e.g. a 300-pixel pane gives 295*27/100 = 79 and 295*46/100 = 135, so
				// 79+1+135+1+79 = 295.
				int rlWidth = 27*(jQRContentTextScrollPane.getWidth()-5)/100;
				int clrWidth = 46*(jQRContentTextScrollPane.getWidth()-5)/100;
				jQRFTLeftAlignBT.setBounds(jQRContentTextScrollPane.getX()+2, jQRContentTextScrollPane.getY()+jQRContentTextScrollPane.getHeight()+2, rlWidth, 25);
				jQRFTClearBT.setBounds(jQRFTLeftAlignBT.getX()+jQRFTLeftAlignBT.getWidth()+1, jQRFTLeftAlignBT.getY(), clrWidth, jQRFTLeftAlignBT.getHeight());
				jQRFTRightAlignBT.setBounds(jQRFTClearBT.getX()+jQRFTClearBT.getWidth()+1, jQRFTLeftAlignBT.getY(), rlWidth, jQRFTLeftAlignBT.getHeight());
				
				// In the SMS tab the recipient field takes the top 43 pixels, the message pane
				// starts at y 68, and its buttons sit 22 pixels above that.
				jQRSMSTextScrollPane.setBounds(5, 68, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-85);
				jQRRecipientNo.setBounds(jQRSMSTextScrollPane.getX(), 1, jQRSMSTextScrollPane.getWidth(), 43);
				jQRSTLeftAlignBT.setBounds(jQRSMSTextScrollPane.getX()+2, jQRSMSTextScrollPane.getY()-22, rlWidth, 23);
				jQRSTClearBT.setBounds(jQRSTLeftAlignBT.getX()+jQRSTLeftAlignBT.getWidth()+1, jQRSTLeftAlignBT.getY(), clrWidth, jQRSTLeftAlignBT.getHeight());
				jQRSTRightAlignBT.setBounds(jQRSTClearBT.getX()+jQRSTClearBT.getWidth()+1, jQRSTLeftAlignBT.getY(), rlWidth, jQRSTLeftAlignBT.getHeight());


				// The size label and field sit 10 pixels below the tab pane; the image pane starts
				// 5 pixels right of the tab pane at a fixed 210 by 210, which setQRSize may grow
				// later.
				jQRSizeLabel.setBounds(jQRTypeTP.getX(), jQRTypeTP.getY()+jQRTypeTP.getHeight()+10, 50, 25);
				jQRSizeTF.setBounds(jQRSizeLabel.getX()+jQRSizeLabel.getWidth()+1, jQRSizeLabel.getY(), 40, 25);
				jQRCodeLabelScrollPane.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()+5, jQRTypeTP.getY(), 210, 210);

				// Both checkboxes share this row; the text checkbox is hidden in
				// getKHSQRGeneratorPanel, so only the expand checkbox shows.
				jQRExpandQRCheckBox.setBounds(jQRSizeLabel.getX(), jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, jQRTypeTP.getWidth()-120, 25);
				jQRTextCheckBox.setBounds(jQRSizeLabel.getX()+5, jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, 250, 25);
				// Generate, Save and Preview stack down from the tab pane's right edge, 115 pixels
				// wide here, each 2 pixels below the one above.
				jGenerateQRButton.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()-115, jQRTypeTP.getY()+jQRTypeTP.getHeight()+2,115, 25);
				jSaveQRButton.setBounds(jGenerateQRButton.getX(), jGenerateQRButton.getY()+jGenerateQRButton.getHeight()+2,jGenerateQRButton.getWidth(), 25);
				jPreviewQRButton.setBounds(jSaveQRButton.getX(), jSaveQRButton.getY()+jSaveQRButton.getHeight()+2,jSaveQRButton.getWidth(), 25);

			}
			else if (frameSize.equalsIgnoreCase("Medium")){
				// Medium uses 60 percent of each side, e.g. a 1920 by 1080 screen gives 19*60 =
				// 1140 by 10*60 = 600.
				int fw = (sw/100)*60;
				int fh = (sh/100)*60;
				this.setSize(fw, fh);
				
				jQRTypeTP.setBounds(5,5,this.getDQRSize(),fh-150);
				jQRContentTextScrollPane.setBounds(5, 5, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-60);				
				
				int rlWidth = 27*(jQRContentTextScrollPane.getWidth()-5)/100;
				int clrWidth = 46*(jQRContentTextScrollPane.getWidth()-5)/100;
				jQRFTLeftAlignBT.setBounds(jQRContentTextScrollPane.getX()+2, jQRContentTextScrollPane.getY()+jQRContentTextScrollPane.getHeight()+2, rlWidth, 25);
				jQRFTClearBT.setBounds(jQRFTLeftAlignBT.getX()+jQRFTLeftAlignBT.getWidth()+1, jQRFTLeftAlignBT.getY(), clrWidth, jQRFTLeftAlignBT.getHeight());
				jQRFTRightAlignBT.setBounds(jQRFTClearBT.getX()+jQRFTClearBT.getWidth()+1, jQRFTLeftAlignBT.getY(), rlWidth, jQRFTLeftAlignBT.getHeight());
				
				int wjQRRecipientNo=(47*jQRTypeTP.getWidth())/100;
				jQRSMSTextScrollPane.setBounds(5, 68, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-85);
				jQRRecipientNo.setBounds(jQRSMSTextScrollPane.getX(), 1, jQRSMSTextScrollPane.getWidth(), 43);
				jQRSTLeftAlignBT.setBounds(jQRSMSTextScrollPane.getX()+2, jQRSMSTextScrollPane.getY()-22, rlWidth, 23);
				jQRSTClearBT.setBounds(jQRSTLeftAlignBT.getX()+jQRSTLeftAlignBT.getWidth()+1, jQRSTLeftAlignBT.getY(), clrWidth, jQRSTLeftAlignBT.getHeight());
				jQRSTRightAlignBT.setBounds(jQRSTClearBT.getX()+jQRSTClearBT.getWidth()+1, jQRSTLeftAlignBT.getY(), rlWidth, jQRSTLeftAlignBT.getHeight());


				jQRSizeLabel.setBounds(jQRTypeTP.getX(), jQRTypeTP.getY()+jQRTypeTP.getHeight()+10, 50, 25);
				jQRSizeTF.setBounds(jQRSizeLabel.getX()+jQRSizeLabel.getWidth()+1, jQRSizeLabel.getY(), 40, 25);
				jQRCodeLabelScrollPane.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()+5, jQRTypeTP.getY(), 210, 210);

				jQRExpandQRCheckBox.setBounds(jQRSizeLabel.getX(), jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, jQRTypeTP.getWidth()-120, 25);
				jQRTextCheckBox.setBounds(jQRSizeLabel.getX()+5, jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, 250, 25);
				// Buttons are 120 pixels wide at this size and keep their right edge on the tab
				// pane's.
				jGenerateQRButton.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()-120, jQRTypeTP.getY()+jQRTypeTP.getHeight()+2,120, 25);
				jSaveQRButton.setBounds(jGenerateQRButton.getX(), jGenerateQRButton.getY()+jGenerateQRButton.getHeight()+2,jGenerateQRButton.getWidth(), 25);
				jPreviewQRButton.setBounds(jSaveQRButton.getX(), jSaveQRButton.getY()+jSaveQRButton.getHeight()+2,jSaveQRButton.getWidth(), 25);

			}
			else if (frameSize.equalsIgnoreCase("Big")){
				// Big uses 80 percent per side, truncated the same way as Small.
				int fw = (sw/100)*80;
				int fh = (sh/100)*80;
				this.setSize(fw, fh);
				
				jQRTypeTP.setBounds(5,5,this.getDQRSize(),fh-150);
				jQRContentTextScrollPane.setBounds(5, 5, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-60);				
				
				// The larger sizes split the button row 25, 50 and 25 percent instead of 27, 46
				// and 27.
				int rlWidth = 25*(jQRContentTextScrollPane.getWidth()-5)/100;
				int clrWidth = 50*(jQRContentTextScrollPane.getWidth()-5)/100;
				jQRFTLeftAlignBT.setBounds(jQRContentTextScrollPane.getX()+2, jQRContentTextScrollPane.getY()+jQRContentTextScrollPane.getHeight()+2, rlWidth, 25);
				jQRFTClearBT.setBounds(jQRFTLeftAlignBT.getX()+jQRFTLeftAlignBT.getWidth()+1, jQRFTLeftAlignBT.getY(), clrWidth, jQRFTLeftAlignBT.getHeight());
				jQRFTRightAlignBT.setBounds(jQRFTClearBT.getX()+jQRFTClearBT.getWidth()+1, jQRFTLeftAlignBT.getY(), rlWidth, jQRFTLeftAlignBT.getHeight());
				
				jQRSMSTextScrollPane.setBounds(5, 68, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-85);
				jQRRecipientNo.setBounds(jQRSMSTextScrollPane.getX(), 1, jQRSMSTextScrollPane.getWidth(), 43);
				jQRSTLeftAlignBT.setBounds(jQRSMSTextScrollPane.getX()+2, jQRSMSTextScrollPane.getY()-22, rlWidth, 23);
				jQRSTClearBT.setBounds(jQRSTLeftAlignBT.getX()+jQRSTLeftAlignBT.getWidth()+1, jQRSTLeftAlignBT.getY(), clrWidth, jQRSTLeftAlignBT.getHeight());
				jQRSTRightAlignBT.setBounds(jQRSTClearBT.getX()+jQRSTClearBT.getWidth()+1, jQRSTLeftAlignBT.getY(), rlWidth, jQRSTLeftAlignBT.getHeight());


				jQRSizeLabel.setBounds(jQRTypeTP.getX(), jQRTypeTP.getY()+jQRTypeTP.getHeight()+10, 50, 25);
				jQRSizeTF.setBounds(jQRSizeLabel.getX()+jQRSizeLabel.getWidth()+1, jQRSizeLabel.getY(), 40, 25);
				jQRCodeLabelScrollPane.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()+5, jQRTypeTP.getY(), 210, 210);

				// The expand checkbox is 142 pixels narrower than the tab pane so it stops short
				// of the 140-pixel button column.
				jQRExpandQRCheckBox.setBounds(jQRSizeLabel.getX(), jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, jQRTypeTP.getWidth()-142, 25);
				jQRTextCheckBox.setBounds(jQRSizeLabel.getX()+5, jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, 250, 25);
				jGenerateQRButton.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()-140, jQRTypeTP.getY()+jQRTypeTP.getHeight()+2,140, 25);
				jSaveQRButton.setBounds(jGenerateQRButton.getX(), jGenerateQRButton.getY()+jGenerateQRButton.getHeight()+2,jGenerateQRButton.getWidth(), 25);
				jPreviewQRButton.setBounds(jSaveQRButton.getX(), jSaveQRButton.getY()+jSaveQRButton.getHeight()+2,jSaveQRButton.getWidth(), 25);

			}
			else if (frameSize.equalsIgnoreCase("Full Screen")){
				// Full Screen takes the whole screen size without scaling.
				int fw = sw;
				int fh = sh;
				setSize(fw, fh);
				
				jQRTypeTP.setBounds(5,5,this.getDQRSize(),fh-150);
				jQRContentTextScrollPane.setBounds(5, 5, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-60);				
				
				int rlWidth = 25*(jQRContentTextScrollPane.getWidth()-5)/100;
				int clrWidth = 50*(jQRContentTextScrollPane.getWidth()-5)/100;
				jQRFTLeftAlignBT.setBounds(jQRContentTextScrollPane.getX()+2, jQRContentTextScrollPane.getY()+jQRContentTextScrollPane.getHeight()+2, rlWidth, 25);
				jQRFTClearBT.setBounds(jQRFTLeftAlignBT.getX()+jQRFTLeftAlignBT.getWidth()+1, jQRFTLeftAlignBT.getY(), clrWidth, jQRFTLeftAlignBT.getHeight());
				jQRFTRightAlignBT.setBounds(jQRFTClearBT.getX()+jQRFTClearBT.getWidth()+1, jQRFTLeftAlignBT.getY(), rlWidth, jQRFTLeftAlignBT.getHeight());
				
				jQRSMSTextScrollPane.setBounds(5, 68, jQRTypeTP.getWidth()-15, jQRTypeTP.getHeight()-85);
				jQRRecipientNo.setBounds(jQRSMSTextScrollPane.getX(), 1, jQRSMSTextScrollPane.getWidth(), 43);
				jQRSTLeftAlignBT.setBounds(jQRSMSTextScrollPane.getX()+2, jQRSMSTextScrollPane.getY()-22, rlWidth, 23);
				jQRSTClearBT.setBounds(jQRSTLeftAlignBT.getX()+jQRSTLeftAlignBT.getWidth()+1, jQRSTLeftAlignBT.getY(), clrWidth, jQRSTLeftAlignBT.getHeight());
				jQRSTRightAlignBT.setBounds(jQRSTClearBT.getX()+jQRSTClearBT.getWidth()+1, jQRSTLeftAlignBT.getY(), rlWidth, jQRSTLeftAlignBT.getHeight());


				jQRSizeLabel.setBounds(jQRTypeTP.getX(), jQRTypeTP.getY()+jQRTypeTP.getHeight()+10, 50, 25);
				jQRSizeTF.setBounds(jQRSizeLabel.getX()+jQRSizeLabel.getWidth()+1, jQRSizeLabel.getY(), 40, 25);
				jQRCodeLabelScrollPane.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()+5, jQRTypeTP.getY(), 210, 210);

				jQRExpandQRCheckBox.setBounds(jQRSizeLabel.getX(), jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, jQRTypeTP.getWidth()-142, 25);
				jQRTextCheckBox.setBounds(jQRSizeLabel.getX()+5, jQRSizeLabel.getY()+jQRSizeLabel.getHeight()+3, 250, 25);
				jGenerateQRButton.setBounds(jQRTypeTP.getX()+jQRTypeTP.getWidth()-140, jQRTypeTP.getY()+jQRTypeTP.getHeight()+2,140, 25);
				jSaveQRButton.setBounds(jGenerateQRButton.getX(), jGenerateQRButton.getY()+jGenerateQRButton.getHeight()+2,jGenerateQRButton.getWidth(), 25);
				jPreviewQRButton.setBounds(jSaveQRButton.getX(), jSaveQRButton.getY()+jSaveQRButton.getHeight()+2,jSaveQRButton.getWidth(), 25);

			}
		  
	  }
	/** Creates the QR generator panel.
	 * @return The QR generator panel.
	 */
	public JPanel getKHSQRGeneratorPanel() {
		//Create Free text tab contents
		/*
		 * Free text tab
		 */
		TitledBorder jCTSPBorder = BorderFactory.createTitledBorder("| Enter QR contents here |");
		jCTSPBorder.setTitleJustification(TitledBorder.CENTER);
		jQRContentTextScrollPane.setBorder(jCTSPBorder);
		jQRContentTextScrollPane.setToolTipText("QR content text");
		jCTSPBorder.setTitleColor(colors.getDarkBlue());
		StyledDocument sDocQRFT = jQRContentTextPane.getStyledDocument();
        SimpleAttributeSet center = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, StyleConstants.ALIGN_LEFT);
        // Applies left alignment over the whole current document; while the pane is empty this
        // covers its single empty paragraph, so typing starts left aligned.
        sDocQRFT.setParagraphAttributes(0, sDocQRFT.getLength() , center, false);
		jQRFTLeftAlignBT.setText("↑►");
		jQRFTLeftAlignBT.setToolTipText("Align text to left.");
		jQRFTLeftAlignBT.setForeground(colors.getDarkBlue());
		jQRFTClearBT.setText("↑Clear↑");
		jQRFTClearBT.setToolTipText("Clear QR contents text.");
		jQRFTClearBT.setForeground(colors.getDarkRed());
		jQRFTRightAlignBT.setText("◄↑");
		jQRFTRightAlignBT.setToolTipText("Align text to right.");
		jQRFTRightAlignBT.setForeground(colors.getDarkBlue());
		//text starts left aligned
		jQRFTLeftAlignBT.setEnabled(false);
		//set up actions
		
		
		jQRFTLeftAlignBT.addActionListener(new java.awt.event.ActionListener() {
	      // Reapplies alignment to every paragraph present now, then swaps which button is enabled
	      // so only the opposite alignment can be chosen, and moves focus there because the
	      // clicked button is now disabled.
	      public void actionPerformed(ActionEvent e) {
	        StyledDocument sDocQRFT = jQRContentTextPane.getStyledDocument();
	        SimpleAttributeSet center = new SimpleAttributeSet();
	        StyleConstants.setAlignment(center, StyleConstants.ALIGN_LEFT);
	        sDocQRFT.setParagraphAttributes(0, sDocQRFT.getLength() , center, false);
	        jQRFTRightAlignBT.setEnabled(true);
	        jQRFTLeftAlignBT.setEnabled(false);
	        jQRFTRightAlignBT.requestFocus();
	      }
	    });
		
		jQRFTClearBT.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	  // Clearing the text leaves both alignment buttons as they are.
		    	  jQRContentTextPane.setText("");
		      }
		    });
		
		jQRFTRightAlignBT.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	  StyledDocument sDocQRFT = jQRContentTextPane.getStyledDocument();
			      SimpleAttributeSet center = new SimpleAttributeSet();
			      StyleConstants.setAlignment(center, StyleConstants.ALIGN_RIGHT);
			      sDocQRFT.setParagraphAttributes(0, sDocQRFT.getLength() , center, false);
			      // Mirror of the left-align listener: after right alignment only the left button
			      // stays enabled.
			      jQRFTLeftAlignBT.setEnabled(true);
			      jQRFTRightAlignBT.setEnabled(false);
			      jQRFTLeftAlignBT.requestFocus();
		      }
		    });
		/*
		 * SMS tab
		 */
		TitledBorder jQRRNPBorder = BorderFactory.createTitledBorder("| Recipient No |");
		jQRRNPBorder.setTitleJustification(TitledBorder.CENTER);
		jQRRNPBorder.setTitleColor(colors.getDarkBlue());
		jQRRecipientNo.setBorder(jQRRNPBorder);
		jQRRecipientNo.setToolTipText("SMS Recipient No");
		jQRRecipientNo.setHorizontalAlignment(JTextField.CENTER);
		// A null background makes Swing paint the field with its parent's background.
		jQRRecipientNo.setBackground(null);

		jQRSMSTextPane.setBackground(null);
		
		jQRSTLeftAlignBT.setText("↓►");
		jQRSTLeftAlignBT.setToolTipText("Align message to left.");
		jQRSTLeftAlignBT.setForeground(colors.getDarkBlue());
		StyledDocument sDocQRST = jQRSMSTextPane.getStyledDocument();
        SimpleAttributeSet centerQRST = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, StyleConstants.ALIGN_LEFT);
        sDocQRST.setParagraphAttributes(0, sDocQRST.getLength() , centerQRST, false);
        // Left align starts disabled, as in the free text tab, since a new message is left aligned
        // by default.
        jQRSTLeftAlignBT.setEnabled(false);
		jQRSTLeftAlignBT.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        StyledDocument sDocQRST = jQRSMSTextPane.getStyledDocument();
	        SimpleAttributeSet centerQRST = new SimpleAttributeSet();
	        StyleConstants.setAlignment(centerQRST, StyleConstants.ALIGN_LEFT);
	        sDocQRST.setParagraphAttributes(0, sDocQRST.getLength() , centerQRST, false);
	        jQRSTRightAlignBT.setEnabled(true);
	        jQRSTLeftAlignBT.setEnabled(false);
	        jQRSTRightAlignBT.requestFocus();
	      }
	    });
		jQRSTRightAlignBT.setText("◄↓");
		jQRSTRightAlignBT.setToolTipText("Align message to right.");
		jQRSTRightAlignBT.setForeground(colors.getDarkBlue());
		jQRSTRightAlignBT.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		     	 StyledDocument sDocQRST = jQRSMSTextPane.getStyledDocument();
			      SimpleAttributeSet centerQRST = new SimpleAttributeSet();
			      StyleConstants.setAlignment(centerQRST, StyleConstants.ALIGN_RIGHT);
			      sDocQRST.setParagraphAttributes(0, sDocQRST.getLength() , centerQRST, false);
			      jQRSTLeftAlignBT.setEnabled(true);
			      jQRSTRightAlignBT.setEnabled(false);
			      jQRSTLeftAlignBT.requestFocus();
		      }
		    });
		jQRSTClearBT.setText("↓Clear↓");
		jQRSTClearBT.setToolTipText("Clear SMS text.");
		jQRSTClearBT.setForeground(colors.getDarkRed());
		jQRSTClearBT.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	  // Clears only the message; the recipient number stays.
		    	  jQRSMSTextPane.setText("");
		      }
		    });
		
		/*
		 * Message Scroll text
		 */
		TitledBorder jQRSMSTBorder = BorderFactory.createTitledBorder("| Message |");
		jQRSMSTBorder.setTitleJustification(TitledBorder.CENTER);
		jQRSMSTBorder.setTitleColor(colors.getDarkGreen());
		jQRSMSTextScrollPane.setBorder(jQRSMSTBorder);
		jQRSMSTextScrollPane.setToolTipText("SMS Message text");
		jQRContentTextPane.setBackground(null);

		jQRSizeTF.setHorizontalAlignment(JTextField.CENTER);
		jQRSizeTF.setBackground(null);
		jQRSizeTF.setForeground(colors.getDarkBlue());
		
		Border jQRCBorder = BorderFactory.createLineBorder(Color.black);
		jQRCodeLabel.setBorder(jQRCBorder);
		
		// Shows the image built when the class loaded, so the panel opens with a code of the
		// default title.
		ImageIcon icon = new ImageIcon(bImage);
		
		jQRCodeLabel.setIcon(icon);
		
		jGenerateQRButton.setToolTipText("Click to generate QR code!");
		// Alt+G triggers Generate, as Alt+S and Alt+P do for Save and Preview below.
		jGenerateQRButton.setMnemonic(KeyEvent.VK_G);
		
		jGenerateQRButton.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    		// Goes through genMultiQRCode so the selected tab decides what text is
		    		// encoded.
		    		genMultiQRCode();
		      }
		    });
		jGenerateQRButton.setForeground(colors.getDarkGreen());
		
		jSaveQRButton.setToolTipText("Click to save QR code!");
		jSaveQRButton.setMnemonic(KeyEvent.VK_S);
		jSaveQRButton.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	  // Saves whatever icon the main label shows now, which is the default title image
		    	  // if nothing has been generated.
		    	  saveQRIcon();
		      }
		    });
		jSaveQRButton.setForeground(colors.getDarkBlue());
		
		jPreviewQRButton.setToolTipText("Click to show QR code in seprate window");
		jPreviewQRButton.setMnemonic(KeyEvent.VK_P);
		jPreviewQRButton.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	  previewQRCode();
		    	  }
		    });
		jPreviewQRButton.setForeground(colors.getDarkBlue());
		
		jQRTextCheckBox.setToolTipText("Check this check box to write the contents on QR image.");
		jQRTextCheckBox.setMnemonic(KeyEvent.VK_W);
		// Hidden, yet genQRCode and both resize paths still read it, so every image is built with
		// its current state, unchecked by default.
		jQRTextCheckBox.setVisible(false);
		
		jQRExpandQRCheckBox.setToolTipText("Check this check box to expand QR image.");
		jQRExpandQRCheckBox.setMnemonic(KeyEvent.VK_X);
		jQRExpandQRCheckBox.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	try{  
		    	  // Checked grows the image pane into the free space; unchecked fixes it at 295 by
		    	  // 295 and sets the size field to 290, the pane width less 5.
		    	  if (jQRExpandQRCheckBox.isSelected()){
			    		  setQRSize();
			    	  }
		    	  else{
		    	  	  jQRCodeLabelScrollPane.setBounds(jQRCodeLabelScrollPane.getX(), jQRCodeLabelScrollPane.getY(), 295, 295);
		    	  	  jQRSizeTF.setText(""+(jQRCodeLabelScrollPane.getWidth()-5));
		    	  }
		    	  // With no free text or no size, regenerates from the stored title at the field's
		    	  // size without genQRCode's checks and dialogs; otherwise genQRCode re-encodes
		    	  // that title, which after a successful generation is the last encoded text, at
		    	  // the new size.
		    	  if (jQRContentTextPane.getText().equals("") || jQRContentTextPane.getText().equals(null) || jQRSizeTF.getText().equals("") || jQRSizeTF.getText().equals(null))
		    	  {
		    		  setBImage(qrGen.generateQRCodeImage(jQRTitle,Integer.parseInt(jQRSizeTF.getText()),jQRTextCheckBox.isSelected()));
		    		  ImageIcon icon = new ImageIcon(getBImage());
		    		  jQRCodeLabel.setIcon(icon);
		    	  }
		    	  else
					{
						genQRCode(jQRTitle);
					}
		    	}
		    	  catch (NullPointerException npe){}
		    	  }
		    });
		// setSelected fires no action event, so the listener above does not run here; the pane
		// first grows when refreshQRSize runs or the box is clicked.
		jQRExpandQRCheckBox.setSelected(true);
		
		
		
		/*
		 * Add components to panels 
		 */
		//Create QR Type Tabbed Panel
		jQRTypeTP.insertTab("Free Text",null,jFreeTextQRPanel,"Free text QR code generation",0);
		// Index 1 must stay the SMS tab: genMultiQRCode treats it as SMS and any index other than
		// 0 or 1 as an error.
		jQRTypeTP.insertTab("SMS",null,jSMSQRPanel,"SMS QR code generation",1);	
		
		// With null layouts every child stays at zero size until resizePanel sets its bounds.
		jFreeTextQRPanel.setLayout(null);
		jSMSQRPanel.setLayout(null);
		jFreeTextQRPanel.add(jQRContentTextScrollPane);
		jFreeTextQRPanel.add(jQRFTLeftAlignBT);
		jFreeTextQRPanel.add(jQRFTClearBT);
		jFreeTextQRPanel.add(jQRFTRightAlignBT);
		jSMSQRPanel.add(jQRRecipientNo);
		jSMSQRPanel.add(jQRSTLeftAlignBT);
		jSMSQRPanel.add(jQRSTClearBT);
		jSMSQRPanel.add(jQRSTRightAlignBT);
		jSMSQRPanel.add(jQRSMSTextScrollPane);
		

		
		//Create QR Panel
		this.setLayout(null);
		
		//Add QR type tab to QR panel
		this.add(jQRTypeTP, null);
		this.add(jQRSizeLabel, null);
		this.add(jQRSizeTF, null);
		this.add(jGenerateQRButton, null);
		this.add(jQRCodeLabelScrollPane, null);
		this.add(jSaveQRButton, null);
		this.add(jPreviewQRButton, null);
		this.add(jQRTextCheckBox, null);
		this.add(jQRExpandQRCheckBox, null);
		
		// Returns this panel itself, now holding all its children.
		return this;
	}
	/**
	 * Refresh QR image on options change
	 */
	public void refreshQRSize(){
		try{
    	  if (jQRExpandQRCheckBox.isSelected()){
	    		  setQRSize();
	    	  }
    	  else{
    	  	  // Same steps as the expand checkbox listener, except that unchecked resets the pane
    	  	  // to 210 by 210 and the size field to 205, the size of the first image.
    	  	  jQRCodeLabelScrollPane.setBounds(jQRCodeLabelScrollPane.getX(), jQRCodeLabelScrollPane.getY(), 210, 210);
    	  	  jQRSizeTF.setText(""+(jQRCodeLabelScrollPane.getWidth()-5));
    	  }
    	  if (jQRContentTextPane.getText().equals("") || jQRContentTextPane.getText().equals(null) || jQRSizeTF.getText().equals("") || jQRSizeTF.getText().equals(null))
    	  {
    		  setBImage(qrGen.generateQRCodeImage(jQRTitle,Integer.parseInt(jQRSizeTF.getText()),jQRTextCheckBox.isSelected()));
    		  ImageIcon icon = new ImageIcon(getBImage());
    		  jQRCodeLabel.setIcon(icon);
    	  }
    	  else
			{
				genQRCode(jQRTitle);
			}}
	  catch (NullPointerException npe){}
		
	}
	/**
	 * Expand the QR image pane into the free space and update the size field.
	 */
	private void setQRSize(){
		int sizeIncrement;
		// Free space right of the image pane less a 20-pixel margin, and below it less 70; the
		// pane grows by the smaller, so it stays square and fits both ways.
		int rightMargin = ( this.getWidth() -(jQRCodeLabelScrollPane.getX()+jQRCodeLabelScrollPane.getWidth()))-20;
		int buttomMargin = ( this.getHeight() -(jQRCodeLabelScrollPane.getY()+jQRCodeLabelScrollPane.getHeight()))-70;
		// E.g. a 1152 by 648 panel with the pane at x 564, y 5, 210 square: right = 1152-774-20 =
		// 358, bottom = 648-215-70 = 363, so it grows by 358 to 568 and the field reads 563.
		if (rightMargin>=buttomMargin){
    		  sizeIncrement = buttomMargin;
    	  }
    	  else{
    		  sizeIncrement = rightMargin;
    	  }
    	  // Grows from the current size, so a second call with nothing else changed adds only the
    	  // margin that is left, 0 in the example above.
    	  jQRCodeLabelScrollPane.setBounds(jQRCodeLabelScrollPane.getX(), jQRCodeLabelScrollPane.getY(), jQRCodeLabelScrollPane.getWidth()+sizeIncrement, jQRCodeLabelScrollPane.getHeight()+sizeIncrement);
    	  // The field holds the pane width less 5, so the next generated image is 5 pixels
    	  // narrower than the pane.
    	  jQRSizeTF.setText(""+(jQRCodeLabelScrollPane.getWidth()-5));
	}
	/**
	 * Returns the width of the QR type tab pane.
	 * @return QR tab pane width.
	 */
	private int getDQRSize(){
		// Reserves height less 70 on the right for the image pane plus 20 pixels of gaps and gives
		// the rest to the tab pane, e.g. 1140 by 600 gives 1140-(20+530) = 590.
		int labelWidth = this.getHeight()-70;
		int width = this.getWidth()-(20+labelWidth);
		return width;
	}
	/**
	 * The size typed in the size field, or 0 when it is not a whole number.
	 */
	private int getQRSizeTF(){
		try{
			// A blank, non-numeric or out-of-int-range entry raises NumberFormatException and maps
			// to 0, which genQRCode rejects as below 1.
			return Integer.parseInt(jQRSizeTF.getText());
		}
		catch (NumberFormatException nfe){
			return 0;
		}
	}
	/**
	 * Runs the same checks as genQRCode(String) below, but reads its text from the free text pane
	 * itself.
	 */
	private void genQRCode(){
		String text = jQRContentTextPane.getText();
		if (text.equals("") || text.equals(null)){
			JOptionPane.showMessageDialog(null,"Enter a text inorder to generate QR code!","Error: QR Content is Null!", JOptionPane.WARNING_MESSAGE);
		}
		else{
			String sSize = jQRSizeTF.getText();
			if (sSize.equals("") || sSize.equals(null) ){
				JOptionPane.showMessageDialog(null,"Enter the desired size of the QR code!","Error: QR Size is Null!", JOptionPane.WARNING_MESSAGE);
				jQRSizeTF.requestFocus();
			}
			else{
				int size = getQRSizeTF();
				// Checks run in order: empty text, empty size, size below 1 (unparsable input
				// arrives here as 0), then above 5000, which is also written back so the field
				// shows the limit.
				if (size<1){
					JOptionPane.showMessageDialog(null, "The QR code size must be a whole number from 1 to 5000", "Error: QR Size is invalid", JOptionPane.WARNING_MESSAGE);
					jQRSizeTF.requestFocus();
				}
				else if (size>5000){
					JOptionPane.showMessageDialog(null, "Maximum supported QR code is 5000", "Error: QR Size is invalid", JOptionPane.WARNING_MESSAGE);
					jQRSizeTF.setText("5000");
					jQRSizeTF.requestFocus();
				}
				else
				{
					boolean textONQR = jQRTextCheckBox.isSelected();
					try{
					//generate QR
						qrGen.setFontSize(size/20);
						bImage = qrGen.generateQRCodeImage(text,size,textONQR);
					//show the image on the label
						ImageIcon icon = new ImageIcon(getBImage());
						jQRCodeLabel.setIcon(icon);
						// Records the encoded text as the title, which then names the preview
						// window and default save files and is what the resize paths regenerate.
						setJQRTitle(text);
					}
					catch (NullPointerException npe){}
				}
			}
		}
	}
	/**
	 * Same checks and steps as genQRCode() but for text passed in, so SMS strings and the stored
	 * title can be encoded.
	 */
	private void genQRCode(String qrText){
		String text = qrText;
		if (text.equals("") || text.equals(null) || text.length()==0){
			JOptionPane.showMessageDialog(null,"Enter a text inorder to generate QR code!","Error: QR Content is Null!", JOptionPane.WARNING_MESSAGE);
		}
		else{
			String sSize = jQRSizeTF.getText();
			if (sSize.equals("") || sSize.equals(null) || sSize.length()==0){
				JOptionPane.showMessageDialog(null,"Enter the desired size of the QR code!","Error: QR Size is Null!", JOptionPane.WARNING_MESSAGE);
				jQRSizeTF.requestFocus();
			}
			else{
				int size = getQRSizeTF();
				if (size<1){
					JOptionPane.showMessageDialog(null, "The QR code size must be a whole number from 1 to 5000", "Error: QR Size is invalid", JOptionPane.WARNING_MESSAGE);
					jQRSizeTF.requestFocus();
				}
				else if (size>5000){
					JOptionPane.showMessageDialog(null, "Maximum supported QR code is 5000", "Error: QR Size is invalid", JOptionPane.WARNING_MESSAGE);
					jQRSizeTF.setText("5000");
					jQRSizeTF.requestFocus();
				}
				else
				{
					boolean textONQR = jQRTextCheckBox.isSelected();
					try{
					//generate QR
						qrGen.setFontSize(size/20);
						// bImage is written before the icon is built because getBImage reads the
						// same static field.
						bImage = qrGen.generateQRCodeImage(text,size,textONQR);
					//show the image on the label
						ImageIcon icon = new ImageIcon(getBImage());
						jQRCodeLabel.setIcon(icon);
						setJQRTitle(text);
					}
					catch (NullPointerException npe){}
				}
			}
		}
	}
	private void genMultiQRCode()
	{
		// Resets the shared flag so an earlier SMS failure cannot block this run.
		setStop(false);
		String text="";//to store text for qr code
		int qrType=jQRTypeTP.getSelectedIndex();
		if (qrType==0)//Free text content; 
		{
			text = jQRContentTextPane.getText();
			// Empty free text is reported here and returns before genQRCode, with focus sent back
			// to the pane.
			if (text.equals("") || text.equals(null)){
				
				JOptionPane.showMessageDialog(null,"Enter a text inorder to generate QR code!","Error: QR Content is Null!", JOptionPane.WARNING_MESSAGE);
	  			jQRContentTextPane.requestFocus();
	  			return;
			}
		}
		else if (qrType==1)//sms content
		{
			// On a blank field getSMSQRCode shows its own dialog, sets stop and returns an empty
			// string, so the check below skips genQRCode and no second dialog appears.
			text = getSMSQRCode();
			
		}
		else//other
		{
			JOptionPane.showMessageDialog(null,"Error: QR code type is unrecoganized!","Error!", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (!isStop())
		{
			genQRCode(text);
		}
	}
	private String getSMSQRCode()
	{
		setStop(false);
		String smsCode="";
		String to = jQRRecipientNo.getText();
		String smsText = jQRSMSTextPane.getText();
		// The recipient is checked first; while it is blank the message is not examined.
		if (to.equals("") || to.equals(null) || to.length()==0){
			JOptionPane.showMessageDialog(null,"Enter the recipient NO!","Error: Recipient NO is Null!", JOptionPane.WARNING_MESSAGE);
  			jQRRecipientNo.requestFocus();
  			setStop(true);
		}
		else
		{
			if (smsText.equals("") || smsText.equals(null) || smsText.length()==0){
				JOptionPane.showMessageDialog(null,"Enter SMS message!","Error: SMS Message is Null!", JOptionPane.WARNING_MESSAGE);
	  			jQRSMSTextPane.requestFocus();
	  			setStop(true);
			}
			else
			{
				// Joins the fields in SMSTO form, e.g. recipient 12345 and message Hi give
				// SMSTO:12345:Hi.
				smsCode="SMSTO:"+to+":"+smsText;
			}
		}
		return smsCode;
	}
	/**
	 * Shows the newly created QR code in a separate window. 
	 */
	public void previewQRCode(){
		// The window is sized to the image but never larger than the shorter screen side, e.g. a
		// 1500-pixel image on a 1920 by 1080 screen gets a 1080-pixel frame and scrolls.
		int sw=FramePositioner.getScreenWidth();
		int sh=FramePositioner.getScreenHeight();
		// Reads the shared bImage, not the main label's icon, and uses its width as both sides.
		int size=getBImage().getWidth();
		int xSize=size;
		int tempSize;
		if (sw<sh)
			tempSize=sw;
		else
			tempSize=sh;
		if (size>tempSize)
			xSize=tempSize;
		JFrame qrCodeFrame=new JFrame();
		qrCodeFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		qrCodeFrame.setResizable(false);
		qrCodeFrame.setSize(xSize,xSize);
		FramePositioner.centerFrameOnScreen(qrCodeFrame);
		
		JPanel panel= new JPanel();
		panel.setLayout(null);
		// The panel and scroll pane start 20 pixels narrower and 40 shorter than the frame.
		panel.setSize(xSize-20, xSize-40);
		panel.setBackground(Color.black);
		
		ImageIcon icon = new ImageIcon(getBImage());
		// Each preview has a label of its own, and its Save menu saves that label's icon.
		final JLabel jPreviewlabel = new JLabel();
		jPreviewlabel.setIcon(icon);
		
		JScrollPane jsPane = new JScrollPane(jPreviewlabel);
		jsPane.setBackground(colors.getWhite());
		jsPane.setSize(xSize-20,xSize-40);
		panel.add(jsPane);
		jsPane.setBounds(2, 2, jsPane.getWidth(), jsPane.getHeight());
		qrCodeFrame.getContentPane().add(panel);
		
		// The title adds the image width twice in brackets, e.g. [205x205].
		qrCodeFrame.setTitle(getJQRTitle()+" ["+size+"x"+size+"]");
		JMenuBar jPMenuBar= new JMenuBar();
		JMenu jFileMenu=new JMenu("File");
		jFileMenu.setMnemonic(KeyEvent.VK_F);
		JMenuItem jSaveMenuItem = new JMenuItem("Save");
		jSaveMenuItem.setMnemonic(KeyEvent.VK_S);
		jSaveMenuItem.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		    	  Icon icon = jPreviewlabel.getIcon();
		    	  // Passes this window's own icon, so the file holds the image the preview opened
		    	  // with even if a new code has been generated since.
		    	  saveQRIcon(icon);
		      }
		    });
		jFileMenu.add(jSaveMenuItem);
		jPMenuBar.add(jFileMenu);
		qrCodeFrame.setJMenuBar(jPMenuBar);
		// When the image is smaller than the shorter screen side, the frame grows by 27 and 72
		// pixels and both panes become the image size plus 15.
		if (size<tempSize){
			qrCodeFrame.setSize(xSize+27,xSize+72);
			panel.setSize(xSize+15,xSize+15);
			jsPane.setSize(xSize+15,xSize+15);
		}
		qrCodeFrame.setVisible(true);
	}
	private void saveQRIcon(){
		try{
			  String fileType = "png";
			  
			  //Get current icon
			  Icon icon = jQRCodeLabel.getIcon();
			  // These casts hold because every icon this class puts on the label is an ImageIcon
			  // wrapping a BufferedImage.
			  ImageIcon imgIcon = (ImageIcon) icon;
			  Image iImage = imgIcon.getImage();
			  BufferedImage biImage = (BufferedImage) iImage;
			  //Default file name
			  String fName = jQRTitle+" "+icon.getIconWidth()+"x"+icon.getIconWidth();
			  File file = new File(fName+".png");
			  //Open dialog
			  JFileChooser fileChooser = new JFileChooser("");
			  fileChooser.setDialogTitle("Save "+fName);
			  FileFilter AllFilesFilter = fileChooser.getFileFilter();
			  // Removes the accept-all filter so PNG is the only choice offered; the chosen file
			  // is written as PNG under whatever name is typed, with no extension added.
			  fileChooser.removeChoosableFileFilter(AllFilesFilter);
			  FileNameExtensionFilter fFilter  = new FileNameExtensionFilter("PNG Image (*.png)","png");
			  fileChooser.setFileFilter(fFilter);
			  fileChooser.setSelectedFile(file);
			  int returnValue = fileChooser.showSaveDialog(this);
		      if (returnValue == JFileChooser.APPROVE_OPTION) {
		    	  //Save file
		         File fileToSave = fileChooser.getSelectedFile();
		         ImageIO.write(biImage, fileType, fileToSave);
		        }
		      else{
		    	  // Any result other than approve, such as cancel, shows an informational notice
		    	  // through AutoCloseOptionPane and writes nothing.
		    	  AutoCloseOptionPane.createAndShowGui("Operation canceled", "Aborted", JOptionPane.INFORMATION_MESSAGE, 5);
		      }
		     }
		     catch(IOException ioe){
		      // Write failures appear in a dialog showing the exception; nothing is retried.
		      JOptionPane.showMessageDialog(null, ioe);
		     }
	}
	/**
	 * Same steps as the no-argument version for an icon passed in, as the preview's Save menu
	 * does; the default name still comes from the current title, which can differ from the one
	 * that preview was opened with.
	 */
	private void saveQRIcon(Icon icon){
		try{
			  String fileType = "png";
		   
			  ImageIcon imgIcon = (ImageIcon) icon;
			  Image iImage = imgIcon.getImage();
			  BufferedImage biImage = (BufferedImage) iImage;
			  //Default file name
			  String fName = jQRTitle+" "+icon.getIconWidth()+"x"+icon.getIconWidth();
			  File file = new File(fName+".png");
			  //Open dialog
			  JFileChooser fileChooser = new JFileChooser("");
			  fileChooser.setDialogTitle("Save "+fName);
			  FileFilter AllFilesFilter = fileChooser.getFileFilter();
			  fileChooser.removeChoosableFileFilter(AllFilesFilter);
			  FileNameExtensionFilter fFilter  = new FileNameExtensionFilter("PNG Image (*.png)","png");
			  fileChooser.setFileFilter(fFilter);
			  fileChooser.setSelectedFile(file);
			  int returnValue = fileChooser.showSaveDialog(this);
		      if (returnValue == JFileChooser.APPROVE_OPTION) {
		    	  //Save file
		         File fileToSave = fileChooser.getSelectedFile();
		         ImageIO.write(biImage, fileType, fileToSave);
		        }
		      else{
		    	  AutoCloseOptionPane.createAndShowGui("Operation canceled", "Aborted", JOptionPane.INFORMATION_MESSAGE, 5);
		      }
		     }
		     catch(IOException ioe){
		      JOptionPane.showMessageDialog(null, ioe);
		     }
	}
	/**
	 * Shows a given image on the main label without changing bImage, then lays the panel out
	 * again, which also resets the image pane to 210 by 210.
	 */
	public void displayQRCode(BufferedImage image){
		ImageIcon icon = new ImageIcon(image);
		jQRCodeLabel.setIcon(icon);
		this.resizePanel();
	}
	/**
	 * Takes effect on the next resizePanel call.
	 */
	public static void setFrameSize(String frameSize) {
		QRGeneratorPanel.frameSize = frameSize;
	}
	public static String getFrameSize() {
		return frameSize;
	}
	public static void setBImage(BufferedImage bImage) {
		// Replaces the image that every instance previews.
		QRGeneratorPanel.bImage = bImage;
	}
	public static BufferedImage getBImage() {
		return bImage;
	}
	public static void setContentsWidth(int contentsWidth) {
		QRGeneratorPanel.contentsWidth = contentsWidth;
	}
	public static int getContentsWidth() {
		return contentsWidth;
	}
	public static void setJQRTitle(String jQRTitle) {
		QRGeneratorPanel.jQRTitle = jQRTitle;
	}
	public static String getJQRTitle() {
		return jQRTitle;
	}
	public static void setStop(boolean stop) {
		// Shared flag through which getSMSQRCode tells genMultiQRCode to skip generation.
		QRGeneratorPanel.stop = stop;
	}
	public static boolean isStop() {
		return stop;
	}
}
