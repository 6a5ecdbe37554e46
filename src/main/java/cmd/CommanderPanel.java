/*
 * Builds a Swing panel where the user types a command, runs it and reads the result in an output
 * pane. getKHSCommanderPanel sets up the components and listeners and returns the panel, and
 * resizePanel then places every component by hand from the screen size and the static frameSize.
 * The Run button starts a dot animation timer and runs executeCMDCommand on a new thread. That
 * method handles a few built-in words (khs /?, khs, khs show, rp, GenQR) itself and passes any
 * other text to the command executer, waiting for its output or not. A separate check timer polls
 * both text panes and enables or disables the buttons; frameSize, expectOutput, both timers and
 * the helper objects are static, so every instance shares them.
 */
package cmd;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class CommanderPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private JTextPane jCommandTextPane = new JTextPane();
    private JTextPane jCommandOutputTextPane = new JTextPane();
    private JButton jRunCommandButton = new JButton();
    private JScrollPane jOutputScrollPane = new JScrollPane(jCommandOutputTextPane);
    private JButton jSaveButton = new JButton();
    private JScrollPane jCommandTextScrollPane = new JScrollPane(jCommandTextPane);
    private JButton jClearCMDButton = new JButton();
    private JButton jClearOutputButton = new JButton();
    /**
     * Static, so every panel shares one size. resizePanel compares it case-insensitively against
     * the four names; any other value leaves all bounds unchanged.
     */
    private static String frameSize = "Medium"; //Small Medium Big Full Screen
    /**
     * The order matters: getKHSCommanderPanel removes index 0, "Small", on narrow screens.
     */
    private String[] frameSizeList = {"Small", "Medium", "Big", "Full Screen"};
    private JComboBox jFrameSizeComboBox = new JComboBox();
    private JCheckBox jOutputEditableCheckBox = new JCheckBox("Edit output");
    private JCheckBox jExpectOutputCheckBox = new JCheckBox("Expect output");
    /**
     * Static and shared by every panel; it starts as true to match the Expect output checkbox,
     * which is selected on setup.
     */
    private static boolean expectOutput = true;
    private static FramePositioner fp = new FramePositioner();

    private static CMDCommandExecuter cCEx = new CMDCommandExecuter();
    private static TaskManagerPanel jKHSTMP = new TaskManagerPanel();
    private static Colors colors = new Colors();
    /**
     * Marked transient, so default serialization of the panel leaves it out.
     */
    private transient ProcessDA pDA = new ProcessDA();

    private static QRCodeGenerator qrGen = new QRCodeGenerator();
    private static QRGeneratorPanel qrGenPanel = new QRGeneratorPanel();

    /**
     * Tick counter for the Run button animation; static, so all instances share it.
     */
    private static int interval;
    private static int checkInterval;
    /**
     * Replaced by a new Timer on each process call; the static field holds only the newest one,
     * and stopTimer stops that one.
     */
    private static Timer timer;
    private static Timer checkTimer;

    /**
     * Resets the counter to 1 and starts a 100 ms timer that flips the Run button text between one
     * and two dots. With the counter at 1, the first tick shows "Processing." and stores 2, the
     * next shows "Processing.." and stores 3, and so on, until stopTimer is called.
     */
    private void process() {
        int timerDelay = 100;
        setInterval(1);
        timer = new Timer(timerDelay, new ActionListener() {
            int time;
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    time = getInterval();
                    // Odd counter values give one dot and even values give two; both branches
                    // increment the counter, so the text alternates on every tick.
                    if(time%2 > 0) {
                        jRunCommandButton.setText("Processing.");
                        setInterval(++time);
                    } else {
                        jRunCommandButton.setText("Processing..");
                        setInterval(++time);
                    }
                }
        });
        timer.start();
    }

    /**
     * Throws NullPointerException if process has never run, which is why the caller wraps it in a
     * catch.
     */
    private void stopTimer() {
        timer.stop();
    }
    
    /**
     * Places every component with absolute bounds from a percentage of the screen, using integer
     * division first, so the remainder is dropped. On a 1920 by 1080 screen in Medium, fw is 19 *
     * 60 = 1140 and fh is 10 * 60 = 600. It must run after getKHSCommanderPanel has set the null
     * layout, and again after each size change.
     */
    public void resizePanel(){
        int sw = FramePositioner.getScreenWidth();
        int sh = FramePositioner.getScreenHeight();

        if(((sw / 100) * 45) - 720 < 0){
        }
        
        // Keeps the combo box showing the stored size when the size was changed from outside the
        // combo box.
        jFrameSizeComboBox.setSelectedItem(getFrameSize());
        if(frameSize.equalsIgnoreCase("Small"))
        {
            // Small uses 45 percent: on 1920 by 1080 this gives 855 by 450.
            int fw = (sw / 100) * 45;
            int fh = (sh / 100) * 45;

            // The command pane leaves 144 px on its right for the column of buttons.
            jCommandTextScrollPane.setBounds(0,0, fw - 144, 127);
            jRunCommandButton.setBounds(fw - 143, 2,125,20);
            // Each button sits 1 px below the one above it and copies the Run button's x, width
            // and height, so moving or resizing the Run button moves the whole column.
            jSaveButton.setBounds(jRunCommandButton.getX(), jRunCommandButton.getY() + jRunCommandButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearCMDButton.setBounds(jRunCommandButton.getX(), jSaveButton.getY() + jSaveButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearOutputButton.setBounds(jRunCommandButton.getX(), jClearCMDButton.getY() + jClearCMDButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jOutputEditableCheckBox.setBounds(jClearOutputButton.getX() + 5, jClearOutputButton.getY() + jClearOutputButton.getHeight() + 1, 120, jRunCommandButton.getHeight());
            jExpectOutputCheckBox.setBounds(jOutputEditableCheckBox.getX(), jOutputEditableCheckBox.getY() + jOutputEditableCheckBox.getHeight(), 120, jOutputEditableCheckBox.getHeight());
            jFrameSizeComboBox.setBounds(fw - 125, 28, 110, 50);
            // Unlike the other sizes, Small has no setSize call; setBounds sets position and size
            // together.
            setBounds(0,0,fw,fh-25);
            // In Small the output pane starts below the Expect output checkbox rather than below
            // the command pane. The column runs Run at 2, Save at 23, Clear at 44 and 65, the
            // checkboxes at 86 and 106, so the pane starts at 126 with height 450 - 190 = 260.
            jOutputScrollPane.setBounds(0,jExpectOutputCheckBox.getY() + jExpectOutputCheckBox.getHeight(),fw - 5,fh - 190);
        }
        else if(frameSize.equalsIgnoreCase("Medium"))
        {
            // Medium uses 60 percent, giving 1140 by 600 on 1920 by 1080.
            int fw = (sw / 100) * 60;
            int fh = (sh / 100) * 60;
            setSize(fw,fh);
            jCommandTextScrollPane.setBounds(0,0, fw - 137, 127);
            // Vertically offsets the button column within the command pane: (127 - 125) / 2 = 1,
            // so Run starts at y 1.
            jRunCommandButton.setBounds(fw - 135,(jCommandTextScrollPane.getHeight() - 125) / 2,125,20);
            jSaveButton.setBounds(jRunCommandButton.getX(), jRunCommandButton.getY() + jRunCommandButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearCMDButton.setBounds(jRunCommandButton.getX(), jSaveButton.getY() + jSaveButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearOutputButton.setBounds(jRunCommandButton.getX(), jClearCMDButton.getY() + jClearCMDButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jOutputEditableCheckBox.setBounds(jClearOutputButton.getX() + 5, jClearOutputButton.getY() + jClearOutputButton.getHeight() + 1, 120, jRunCommandButton.getHeight());
            jExpectOutputCheckBox.setBounds(jOutputEditableCheckBox.getX(), jOutputEditableCheckBox.getY() + jOutputEditableCheckBox.getHeight(), 120, jOutputEditableCheckBox.getHeight());
            jFrameSizeComboBox.setBounds(fw - 125, 28, 110, 50);
            setBounds(0,0,fw,fh-25);
            // The output pane fills from the bottom of the command pane down to 53 px above fh;
            // with fh 600 that is y 127 and height 600 - 180 = 420.
            jOutputScrollPane.setBounds(0,jCommandTextScrollPane.getY() + jCommandTextScrollPane.getHeight(),fw - 5,fh - (jCommandTextScrollPane.getY() + jCommandTextScrollPane.getHeight() + 53));
        }
        else if(frameSize.equalsIgnoreCase("Big"))
        {
            // Big uses 80 percent, 1520 by 800 on 1920 by 1080, with a taller 140 px command pane;
            // Run then sits at (140 - 125) / 2 = 7.
            int fw = (sw / 100) * 80;
            int fh = (sh / 100) * 80;
            setSize(fw,fh);
            
            jCommandTextScrollPane.setBounds(0,0, fw - 137, 140);
            jRunCommandButton.setBounds(fw - 135,(jCommandTextScrollPane.getHeight() - 125) / 2,125,20);
            jSaveButton.setBounds(jRunCommandButton.getX(), jRunCommandButton.getY() + jRunCommandButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearCMDButton.setBounds(jRunCommandButton.getX(), jSaveButton.getY() + jSaveButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearOutputButton.setBounds(jRunCommandButton.getX(), jClearCMDButton.getY() + jClearCMDButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jOutputEditableCheckBox.setBounds(jClearOutputButton.getX() + 5, jClearOutputButton.getY() + jClearOutputButton.getHeight() + 1, 120, jRunCommandButton.getHeight());
            jExpectOutputCheckBox.setBounds(jOutputEditableCheckBox.getX(), jOutputEditableCheckBox.getY() + jOutputEditableCheckBox.getHeight(), 120, jOutputEditableCheckBox.getHeight());
            jFrameSizeComboBox.setBounds(fw - 125, 28, 110, 50);
            setBounds(0,0,fw,fh-25);
            jOutputScrollPane.setBounds(0,jCommandTextScrollPane.getY() + jCommandTextScrollPane.getHeight(),fw - 5,fh - (jCommandTextScrollPane.getY() + jCommandTextScrollPane.getHeight() + 53));
        }
        else if(frameSize.equalsIgnoreCase("Full Screen"))
        {
            // Full Screen takes the whole screen size, with a 190 px command pane; Run sits at
            // (190 - 125) / 2 = 32. The panel is only 5 px short of the screen, and the output
            // pane is 15 px short.
            int fw = sw;
            int fh = sh;
            setSize(fw,fh);
            
            jCommandTextScrollPane.setBounds(0,0, fw - 128, 190);
            jRunCommandButton.setBounds(fw - 127,(jCommandTextScrollPane.getHeight() - 125) / 2,125,20);
            jSaveButton.setBounds(jRunCommandButton.getX(), jRunCommandButton.getY() + jRunCommandButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearCMDButton.setBounds(jRunCommandButton.getX(), jSaveButton.getY() + jSaveButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jClearOutputButton.setBounds(jRunCommandButton.getX(), jClearCMDButton.getY() + jClearCMDButton.getHeight() + 1, jRunCommandButton.getWidth(), jRunCommandButton.getHeight());
            jOutputEditableCheckBox.setBounds(jClearOutputButton.getX() + 5, jClearOutputButton.getY() + jClearOutputButton.getHeight() + 1, 120, jRunCommandButton.getHeight());
            jExpectOutputCheckBox.setBounds(jOutputEditableCheckBox.getX(), jOutputEditableCheckBox.getY() + jOutputEditableCheckBox.getHeight(), 120, jOutputEditableCheckBox.getHeight());
            jFrameSizeComboBox.setBounds(fw - 125, 28, 110, 50);
            setBounds(0,0,fw,fh-5);
            jOutputScrollPane.setBounds(0,jCommandTextScrollPane.getY() + jCommandTextScrollPane.getHeight(),fw-2,fh - (jCommandTextScrollPane.getY() + jCommandTextScrollPane.getHeight() + 15));
        }
    }
    
    /**
     * Starts a timer that checks both text panes every 10 ms and switches the buttons to match
     * their content. Calling it again creates another timer, and the static field keeps only the
     * newest one, so stopCheckTimer stops only that one.
     */
    public void startCheckTimer() {
        int timerDelay = 10;
        setCheckInterval(1);
        checkTimer = new Timer(timerDelay, new ActionListener() {
            int time = getCheckInterval();
            String cmdText;
            String outputText;
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    cmdText = jCommandTextPane.getText();
                    outputText = jCommandOutputTextPane.getText();
                    // An empty command disables Run Command and Clear Command; any text, even a
                    // single space, enables both.
                    if(cmdText.equals("") || cmdText.equals(null) || cmdText.length() == 0) { jRunCommandButton.setEnabled(false); jClearCMDButton.setEnabled(false); }
                    else { jRunCommandButton.setEnabled(true); jClearCMDButton.setEnabled(true); }
                    // Save Output and Clear Output are only enabled while the output pane holds
                    // text.
                    if(outputText.equals("") || outputText.equals(null) || outputText.length() == 0) { jSaveButton.setEnabled(false); jClearOutputButton.setEnabled(false); }
                    else { jSaveButton.setEnabled(true); jClearOutputButton.setEnabled(true); }
                }
        });
        checkTimer.start();
    }
    
    /**
     * The empty catch lets this be called before startCheckTimer has ever run, while checkTimer is
     * still null.
     */
    public void stopCheckTimer() {
        try{
            checkTimer.stop();
        }catch (NullPointerException npe){ }
    }
    
    /**
     * Sets up the combo box, borders, text colors, buttons and checkboxes, adds them to this panel
     * and returns it. Each call registers every listener again, and the components still have no
     * size until resizePanel runs.
     */
    public JPanel getKHSCommanderPanel()
    {
        jFrameSizeComboBox.setModel(new DefaultComboBoxModel(frameSizeList));
        jFrameSizeComboBox.setSelectedItem(frameSize);
        // Removes "Small" when 45 percent of the screen width is under 720 px. At a width of 1366,
        // that is 13 * 45 = 585, and 585 - 720 < 0, so the item is removed.
        if(((FramePositioner.getScreenWidth() / 100) * 45) - 720 < 0){
            jFrameSizeComboBox.removeItemAt(0);
        }
        // Stores the chosen name in the static frameSize and lays the panel out again at once.
        jFrameSizeComboBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    String selection = (String)jFrameSizeComboBox.getSelectedItem();
                    setFrameSize(selection);
                    resizePanel();
                }
            });
        
        TitledBorder jCTSPBorder = BorderFactory.createTitledBorder("| Enter Windows command here |");
        jCTSPBorder.setTitleJustification(javax.swing.border.TitledBorder.CENTER);
        jCTSPBorder.setTitleColor(colors.getDarkBlue());
        jCommandTextScrollPane.setBorder(jCTSPBorder);
        jCommandTextScrollPane.setToolTipText("Command field");

        // A null background makes the pane show its parent's background.
        jCommandTextPane.setBackground(null);
        StyledDocument sDoc = jCommandTextPane.getStyledDocument();
        SimpleAttributeSet whiteSA = new SimpleAttributeSet();
        StyleConstants.setForeground(whiteSA, colors.getBlack());
        // Sets the foreground as a paragraph attribute over the whole current document, black for
        // the command pane; the output pane below gets blue the same way.
        sDoc.setParagraphAttributes(0, sDoc.getLength(), whiteSA, false);

        StyledDocument xDoc = jCommandOutputTextPane.getStyledDocument();
        SimpleAttributeSet blueSA = new SimpleAttributeSet();
        StyleConstants.setForeground(blueSA, Color.blue);
        xDoc.setParagraphAttributes(0, xDoc.getLength(), blueSA, false);

        jRunCommandButton.setText("Run Command");
        jRunCommandButton.setToolTipText("Click to run the CMD command");
        jRunCommandButton.setMnemonic(KeyEvent.VK_R);
        jRunCommandButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The animation timer is started, then the command runs on a thread of its own, so
                // the window stays free and the timer ticks; the timer stops and the text comes back
                // on the event thread. Clicks while a command runs are ignored. stopTimer's
                // NullPointerException guard is kept, although process has just set the timer.
                if(timer != null && timer.isRunning()) return;
                process();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        executeCMDCommand();
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    stopTimer();
                                }catch(NullPointerException npe){ }
                                jRunCommandButton.setText("Run Command");
                            }
                        });
                    }
                }).start();
            }
        });

        jSaveButton.setText("Save Output");
        jSaveButton.setToolTipText("Click to save output to a file");
        jSaveButton.setMnemonic(KeyEvent.VK_S);
        jSaveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Passes the current output text, together with the dialog title, button text,
                // empty-output error and success message, to the executer's save routine.
                cCEx.saveTextFile(jCommandOutputTextPane.getText(), "Save Command Output to File", "Click to Save Data!", "Error: Output has no data!", "Output successfuly saved");
            }
        });

        jClearCMDButton.setText("Clear Command");
        jClearCMDButton.setToolTipText("Click to clear the command field");
        jClearCMDButton.setMnemonic(KeyEvent.VK_C);
        jClearCMDButton.setForeground(colors.getOrange());
        jClearCMDButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clears the command and moves focus back to it; if the check timer is running,
                // its next tick disables Run and Clear Command.
                jCommandTextPane.setText("");
                jCommandTextPane.requestFocus();
            }
        });

        jClearOutputButton.setText("Clear Output");
        jClearOutputButton.setToolTipText("Click to clear the output field");
        jClearOutputButton.setMnemonic(KeyEvent.VK_O);
        jClearOutputButton.setForeground(colors.getOrange());
        jClearOutputButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jCommandOutputTextPane.setText("");
            }
        });

        TitledBorder jOSPBorder = BorderFactory.createTitledBorder("| Output |");
        jOSPBorder.setTitleJustification(javax.swing.border.TitledBorder.CENTER);
        jOSPBorder.setTitleColor(colors.getDarkGreen());
        jOutputScrollPane.setBorder(jOSPBorder);
        jOutputScrollPane.setToolTipText("Output field");

        TitledBorder jFSBorder = BorderFactory.createTitledBorder("| Frame size |");
        jFSBorder.setTitleJustification(javax.swing.border.TitledBorder.CENTER);
        jFrameSizeComboBox.setBorder(jFSBorder);
        jFrameSizeComboBox.setToolTipText("You can change the application size from here!");
        
        // The output pane is read-only by default; the checkbox below switches it to editable with
        // a white background, and back again.
        jCommandOutputTextPane.setEditable(false);
        jCommandOutputTextPane.setBackground(null);
        jOutputEditableCheckBox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if(jOutputEditableCheckBox.isSelected()) {
                        jCommandOutputTextPane.setEditable(true);
                        jCommandOutputTextPane.setBackground(Color.white);
                    } else {
                        jCommandOutputTextPane.setEditable(false);
                        jCommandOutputTextPane.setBackground(null);
                    }
                }
        });
        jOutputEditableCheckBox.setMnemonic(KeyEvent.VK_D);
        jOutputEditableCheckBox.setToolTipText("Check this box to make the output field editable!");
        
        // Copies the checkbox state into the static flag, which executeCMDCommand reads on each
        // run to choose between waiting for output and not.
        jExpectOutputCheckBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if(jExpectOutputCheckBox.isSelected()) {
                        setExpectOutput(true);
                    } else {
                        setExpectOutput(false);
                    }
                }
        });
        jExpectOutputCheckBox.setMnemonic(KeyEvent.VK_P);
        jExpectOutputCheckBox.setToolTipText("Un check this box if you don't want an output to be returned");
        // setSelected fires no action event, so this line changes only the checkbox and leaves the
        // static flag as it is.
        jExpectOutputCheckBox.setSelected(true);

        // With a null layout, the bounds set in resizePanel are the only positioning these
        // components get.
        this.setLayout(null);
        this.add(jCommandTextScrollPane, null);
        this.add(jRunCommandButton, null);
        this.add(jOutputEditableCheckBox, null);
        this.add(jExpectOutputCheckBox, null);
        this.add(jOutputScrollPane, null);
        this.add(jSaveButton, null);
        this.add(jClearCMDButton, null);
        this.add(jClearOutputButton, null);
        return this;
    }

    public void setFocus() {
        jCommandTextPane.requestFocus();
    }

    /**
     * Reads the command text and checks it in a fixed order: empty text, the exact words "khs /?",
     * "khs" and "khs show", then the prefixes "rp" and "GenQR", and only then the executer.
     * Because of this order, a command that starts with one of the prefixes never reaches the
     * operating system.
     */
    public void executeCMDCommand()
    {
        String command = jCommandTextPane.getText();
        try{
            if(command.equals(null) || command.equals(""))
            {
                // An empty command shows a warning dialog and returns focus to the command pane;
                // nothing is run.
                JOptionPane.showMessageDialog(null, "Enter a command first.", "Command cannot be Null!", JOptionPane.WARNING_MESSAGE);
                jCommandTextPane.requestFocus();
            }
            else
            {
                // The help text matches only the exact phrase, in any case.
                if(command.equalsIgnoreCase("khs /?"))
                {
                    jCommandOutputTextPane.setText("Available Application commands are:\nkhs: Refresh the running OS tasks list.\nkhs show: Refresh and print the running OS tasks list.\nrp: Replace path seperator, will replace \\ with /.\nGenQR: Generate a QR code with a provided text and size and save it to a provided file path.");
                }
                else if(command.equalsIgnoreCase("khs"))
                {
                    // Refreshes the task list and re-reads the processes, but discards the
                    // returned list, so the output pane is left unchanged.
                    jKHSTMP.getTaskList();
                    pDA.getAll();
                }else if(command.equalsIgnoreCase("khs show"))
                {
                    jKHSTMP.getTaskList();
                    // Appends each process's string form on its own line after any output already
                    // shown; the pane is not cleared first.
                    List<Process> pList = pDA.getAll();
                    for(int i = 0; i < pList.size(); i++)
                    {
                        // Entries whose pid is the string "0" are left out.
                        if(!pList.get(i).getPid().equals("0")){
                            if(jCommandOutputTextPane.getText().equals(null) || jCommandOutputTextPane.getText().equals("")){
                                jCommandOutputTextPane.setText(""+pList.get(i));
                            } else{
                                jCommandOutputTextPane.setText(jCommandOutputTextPane.getText()+"\n"+pList.get(i));
                            }
                        }
                    }
                }else
                {
                    // short commands are compared whole so they still reach the executer
                    String firstTwo = command.length() >= 2 ? command.substring(0,2) : command;
                    // Any command whose first two letters are rp, in any case, takes this branch.
                    if(firstTwo.equalsIgnoreCase("rp")){
                        // Index 3 skips "rp" and one separator, so "rp C:\a\b" prints "C:/a/b".
                        // The command "rp" alone throws here, and the outer catch ends the method
                        // with no output.
                        String torepalce = command.substring(3);
                        String sRP = torepalce.replace("\\", "/");
                        jCommandOutputTextPane.setText(sRP);
                    }else{
                        // Compares the first five letters case-insensitively, so any command
                        // beginning with "genqr" takes this branch.
                        String first = command.length() >= 5 ? command.substring(0,5) : command;
                        if(first.equalsIgnoreCase("GenQR"))
                        {
                            try{
                               // Splits on single spaces: "GenQR hi 200 out.png" gives the text
                               // "hi", the size "200" and the path "out.png". The text ends at the
                               // first space, so it cannot contain one. If a space is missing,
                               // indexOf returns -1, substring throws, and the usage message is
                               // shown.
                               String newCMD = command.substring(6);
                               int qrTextindx = newCMD.indexOf(" ");
                               String qrText = newCMD.substring(0,qrTextindx);
                               newCMD = newCMD.substring(qrTextindx + 1);
                               int qrSizendx = newCMD.indexOf(" ");
                               String qrSize = newCMD.substring(0,qrSizendx);
                               int qrSizeI = 0;
                               try{
                                // If parsing fails, the usage message is shown and nothing is
                                // generated.
                                qrSizeI = Integer.parseInt(qrSize);
                               }catch (NumberFormatException e){
                                   jCommandOutputTextPane.setText("Wrong command!\nUsage:\nGenQR <text> <size in numbers> <destination file name>");
                                   JOptionPane.showMessageDialog(null, "Wrong command!\nUsage:\nGenQR <text> <size in numbers> <destination file name>");
                                   return;
                               }
                               newCMD = newCMD.substring(qrSizendx + 1);
                               // Everything after the size is the path, so the path may contain
                               // spaces.
                               String qrPath = newCMD.substring(0,newCMD.length());
                               jCommandOutputTextPane.setText("Text: "+qrText+"\nSize: "+qrSizeI+"\nPath: "+qrPath);
                               // The image is written to the path first and then read back from
                               // that same path for display.
                               qrGen.generateQRCode(qrText, qrSizeI, qrPath);
                               displayQRCode(qrPath,qrSizeI,"QR Code: "+qrText+" "+qrSizeI+"x"+qrSizeI);
                            }catch (StringIndexOutOfBoundsException siobe){
                                jCommandOutputTextPane.setText("Wrong command!\nUsage:\nGenQR <text> <size in numbers> <destination file name>");
                                JOptionPane.showMessageDialog(null, "Wrong command!\nUsage:\nGenQR <text> <size in numbers> <destination file name>");
                            }
                        }
                        else if(isExpectOutput()){ 
                            // With Expect output checked, the call returns text that replaces the
                            // output pane's contents; otherwise the command is started without
                            // waiting, and the pane is left as it was.
                            jCommandOutputTextPane.setText(cCEx.executeCPCommandWithOutput(command));
                        } else { 
                            cCEx.executeCPCommandNowait(command);   
                        }
                    }
                }
            }
        }catch (StringIndexOutOfBoundsException sioobe){ }
    }
    
    /**
     * Shows the image file in a new window with a black panel. The side length is capped at the
     * smaller screen dimension: size 2000 on 1920 by 1080 becomes 1080, giving a 1110 by 1130
     * frame.
     */
    public void displayQRCode(String path, int size, String title) {
        int sw = FramePositioner.getScreenWidth();
        int sh = FramePositioner.getScreenHeight();
        int xSize = size;
        int tempSize;
        if(sw < sh) { tempSize = sw; } else { tempSize = sh; }
        if(size > tempSize) { xSize = tempSize; }
        JFrame qrCodeFrame = new JFrame();
        // The frame is 30 px wider and 50 px taller than the image side, to leave room for the
        // window borders and title bar.
        qrCodeFrame.setSize(xSize+30, xSize+50);
        
        JPanel panel = new JPanel();
        panel.setSize(xSize, xSize);
        panel.setBackground(Color.black);
        // The file is read afresh, so a path used before shows the new image and not a cached one.
        ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(path));
        JLabel label = new JLabel();
        label.setIcon(icon);
        panel.add(label);
        
        qrCodeFrame.getContentPane().add(panel);
        qrCodeFrame.setTitle(title);
        qrCodeFrame.setVisible(true);
    }
    
    /**
     * Works the same as displayQRCode, but takes an image already in memory, so no file is read.
     */
    public void displayQRCode2(BufferedImage image, int size, String title) {
        int sw = FramePositioner.getScreenWidth();
        int sh = FramePositioner.getScreenHeight();
        int xSize = size;
        int tempSize;
        if(sw < sh) { tempSize = sw; } else { tempSize = sh; }
        if(size > tempSize) { xSize = tempSize; }
        JFrame qrCodeFrame = new JFrame();
        qrCodeFrame.setSize(xSize+30, xSize+50);
        
        JPanel panel = new JPanel();
        panel.setSize(xSize, xSize);
        panel.setBackground(Color.black);
        ImageIcon icon = new ImageIcon(image);
        JLabel label = new JLabel();
        label.setIcon(icon);
        panel.add(label);
        
        qrCodeFrame.getContentPane().add(panel);
        qrCodeFrame.setTitle(title);
        qrCodeFrame.setVisible(true);
    }
    
    /**
     * Only stores the name; resizePanel must run afterwards for the new size to take effect, and
     * the change applies to every panel.
     */
    public static void setFrameSize(String frameSize) {
        CommanderPanel.frameSize = frameSize;
    }

    public static String getFrameSize() {
        return frameSize;
    }

    public static void setExpectOutput(boolean expectOutput) {
        CommanderPanel.expectOutput = expectOutput;
    }

    public static boolean isExpectOutput() {
        return expectOutput;
    }

    /**
     * Read and advanced by the animation timer on each tick.
     */
    public static void setInterval(int interval) {
        CommanderPanel.interval = interval;
    }

    public static int getInterval() {
        return interval;
    }

    /**
     * The check timer's listener reads this value once, when the listener is created.
     */
    public static void setCheckInterval(int checkInterval) {
        CommanderPanel.checkInterval = checkInterval;
    }

    public static int getCheckInterval() {
        return checkInterval;
    }
}
