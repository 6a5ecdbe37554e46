/*
 * Builds a Swing panel that lists processes held by ProcessDA in a combo box and ends the chosen
 * one by running the Windows taskkill command through cmd. getTaskManagerPanel adds the controls
 * and their listeners, getTaskList fills the list, and resizePanel places every control with
 * absolute bounds sized from the static frameSize. The kill-type box, the force check box and
 * killProccess read and write the static strings jKillUsing, forceKill and selectedProccess, which
 * every instance shares. killProccess joins those strings into the command, appends the command's
 * output to the log pane and then drops the task from ProcessDA.
 */
package cmd;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class TaskManagerPanel extends JPanel{
	
	/**
	 * Picks the resizePanel branch, matched case-insensitively against "Small", "Medium", "Big"
	 * and "Full Screen"; any other value matches no branch, so resizePanel moves nothing.
	 */
	private static String frameSize="Medium";
	
	private static final long serialVersionUID = 1L;
	private JComboBox jProccessesComboBox=new JComboBox();
	private JCheckBox  jForceCloseCheckBox = new JCheckBox("Force Kill");
	private JButton jKillProccessButton = new JButton();
	private JButton jRefreshButton = new JButton();
	private JTextPane jTMTextPane = new JTextPane();
	private JScrollPane jTMLogScrollPane = new JScrollPane(jTMTextPane);
	/**
	 * Either " " or " /f "; its spaces keep the words apart when it is joined between "taskkill"
	 * and jKillUsing.
	 */
	private static String forceKill=" ";
	/**
	 * Holds the PID or the image name of the chosen task, depending on jKillUsing; being static,
	 * it is shared by all panels.
	 */
	private static String selectedProccess;
	/**
	 * The kill-type listener compares the selection with the literal labels "PID" and "Image
	 * Name", so other labels set through setBGKillType change nothing there.
	 */
	private String[] bGKillType={"PID","Image Name"};
	private JComboBox jKillTypeComboBox = new JComboBox();
	/**
	 * Either "/pid " or "/im ", trailing space included; killProccess compares these exact strings
	 * to choose its branches.
	 */
	private static String jKillUsing="/pid ";
	private static Colors colors=new Colors();
	private transient ProcessDA pDA = new ProcessDA();
	private static CMDCommandExecuter tCE = new CMDCommandExecuter();
	
	public TaskManagerPanel(){}

	/**
	 * Sizes the panel as a percentage of the screen and lays out one row of controls above the log
	 * pane; it only sets bounds, so it needs the null layout set in getTaskManagerPanel to have
	 * any effect.
	 */
	public void resizePanel(){
		int fw,fh,sw,sh;
		sw=FramePositioner.getScreenWidth();
		sh=FramePositioner.getScreenHeight();
		if(frameSize.equalsIgnoreCase("Small")){
			// Division comes before the multiplication, so the screen size is first cut to whole
			// hundreds: sw=1920 gives 1920/100=19, then 19*45=855.
			fw = sw/100*45;
			fh = sh/100*45;
			this.setSize(fw,fh);
			this.setBounds(0,0,fw,fh-25);
			
			// 594 is the width of the whole row: 80+1+300+110+3+100. Taking 15 more and halving
			// centres it, so fw=1140 puts the Refresh button at (1140-609)/2=265.
			jRefreshButton.	setBounds((fw-594-15)/2, 23, 80, 25);
			jProccessesComboBox.setBounds(jRefreshButton.getX()+jRefreshButton.getWidth()+1, 7, 300, 50);
			jKillTypeComboBox.setBounds(jProccessesComboBox.getX()+jProccessesComboBox.getWidth(), 7, 110, 50);
			jForceCloseCheckBox.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 5, 100, 20);
			jKillProccessButton.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 30, 100, 25);
			jTMLogScrollPane.setBounds(0, 60, fw-5, fh-115);
			
			this.jProccessesComboBox.setMaximumRowCount(15);
			this.jProccessesComboBox.setMaximumRowCount(this.getHeight()/100*5);
			// Each setMaximumRowCount replaces the one before, so fh/18 is the count that stays;
			// fh=486 gives 27 rows.
			this.jProccessesComboBox.setMaximumRowCount(fh/18);
		}
		else if(frameSize.equalsIgnoreCase("Medium")){
			fw = sw/100*60;
			fh = sh/100*60;
			this.setSize(fw,fh);
			this.setBounds(0,0,fw,fh-25);
			
			jRefreshButton.	setBounds((fw-594-15)/2, 23, 80, 25);
			jProccessesComboBox.setBounds(jRefreshButton.getX()+jRefreshButton.getWidth()+1, 7, 300, 50);
			jKillTypeComboBox.setBounds(jProccessesComboBox.getX()+jProccessesComboBox.getWidth(), 7, 110, 50);
			jForceCloseCheckBox.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 5, 100, 20);
			jKillProccessButton.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 30, 100, 25);
			jTMLogScrollPane.setBounds(0, 60, fw-5, fh-115);
			
			this.jProccessesComboBox.setMaximumRowCount(fh/18);
		}
		else if(frameSize.equalsIgnoreCase("Big")){
			fw = sw/100*80;
			fh = sh/100*80;
			this.setSize(fw,fh);
			this.setBounds(0,0,fw,fh-25);
			
			jRefreshButton.	setBounds((fw-594-15)/2, 23, 80, 25);
			jProccessesComboBox.setBounds(jRefreshButton.getX()+jRefreshButton.getWidth()+1, 7, 300, 50);
			jKillTypeComboBox.setBounds(jProccessesComboBox.getX()+jProccessesComboBox.getWidth(), 7, 110, 50);
			jForceCloseCheckBox.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 5, 100, 20);
			jKillProccessButton.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 30, 100, 25);
			jTMLogScrollPane.setBounds(0, 60, fw-5, fh-115);
			
			this.jProccessesComboBox.setMaximumRowCount(23);
			this.jProccessesComboBox.setMaximumRowCount(this.getHeight()/100*5);
			this.jProccessesComboBox.setMaximumRowCount(fh/100*6);
			this.jProccessesComboBox.setMaximumRowCount(fh/18);
		}
		else if(frameSize.equalsIgnoreCase("Full Screen")){
			fw = sw;
			fh = sh;
			this.setSize(fw,fh);
			// Full screen takes the whole height without the 25-pixel trim, and the log pane below
			// widens to fw with height fh-70.
			this.setBounds(0,0,fw,fh);
			
			jRefreshButton.	setBounds((fw-594-15)/2, 23, 80, 25);
			jProccessesComboBox.setBounds(jRefreshButton.getX()+jRefreshButton.getWidth()+1, 7, 300, 50);
			jKillTypeComboBox.setBounds(jProccessesComboBox.getX()+jProccessesComboBox.getWidth(), 7, 110, 50);
			jForceCloseCheckBox.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 5, 100, 20);
			jKillProccessButton.setBounds(jKillTypeComboBox.getX()+jKillTypeComboBox.getWidth()+3, 30, 100, 25);
			jTMLogScrollPane.setBounds(0, 60, fw, fh-70);
			
			this.jProccessesComboBox.setMaximumRowCount(fh/18);
		}
	}
	
	/**
	 * Sets up the models, listeners, borders, tooltips and mnemonics, then adds all six controls
	 * and returns this panel. Every call adds another set of listeners, so after a second call
	 * each action runs twice.
	 */
	public JPanel getTaskManagerPanel() {
		
		jKillTypeComboBox.setModel(new javax.swing.DefaultComboBoxModel(bGKillType));
		jKillTypeComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The cast assumes every item in the process box is a Process; the chosen value is
				// stored both in jKillUsing and selectedProccess.
				String killType=jKillTypeComboBox.getSelectedItem().toString();
				Process p=(Process)(jProccessesComboBox.getSelectedItem());
				if(killType.equals("PID")){
					jKillUsing="/pid ";
					selectedProccess=p.getPid();
					jTMTextPane.setText(jTMTextPane.getText()+"\nKilling method: PID");
					}
				
				else if(killType.equals("Image Name")){
					jKillUsing="/im ";
					selectedProccess=p.getImageName();
					jTMTextPane.setText(jTMTextPane.getText()+"\nKilling method: Image Name");
					}
				
				}
		});
		jForceCloseCheckBox.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						if(jForceCloseCheckBox.isSelected()){
							forceKill=" /f ";
							jTMTextPane.setText(jTMTextPane.getText()+"\nForce kill mode ENABLED");
						}
						else{
							forceKill=" ";
							jTMTextPane.setText(jTMTextPane.getText()+"\nForce kill mode DISABLED");
						}
					}
				});
		jForceCloseCheckBox.setMnemonic(KeyEvent.VK_F);
		jForceCloseCheckBox.setForeground(colors.getDarkRed());
		jForceCloseCheckBox.setToolTipText("Check this box to force kill the task!");
		jProccessesComboBox.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						Process p =(Process)(jProccessesComboBox.getSelectedItem());
						// A task with PID "0" switches off all three kill controls, so it cannot
						// be picked as a target.
						if(p.getPid().equals("0")){
							jKillTypeComboBox.setEnabled(false);
							jForceCloseCheckBox.setEnabled(false);
							jKillProccessButton.setEnabled(false);
						}
						else{
							jKillTypeComboBox.setEnabled(true);
							jForceCloseCheckBox.setEnabled(true);
							jKillProccessButton.setEnabled(true);
							// The first entry in an empty log starts with a dashed separator;
							// later entries are appended after a newline.
							if(jTMTextPane.getText().equals(null) || jTMTextPane.getText().equals("") || jTMTextPane.getText().length()==0){
								jTMTextPane.setText("------------------------------------------------------------------\nSelected task: "+p.toString());
							}
							else{
								jTMTextPane.setText(jTMTextPane.getText()+"\nSelected task: "+p.toString());
							}
						}
					}
				});
		TitledBorder jFSBorder = BorderFactory.createTitledBorder("| Tasks List |");
		jFSBorder.setTitleJustification(TitledBorder.CENTER);
		jFSBorder.setTitleColor(colors.getDarkBlue());
		jProccessesComboBox.setBorder(jFSBorder);
		jProccessesComboBox.setToolTipText("Select a task from the list and push the kill button to kill!");
		jRefreshButton.setText("Refresh");
		jRefreshButton.setToolTipText("Click to refresh the tasks list!");
		jRefreshButton.setMnemonic(KeyEvent.VK_R);
		jRefreshButton.setForeground(colors.getDarkGreen());
		jRefreshButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						getTaskList();
						// Disabling comes after getTaskList, so it overrides any enabling done by
						// the selection listener while the list reloads.
						jKillTypeComboBox.setEnabled(false);
						jForceCloseCheckBox.setEnabled(false);
						jKillProccessButton.setEnabled(false);
					}
				});
		jKillProccessButton.setText("Kill");
		jKillProccessButton.setToolTipText("Click to terminate the selected task!");
		jKillProccessButton.setMnemonic(KeyEvent.VK_K);
		jKillProccessButton.setForeground(colors.getOrange());
		jKillProccessButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						Process p =(Process)(jProccessesComboBox.getSelectedItem());
						// The same PID "0" check guards the button, which shows a dialog instead
						// of killing.
						if(p.getPid().equals("0")){
							JOptionPane.showMessageDialog(null, "Select a task first!", "No Task Selected", JOptionPane.PLAIN_MESSAGE);
						}
						else{
							killProccess();
							// This second refresh runs after killProccess has removed the task
							// from pDA, so the list no longer shows it.
							getTaskList();
						}
					}
				});
		
		TitledBorder jOSPBorder = BorderFactory.createTitledBorder("| Log |");
		jOSPBorder.setTitleJustification(TitledBorder.CENTER);
		jOSPBorder.setTitleColor(colors.getDarkGreen());
		jTMLogScrollPane.setBorder(jOSPBorder);
		jTMLogScrollPane.setToolTipText("Message field");
		jTMTextPane.setEditable(false);
		// A null background makes the pane use its parent's background.
		jTMTextPane.setBackground(null);
		
		TitledBorder jBGBorder = BorderFactory.createTitledBorder("| Kill using |");
		jBGBorder.setTitleJustification(TitledBorder.CENTER);
		jBGBorder.setTitleColor(colors.getDarkBlue());
		jKillTypeComboBox.setBorder(jBGBorder);
		
		StyledDocument sDoc = jTMTextPane.getStyledDocument();
		SimpleAttributeSet blueSA = new SimpleAttributeSet();
		StyleConstants.setForeground(blueSA, Color.blue);
		sDoc.setParagraphAttributes(0, sDoc.getLength(), blueSA, false);
		
		// The kill controls start off and are only switched on by picking a task with a PID other
		// than "0".
		jKillTypeComboBox.setEnabled(false);
		jForceCloseCheckBox.setEnabled(false);
		jKillProccessButton.setEnabled(false);
		
		
		// With no layout manager, the controls show only where resizePanel has given them bounds.
		setLayout(null);
		add(jRefreshButton);
		add(jProccessesComboBox);
		add(jForceCloseCheckBox);
		add(jKillProccessButton);
		add(jTMLogScrollPane);
		add(jKillTypeComboBox);
		return this;
	}
	
	/**
	 * Kills the task selected in the combo box with taskkill, using the current jKillUsing and
	 * forceKill, logs the command and its output, then removes the task from pDA. It reads the
	 * combo box selection, so the list must have been filled by getTaskList first.
	 */
	public void killProccess(){
		String s=""; 
		Process selectedTask=(Process)(jProccessesComboBox.getSelectedItem());
		String pid=selectedTask.getPid();
		// knownTask is looked up again by PID from pDA rather than taken from the combo box, so a
		// process no longer known to pDA reaches the error branch instead of taskkill.
		Process knownTask = pDA.getProcessByPID(pid);
		// selectedProccess is worked out again here because the kill-type listener sets it only
		// when the kill type changes, not when another task is picked.
		if(getJKillUsing().equals("/pid ")){
			selectedProccess=selectedTask.getPid();
		}else if(getJKillUsing().equals("/im ")){
			selectedProccess=selectedTask.getImageName();
		}
		// When pDA has no task with this PID, only a dialog is shown and no command runs; an
		// unknown jKillUsing value gives the generic message.
		if(knownTask==null){
			if(getJKillUsing().equals("/pid ")){
				JOptionPane.showMessageDialog(null, "Error: There is no process with this PID ["+selectedProccess+"]", "No Process Found", JOptionPane.PLAIN_MESSAGE);
			}
			else if(getJKillUsing().equals("/im ")){
				JOptionPane.showMessageDialog(null, "Error: There is no process with this Image Nmae ["+selectedProccess+"]", "No Process Found", JOptionPane.PLAIN_MESSAGE);
			}
			else{
				JOptionPane.showMessageDialog(null, "Something happend");
			}
		}
		else{
			
			try{
				// The log line repeats the three fields passed to exec below, so the log and the
				// run command stay in step only while both use the same three fields.
				jTMTextPane.setText(jTMTextPane.getText()+"\nExecuting: taskkill"+forceKill+jKillUsing+selectedProccess);
			    Runtime runtime = Runtime.getRuntime();
			    // The switches are split into words and the selected task is handed on as one
			    // argument of its own, so a name with spaces stays whole.
			    List<String> killCommand = new ArrayList<String>(Arrays.asList(("cmd /c taskkill"+forceKill+jKillUsing).trim().split(" +")));
			    // With force on and PID mode the words are cmd, /c, taskkill, /f, /pid, followed
			    // here by, say, 1234; without force, /f is left out.
			    killCommand.add(selectedProccess);
			    // Only standard output is read; each line is collected into s with a newline.
			    InputStream input = runtime.exec(killCommand.toArray(new String[0])).getInputStream();
			    BufferedInputStream buffer = new BufferedInputStream(input);
			    BufferedReader commandResult = new BufferedReader(new InputStreamReader(buffer));
			    String line = "";
			    try {
			        while ((line = commandResult.readLine()) != null) {
			            s+=line+"\n";
			        }
			    }
			    catch (Exception e){
			        e.printStackTrace();
			    }
			   // This refresh runs before pDA.removeProcess below, so the reloaded list can still
			   // hold the task until the button's own refresh afterwards.
			   getTaskList();
			   System.out.println(s);
			   jTMTextPane.setText(jTMTextPane.getText()+"\n"+s);
			   jTMTextPane.setText(jTMTextPane.getText()+"\n"+"------------------------------------------------------------------");
			}
			catch (Exception e){
			    e.printStackTrace();
			}
			// Placed after the try/catch, so the task is removed from pDA even when the command
			// failed to start or to read.
			pDA.removeProcess(knownTask);
		}
	}
	
	public void getTaskList() {
		// Replaces the model with a fresh one built from pDA.getAll() and selects the first item,
		// which also sets the state of the kill controls through the selection listener.
		jProccessesComboBox.setModel(new javax.swing.DefaultComboBoxModel(pDA.getAll().toArray()));
		jProccessesComboBox.setSelectedIndex(0);
	}
	
	public static void setFrameSize(String frameSize) {
		TaskManagerPanel.frameSize = frameSize;
	}
	
	public static String getFrameSize() {
		return frameSize;
	}
	
	public static void setForceKill(String forceKill) {
		TaskManagerPanel.forceKill = forceKill;
	}
	
	public static String getForceKill() {
		return forceKill;
	}
	
	public static void setSelectedProccess(String selectedProccess) {
		TaskManagerPanel.selectedProccess = selectedProccess;
	}
	
	public static String getSelectedProccess() {
		return selectedProccess;
	}
	
	public void setBGKillType(String[] bGKillType) {
		this.bGKillType = bGKillType;
	}
	
	public String[] getBGKillType() {
		return bGKillType;
	}
	
	/**
	 * killProccess only knows "/pid " and "/im "; any other value leaves selectedProccess
	 * unchanged and is still put into the command.
	 */
	public static void setJKillUsing(String jKillUsing) {
		TaskManagerPanel.jKillUsing = jKillUsing;
	}
	
	public static String getJKillUsing() {
		return jKillUsing;
	}
}
