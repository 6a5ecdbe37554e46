/*
 * Builds a Swing panel that schedules a Windows restart, shutdown, log off, lock, sleep or
 * hibernate, either after a chosen span from years down to seconds or at a chosen date and time,
 * and hands the resulting command strings to a shared CMDCommandExecuter. getShutdownPanel wires
 * every control: countdown box listeners copy their picks into static unit fields,
 * calcTotalSeconds or calcDTotalSeconds turns them into one seconds total, calcEveryThing splits
 * that total into unit counts, and refreshShutdownLog writes them to the log pane. The mode,
 * action, totals and timers are static, so every instance shares them. Each date list is computed
 * from the boxes before it and from the clock, so the lists are built year first, and a
 * once-a-second timer rebuilds them as a chosen time nears. resizePanel must run after
 * getShutdownPanel to give the null-layout components their bounds.
 */
package cmd;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * getShutdownPanel wires and fills this panel and returns the panel itself, and resizePanel sizes
 * it, so the same object is both built and laid out here.
 */
public class ShutdownPanel extends JPanel 
{

	//A few vars
		private static String frameSize = "Medium";

		/**
		 * Holds either CountDown or SpecificTime; the calc, log and timer methods branch on it
		 * with equalsIgnoreCase, and the spec timer stops itself on the first tick where it is not
		 * SpecificTime.
		 */
		private static String shutDownTimeMethod = "CountDown";
	//objects
		private JRadioButtonMenuItem jCountDownRBMI = new JRadioButtonMenuItem("Count Down");

			private JRadioButtonMenuItem jSpecTimeRBMI = new JRadioButtonMenuItem("Specific Time");

			/**
			 * One executer shared by all instances; the shutdown, lock, sleep, hibernate and abort
			 * paths all pass their command strings to its executeCPCommand.
			 */
			private static CMDCommandExecuter cEx = new CMDCommandExecuter();

		private static final long serialVersionUID = 1L;
	//Shutdown countdown objects

		private JComboBox jYearsComboBox = new JComboBox();
		/**
		 * Like the years box above, these countdown boxes hold Integer items from the get...List
		 * methods; every countdown listener copies all seven picks into the static unit fields
		 * before recalculating.
		 */
		private JComboBox jMonthsComboBox = new JComboBox();
		private JComboBox jWeeksComboBox = new JComboBox();
		private JComboBox jDaysComboBox = new JComboBox();
		private JComboBox jHoursComboBox = new JComboBox();
		private JComboBox jMinutesComboBox = new JComboBox();
		private JComboBox jSecondsComboBox = new JComboBox();

		/**
		 * Labels shown in the action box. The action listener maps each label to the flag stored
		 * in jShutdownAction by exact string match, so renaming a label here means renaming it in
		 * that listener too.
		 */
		private String[] shutdownAction = {"Restart","Shut down","Lock","Log Off","Sleep","Hibernate"};

		private JComboBox jShutdownActionComboBox = new JComboBox();
		/**
		 * Starts as the restart flag because Restart is the first label and therefore the action
		 * box's initial pick. The spaces around each flag keep the words apart when the command
		 * string is concatenated.
		 */
		private static String jShutdownAction = " -r ";

		/**
		 * The action box has no model yet when this initialiser runs, so getShutdownPanel sets
		 * this text again once the labels are loaded.
		 */
		private JCheckBox jForceShutdownCheckBox = new JCheckBox("Force "+jShutdownActionComboBox.getSelectedItem());

		/**
		 * Holds a single space while force is off and " -f " while it is on; the force check box
		 * listener switches it and the shutdown button reads it when it builds the command.
		 */
		private static String forceShutdown = " ";

		/**
		 * Its text and tool tip are rewritten by calcTotalSeconds, calcDTotalSeconds and the
		 * countdown timer, so the button also shows the pending delay to the user.
		 */
		private JButton jShutdownButton = new JButton();
		private JButton jShutdownAbortButton = new JButton();

		/**
		 * Log pane that the refresh log methods and abortShutdown rewrite as a whole;
		 * getShutdownPanel makes it read-only.
		 */
		private JTextPane jShutdownTextPane = new JTextPane();
		private JScrollPane jShutdownScrollPane = new JScrollPane(jShutdownTextPane);
	//Some vars

		private static int totalYears = 0;
		/**
		 * The total fields each hold the whole seconds total converted into one unit on its own,
		 * so 90,061 seconds is 25 total hours and 1,501 total minutes; calcEveryThing fills them.
		 */
		private static int totalMonths = 0;
		private static int totalWeeks = 0;
		private static int totalDays = 0;
		private static int totalHours = 0;
		private static int totalMinutes = 0;
		private static int totalSeconds = 0;

		/**
		 * The remaining fields hold a cascading breakdown, each unit taken from what the larger
		 * ones left, so 90,061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
		 */
		private static int remainingYears = 0;
		private static int remainingMonths = 0;
		private static int remainingWeeks = 0;
		private static int remainingDays = 0;
		private static int remainingHours = 0;
		private static int remainingMinutes = 0;
		private static int remainingSeconds = 0;


		/**
		 * The countdown picks copied here by the box listeners. calcTotalSeconds reads only these
		 * fields, not the boxes, so a listener must copy all seven before calling it.
		 */
		private static int years = 0;
		private static int months = 0;
		private static int weeks = 0;
		private static int days = 0;
		private static int hours = 0;
		private static int minutes = 0;
		private static int seconds = 0;


		/**
		 * Specific-time boxes. Each one's list depends on the picks of the boxes before it and on
		 * the current clock, which is why every rebuild runs in year-to-second order.
		 */
		private JComboBox jDateYearsCB = new JComboBox();
		private JComboBox jDateMonthsCB = new JComboBox();
		private JComboBox jDateDaysCB = new JComboBox();
		private JComboBox jDateHoursCB = new JComboBox();
		private JComboBox jDateMinutesCB = new JComboBox();
		private JComboBox jDateSecondsCB = new JComboBox();



		/**
		 * Static, so there is one countdown label for all instances; the countdown timer writes
		 * the seconds left into it and the shutdown and abort paths clear it.
		 */
		private static JLabel jCountDownLabel = new JLabel();
		/**
		 * Seconds left as stored by the countdown timer; it is written with the value before each
		 * decrement, so it reads one more than the label shows.
		 */
		private static int interval;
		/**
		 * Null until the first scheduled shutdown; every caller that stops it does so inside a
		 * catch for NullPointerException to cover that first case.
		 */
		private static Timer timer;
		private static String oldApptitle;

		/**
		 * Public and static so other classes can read whether the title counter is wanted; the
		 * shutdown button listener checks it before calling refreshAppCounter, and abortShutdown
		 * re-selects it.
		 */
		public static JCheckBox jAppTitleCountCheckBox = new JCheckBox("Display counter in title");


	// Show counter combo objects
		private String[] showAppCounterList = {"true","false"};

		/**
		 * Holds the items "true" and "false" and is not added to this panel; refreshAppCounter and
		 * abortShutdown switch it to index 1 and back to 0 so that listeners attached through
		 * getJShowAppCounterCB receive selection events.
		 */
		private JComboBox jShowAppCounterCB = new JComboBox();

		/**
		 * Text prefix chosen by countDown for shut down or restart; it is read only through
		 * getJAppAction.
		 */
		private static String jAppAction = "";

		/**
		 * At most one spec timer runs, because startSpecTimer stops the previous one before
		 * creating the next.
		 */
		private static Timer specTimer;
		/**
		 * Stays null until setMainFrame is called from outside this class.
		 */
		private static JFrame mainFrame;

		/**
		 * Public static check box that is not added to this panel; the refresh methods flip its
		 * selection on each call, so code holding it gets a change it can react to.
		 */
		public static JCheckBox mainFrameRefresher = new JCheckBox();
		private static Colors colors = new Colors();

		/**
		 * Must run after getShutdownPanel, which sets the null layout: until this runs no
		 * component has a size. Each preset scales the screen size, lays the countdown row at y 5,
		 * the date row at y 55 and the action row below them, then stretches the log pane across
		 * the width.
		 */
		public void resizePanel()
		{//Begin method
			//Bounds for components
			FramePositioner fP = new FramePositioner();
			// sW and sH come from FramePositioner, and each preset below sizes the panel as a
			// percentage of them.
			int sW = fP.getScreenWidth();
			int sH = fP.getScreenHeight();

			if (frameSize.equalsIgnoreCase("Small"))
			{	
				//Calc Size
					int fW = (sW/100)*45;
					// Integer division happens before the multiply, so widths round down to whole
					// hundredths of the screen: a 1,366-pixel screen gives 13 * 45 = 585, not 614.
					int fH = (sH/100)*45;
					setSize(fW, fH);
				//Calc Size

					jCountDownRBMI.setBounds(((fW-655)/2), 23, 100, 25);
					// The count down item sits at (fW-655)/2, which centres a 655-wide band; the
					// years box starts 5 pixels after the 100-wide item, and six 75-wide boxes
					// plus the 80-wide seconds box make the row 635 wide.
					jYearsComboBox.setBounds((jCountDownRBMI.getX()+jCountDownRBMI.getWidth()+5), 5, 75, 50);
					// One box height, 50 pixels, below the count down item, at y 73, so the
					// specific time item sits beside the date row that starts at y 55.
					jSpecTimeRBMI.setBounds(jCountDownRBMI.getX(), (jCountDownRBMI.getY()+jYearsComboBox.getHeight()),jCountDownRBMI.getWidth(),jCountDownRBMI.getHeight());
					jMonthsComboBox.setBounds((jYearsComboBox.getX()+75), 5, 75, 50);
					jWeeksComboBox.setBounds((jMonthsComboBox.getX()+75), 5, 75, 50);
					jDaysComboBox.setBounds((jWeeksComboBox.getX()+75), 5, 75, 50);
					jHoursComboBox.setBounds((jDaysComboBox.getX()+75), 5, 75, 50);
					jMinutesComboBox.setBounds((jHoursComboBox.getX()+75), 5, 75, 50);
					jSecondsComboBox.setBounds((jMinutesComboBox.getX()+75), 5, 80, 50);

					// The date row starts right under the countdown row, at y 5 + 50 = 55, and
					// steps by the same 75 pixels so each date box sits under its countdown
					// counterpart.
					jDateYearsCB.setBounds(jYearsComboBox.getX(), (jYearsComboBox.getY()+jYearsComboBox.getHeight()), 75, 50);
					jDateMonthsCB.setBounds((jDateYearsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateDaysCB.setBounds((jDateMonthsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateHoursCB.setBounds((jDateDaysCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateMinutesCB.setBounds((jDateHoursCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateSecondsCB.setBounds((jDateMinutesCB.getX()+75), jDateYearsCB.getY(), 80, 50);

					// Small leaves a 2-pixel gap, so the action row starts at y 55 + 50 + 2 = 107;
					// the other presets use 105 with no gap.
					jShutdownActionComboBox.setBounds(((fW-545)/2), (jDateYearsCB.getY()+jDateYearsCB.getHeight()+2), 150, 50);
					// The force box is 25 high and starts a third of the way down the 50-high
					// action box, at its y plus 16, to line up with the box's text.
					jForceShutdownCheckBox.setBounds((jShutdownActionComboBox.getX()+jShutdownActionComboBox.getWidth()),((jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()/3)),125,25);

					// The shutdown and abort buttons stack in one 235-wide column to the right of
					// the force box, the abort button 3 pixels under the shutdown button.
					jShutdownButton.setBounds((jForceShutdownCheckBox.getX()+jForceShutdownCheckBox.getWidth()), jShutdownActionComboBox.getY(), 235, 25);
					jShutdownAbortButton.setBounds(jShutdownButton.getX(), (jShutdownButton.getY()+jShutdownButton.getHeight()+3), 235, 25);

					// The title counter check box sits right of the abort button, 2 pixels lower
					// than it, and the countdown label 30 pixels right of the shutdown button.
					jAppTitleCountCheckBox.setBounds(jShutdownAbortButton.getX()+jShutdownAbortButton.getWidth(), jShutdownAbortButton.getY()+2, 150, 25);
					
					jCountDownLabel.setBounds((jShutdownButton.getX()+jShutdownButton.getWidth()+30), jShutdownButton.getY(),100,25);

					// The log pane spans the panel width less 5 pixels and the height less 210 for
					// the rows above it, starting at y 107 + 50 + 2 = 159 in Small.
					jShutdownScrollPane.setBounds(0, (jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()+2),(fW-5), (fH-210));
					
			}//End fsSmall
			else if (frameSize.equalsIgnoreCase("Medium"))
			{

				//Calc Size
					int fW = (sW/100)*60;
					// Medium uses 60 percent: on a 1920 by 1080 screen fW = 19 * 60 = 1140 and fH
					// = 10 * 60 = 600, putting the count down item at x (1140 - 655) / 2 = 242.
					int fH = (sH/100)*60;
					setSize(fW, fH);
				//Calc Size

					jCountDownRBMI.setBounds(((fW-655)/2), 23, 100, 25);
					jYearsComboBox.setBounds((jCountDownRBMI.getX()+jCountDownRBMI.getWidth()+5), 5, 75, 50);
					jSpecTimeRBMI.setBounds(jCountDownRBMI.getX(), (jCountDownRBMI.getY()+jYearsComboBox.getHeight()), jCountDownRBMI.getWidth(), jCountDownRBMI.getHeight());
					jMonthsComboBox.setBounds((jYearsComboBox.getX()+75), 5, 75, 50);
					jWeeksComboBox.setBounds((jMonthsComboBox.getX()+75), 5, 75, 50);
					jDaysComboBox.setBounds((jWeeksComboBox.getX()+75), 5, 75, 50);
					jHoursComboBox.setBounds((jDaysComboBox.getX()+75), 5, 75, 50);
					jMinutesComboBox.setBounds((jHoursComboBox.getX()+75), 5, 75, 50);
					jSecondsComboBox.setBounds((jMinutesComboBox.getX()+75), 5, 80, 50);

					jDateYearsCB.setBounds(jYearsComboBox.getX(), (jYearsComboBox.getY()+jYearsComboBox.getHeight()), 75, 50);
					jDateMonthsCB.setBounds((jDateYearsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateDaysCB.setBounds((jDateMonthsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateHoursCB.setBounds((jDateDaysCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateMinutesCB.setBounds((jDateHoursCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateSecondsCB.setBounds((jDateMinutesCB.getX()+75), jDateYearsCB.getY(), 80, 50);

					// Medium centres the action row with 600 where Small and Big use 545, and
					// places it straight under the date row at y 105.
					jShutdownActionComboBox.setBounds(((fW-600)/2), (jDateYearsCB.getY()+jDateYearsCB.getHeight()), 150, 50);
					jForceShutdownCheckBox.setBounds((jShutdownActionComboBox.getX()+jShutdownActionComboBox.getWidth()),((jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()/3)),125,25);

					jShutdownButton.setBounds((jForceShutdownCheckBox.getX()+jForceShutdownCheckBox.getWidth()), jShutdownActionComboBox.getY(), 235, 25);
					jShutdownAbortButton.setBounds(jShutdownButton.getX(), (jShutdownButton.getY()+jShutdownButton.getHeight()+3), 235, 25);

					jAppTitleCountCheckBox.setBounds(jShutdownAbortButton.getX()+jShutdownAbortButton.getWidth(), jShutdownAbortButton.getY()+2, 150, 25);
					
					jCountDownLabel.setBounds((jShutdownButton.getX()+jShutdownButton.getWidth()+30), jShutdownButton.getY(),100,25);

					// Here the log pane starts at y 105 + 50 + 2 = 157 and again keeps 210 pixels
					// for the rows above.
					jShutdownScrollPane.setBounds(0, (jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()+2), (fW-5), (fH-210));
				
			}//End fsMedium
			else if (frameSize.equalsIgnoreCase("Big"))
			{

				//Calc Size
					int fW = (sW/100)*80;
					// Big uses 80 percent of each screen dimension with the same steps as Medium
					// for every other component.
					int fH = (sH/100)*80;
					setSize(fW, fH);
				//Calc Size

					jCountDownRBMI.setBounds(((fW-655)/2), 23, 100, 25);
					jYearsComboBox.setBounds((jCountDownRBMI.getX()+jCountDownRBMI.getWidth()+5), 5, 75, 50);
					jSpecTimeRBMI.setBounds(jCountDownRBMI.getX(), (jCountDownRBMI.getY()+jYearsComboBox.getHeight()), jCountDownRBMI.getWidth(), jCountDownRBMI.getHeight());
					jMonthsComboBox.setBounds((jYearsComboBox.getX()+75), 5, 75, 50);
					jWeeksComboBox.setBounds((jMonthsComboBox.getX()+75), 5, 75, 50);
					jDaysComboBox.setBounds((jWeeksComboBox.getX()+75), 5, 75, 50);
					jHoursComboBox.setBounds((jDaysComboBox.getX()+75), 5, 75, 50);
					jMinutesComboBox.setBounds((jHoursComboBox.getX()+75), 5, 75, 50);
					jSecondsComboBox.setBounds((jMinutesComboBox.getX()+75), 5, 80, 50);

					jDateYearsCB.setBounds(jYearsComboBox.getX(), (jYearsComboBox.getY()+jYearsComboBox.getHeight()), 75, 50);
					jDateMonthsCB.setBounds((jDateYearsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateDaysCB.setBounds((jDateMonthsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateHoursCB.setBounds((jDateDaysCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateMinutesCB.setBounds((jDateHoursCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateSecondsCB.setBounds((jDateMinutesCB.getX()+75), jDateYearsCB.getY(), 80, 50);

					jShutdownActionComboBox.setBounds(((fW-545)/2), (jDateYearsCB.getY()+jDateYearsCB.getHeight()), 150, 50);
					jForceShutdownCheckBox.setBounds((jShutdownActionComboBox.getX()+jShutdownActionComboBox.getWidth()),((jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()/3)),125,25);

					jShutdownButton.setBounds((jForceShutdownCheckBox.getX()+jForceShutdownCheckBox.getWidth()), jShutdownActionComboBox.getY(), 235, 25);
					jShutdownAbortButton.setBounds(jShutdownButton.getX(), (jShutdownButton.getY()+jShutdownButton.getHeight()+3), 235, 25);

					jAppTitleCountCheckBox.setBounds(jShutdownAbortButton.getX()+jShutdownAbortButton.getWidth(), jShutdownAbortButton.getY()+2, 150, 25);
					
					jCountDownLabel.setBounds((jShutdownButton.getX()+jShutdownButton.getWidth()+30), jShutdownButton.getY(),100,25);

					jShutdownScrollPane.setBounds(0, (jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()+2), (fW-5), (fH-210));	
				
			}//End fsBig
			else if (frameSize.equalsIgnoreCase("Full Screen"))
			{

					//Calc Size
					int fW = (sW);
					// Full Screen takes the screen size unscaled, so a 1920-wide screen puts the
					// count down item at x 632.
					int fH = (sH);
					setSize(fW, fH);
				//Calc Size

					jCountDownRBMI.setBounds(((fW-655)/2), 23, 100, 25);
					jYearsComboBox.setBounds((jCountDownRBMI.getX()+jCountDownRBMI.getWidth()+5), 5, 75, 50);
					jSpecTimeRBMI.setBounds(jCountDownRBMI.getX(), (jCountDownRBMI.getY()+jYearsComboBox.getHeight()), jCountDownRBMI.getWidth(), jCountDownRBMI.getHeight());
					jMonthsComboBox.setBounds((jYearsComboBox.getX()+75), 5, 75, 50);
					jWeeksComboBox.setBounds((jMonthsComboBox.getX()+75), 5, 75, 50);
					jDaysComboBox.setBounds((jWeeksComboBox.getX()+75), 5, 75, 50);
					jHoursComboBox.setBounds((jDaysComboBox.getX()+75), 5, 75, 50);
					jMinutesComboBox.setBounds((jHoursComboBox.getX()+75), 5, 75, 50);
					jSecondsComboBox.setBounds((jMinutesComboBox.getX()+75), 5, 80, 50);

					jDateYearsCB.setBounds(jYearsComboBox.getX(), (jYearsComboBox.getY()+jYearsComboBox.getHeight()), 75, 50);
					jDateMonthsCB.setBounds((jDateYearsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateDaysCB.setBounds((jDateMonthsCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateHoursCB.setBounds((jDateDaysCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateMinutesCB.setBounds((jDateHoursCB.getX()+75), jDateYearsCB.getY(), 75, 50);
					jDateSecondsCB.setBounds((jDateMinutesCB.getX()+75), jDateYearsCB.getY(), 80, 50);

					jShutdownActionComboBox.setBounds(((fW-545)/2), (jDateYearsCB.getY()+jDateYearsCB.getHeight()), 150, 50);
					jForceShutdownCheckBox.setBounds((jShutdownActionComboBox.getX()+jShutdownActionComboBox.getWidth()),((jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()/3)),125,25);

					jShutdownButton.setBounds((jForceShutdownCheckBox.getX()+jForceShutdownCheckBox.getWidth()), jShutdownActionComboBox.getY(), 235, 25);
					jShutdownAbortButton.setBounds(jShutdownButton.getX(), (jShutdownButton.getY()+jShutdownButton.getHeight()+3), 235, 25);

					jAppTitleCountCheckBox.setBounds(jShutdownAbortButton.getX()+jShutdownAbortButton.getWidth(), jShutdownAbortButton.getY()+2, 150, 25);
					
					jCountDownLabel.setBounds((jShutdownButton.getX()+jShutdownButton.getWidth()+30), jShutdownButton.getY(),100,25);

					// Full Screen keeps only 170 pixels of height for the rows above the log pane,
					// where the other presets keep 210.
					jShutdownScrollPane.setBounds(0, (jShutdownActionComboBox.getY()+jShutdownActionComboBox.getHeight()+2), (fW-5), (fH-170));	
					
			}//End fsFullScreen
			
		}//End method
		


	//Builds the shutdown panel
	public JPanel getShutdownPanel()
	{//Begin method
		//values for showAppCounterCB
			jShowAppCounterCB.setModel(new DefaultComboBoxModel(showAppCounterList));

	//Radio button group
			ButtonGroup tMBG = new ButtonGroup();
			// Grouping makes the two items exclusive, so the ButtonGroup clears one when the other
			// is chosen.
			tMBG.add(jCountDownRBMI);
			tMBG.add(jSpecTimeRBMI);

			// Matches the initial mode of CountDown; the date boxes are disabled here even though
			// they receive their models further down in this method.
			jCountDownRBMI.setSelected(true);
			disableDComboBoxes();

			jCountDownRBMI.addActionListener
			(
				new ActionListener() 
				{

					public void actionPerformed(ActionEvent e) 
					{
						// Switching back to the countdown mode leaves the spec timer running until
						// its next tick, where it sees the new mode and stops itself.
						setShutDownTimeMethod("CountDown");
						disableDComboBoxes();
						// Coming from the date mode, the countdown boxes were set to 0 by
						// disableComboBoxes, so they are enabled again at zero.
						enableComboBoxes();

						refreshShutdownLog();
					}//End actionPerformed(ActionEvent e)
				}//End new ActionListener 
			);//End class 
			jCountDownRBMI.setMnemonic(KeyEvent.VK_C);
			jCountDownRBMI.setMnemonic('c');

			jSpecTimeRBMI.addActionListener
			(
				new ActionListener() 
				{

					public void actionPerformed(ActionEvent e) 
					{
						// A click on the already-selected date item only rebuilds the date boxes
						// around their current picks, refreshes the log and restarts the spec
						// timer; the first click also switches the mode and rebuilds the
						// month-to-second lists.
						String cSDTMethod = getShutDownTimeMethod();
						
						

						if (cSDTMethod.equalsIgnoreCase("SpecificTime")) 
						{
							refreshDComboBoxesX();

							refreshShutdownLog();
							startSpecTimer();

						}//End if (cSDTMethod.equalsIgnoreCase("SpecificTime")) 
						
						else 
						{
							// The mode is set before the lists and the log are rebuilt, since
							// refreshShutdownLog and the calc methods branch on it.
							setShutDownTimeMethod("SpecificTime");
							
							// Rebuilt month, day, hour, minute, second in turn because each
							// getD...List reads the boxes before it, and each new model selects
							// its first entry for the next list to read.
							jDateMonthsCB.setModel(new DefaultComboBoxModel(getDMonthsList()));
							jDateDaysCB.setModel(new DefaultComboBoxModel(getDDaysList()));
							jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
							jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
							// The seconds box always gets the plain 0 to 59 list; seconds are
							// never narrowed by the clock.
							jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));

							// disableComboBoxes also resets every countdown pick to 0, so no
							// countdown span carries into the date mode.
							disableComboBoxes();
							enableDComboBoxes();

							refreshShutdownLog();
							// Starts the once-a-second refresh that keeps the date lists and the
							// log in step with the clock.
							startSpecTimer();
							
						}//End else
					}//End actionPerformed(ActionEvent e)
				}//End new ActionListener

			);//End class 
			jSpecTimeRBMI.setMnemonic(KeyEvent.VK_P);





		//Years combo box
			jYearsComboBox.addActionListener
			(
				new ActionListener() 
				{

					public void actionPerformed(ActionEvent e) 
					{
							// sY is read before the static fields are set. The year list holds
							// only 0 to 10, so one of the two checks below holds for every pick
							// and every pick rebuilds the countdown boxes.
							int sY = (Integer) jYearsComboBox.getSelectedItem();
							// All seven boxes are copied, not just this one, because
							// calcTotalSeconds reads only the static fields; every countdown
							// listener repeats the same copy.
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());
							
							// Recomputes totalSeconds and the button text before
							// refreshComboBoxes, whose seconds trimming reads that total.
							calcTotalSeconds();
							
							if (sY == 10) 
							{
								refreshComboBoxes();
							}//End if (sY == 10)
							if (sY < 10) 
							{
								refreshComboBoxes();
							}//End if (sY < 10)

							// The years box is the only countdown box whose listener also rewrites
							// the log.
							refreshShutdownLog();
					}//End public void actionPerformed(ActionEvent e)
					
					
				}//End new ActionListener()
			);//End jYearsComboBox.addActionListener
			// Each countdown box shows its unit as a centred titled border in dark blue; the date
			// boxes use the red variant and the action box and log use green.
			TitledBorder jYrsBorder = BorderFactory.createTitledBorder("| Years |");
			jYrsBorder.setTitleJustification(TitledBorder.CENTER);
			jYrsBorder.setTitleColor(colors.getDarkBlue());
			jYearsComboBox.setBorder(jYrsBorder);
			jYearsComboBox.setToolTipText("Select years!");
			jYearsComboBox.setModel(new DefaultComboBoxModel(getYearsList()));
			// Thirteen visible rows fit the whole 0 to 10 years list and the 0 to 12 months list
			// without scrolling; the same count is set on every box.
			jYearsComboBox.setMaximumRowCount(13);

		

		//Months combo box
		jMonthsComboBox.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());

							calcTotalSeconds();

							// Rebuilds and trims every countdown box so that the combined span
							// stays under the ten-year ceiling.
							refreshComboBoxes();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jMonthsComboBox.addActionListener
			TitledBorder jMnthssBorder = BorderFactory.createTitledBorder("| Months |");
			jMnthssBorder.setTitleJustification(TitledBorder.CENTER);
			jMnthssBorder.setTitleColor(colors.getDarkBlue());
			jMonthsComboBox.setBorder(jMnthssBorder);
			jMonthsComboBox.setToolTipText("Select months!");
			// Months run 0 to 12, and calcTotalSeconds counts each one as 730 hours.
			jMonthsComboBox.setModel(new DefaultComboBoxModel(getMonthsList()));
			jMonthsComboBox.setMaximumRowCount(13);
		
		//Weeks combo box
		jWeeksComboBox.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());

							calcTotalSeconds();

							refreshComboBoxes();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jWeeksComboBox.addActionListener
			TitledBorder jWksBorder = BorderFactory.createTitledBorder("| Weeks |");
			jWksBorder.setTitleJustification(TitledBorder.CENTER);
			jWksBorder.setTitleColor(colors.getDarkBlue());
			jWeeksComboBox.setBorder(jWksBorder);
			jWeeksComboBox.setToolTipText("Select weeks!");
			// Weeks offer 0 to 4, days 0 to 7 and hours 0 to 24, so the same span can be picked
			// through more than one box.
			jWeeksComboBox.setModel(new DefaultComboBoxModel(getWeeksList()));
			jWeeksComboBox.setMaximumRowCount(13);
		
		//DaysCombo box
		jDaysComboBox.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());

							calcTotalSeconds();

							refreshComboBoxes();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDaysComboBox.addActionListener
			TitledBorder jDaysBorder = BorderFactory.createTitledBorder("| Days |");
			jDaysBorder.setTitleJustification(TitledBorder.CENTER);
			jDaysBorder.setTitleColor(colors.getDarkBlue());
			jDaysComboBox.setBorder(jDaysBorder);
			jDaysComboBox.setToolTipText("Select days!");
			jDaysComboBox.setModel(new DefaultComboBoxModel(getDaysList()));
			jDaysComboBox.setMaximumRowCount(13);

		//HoursCombo box
			jHoursComboBox.addActionListener
			(
					new ActionListener() 
					{

						public void actionPerformed(ActionEvent e) 
						{
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());

							calcTotalSeconds();

							refreshComboBoxes();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jHoursComboBox.addActionListener
			jHoursComboBox.addMouseWheelListener(new MouseWheelListener() 
			{
				
				
				public void mouseWheelMoved(MouseWheelEvent e) 
				{
					// Each wheel movement over the hours box flips whether that box is editable.
					if (jHoursComboBox.isEditable()) 
					{
						jHoursComboBox.setEditable(false);
					}//End if
					else 
					{
						jHoursComboBox.setEditable(true);
					}//End else
					
				}//End mouseWheelMoved(MouseWheelEvent e)
			});
			TitledBorder jHrsBorder = BorderFactory.createTitledBorder("| Hours |");
			jHrsBorder.setTitleJustification(TitledBorder.CENTER);
			jHrsBorder.setTitleColor(colors.getDarkBlue());
			jHoursComboBox.setBorder(jHrsBorder);
			jHoursComboBox.setToolTipText("Select hours!");
			jHoursComboBox.setModel(new DefaultComboBoxModel(getHoursList()));
			jHoursComboBox.setMaximumRowCount(13);

		//MinutesCombo box
		jMinutesComboBox.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());

							calcTotalSeconds();

							refreshComboBoxes();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jMinutesComboBox.addActionListener
			TitledBorder jMntsBorder = BorderFactory.createTitledBorder("| Minutes |");
			jMntsBorder.setTitleJustification(TitledBorder.CENTER);
			jMntsBorder.setTitleColor(colors.getDarkBlue());
			jMinutesComboBox.setBorder(jMntsBorder);
			jMinutesComboBox.setToolTipText("Select minutes!");
			// Minutes and seconds each offer 60 entries, 0 to 59.
			jMinutesComboBox.setModel(new DefaultComboBoxModel(this.getMinutesList()));
			jMinutesComboBox.setMaximumRowCount(13);

		//SecondsCombo box
		jSecondsComboBox.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							setYears((Integer) jYearsComboBox.getSelectedItem());
							setMonths((Integer) jMonthsComboBox.getSelectedItem());
							setWeeks((Integer) jWeeksComboBox.getSelectedItem());
							setDays((Integer) jDaysComboBox.getSelectedItem());
							setHours((Integer) jHoursComboBox.getSelectedItem());
							setMinutes((Integer) jMinutesComboBox.getSelectedItem());
							setSeconds((Integer) jSecondsComboBox.getSelectedItem());

							calcTotalSeconds();

							refreshComboBoxes();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jSecondsComboBox.addActionListener
			TitledBorder jScndsBorder = BorderFactory.createTitledBorder("| Seconds |");
			jScndsBorder.setTitleJustification(TitledBorder.CENTER);
			jScndsBorder.setTitleColor(colors.getDarkBlue());
			jSecondsComboBox.setBorder(jScndsBorder);
			jSecondsComboBox.setToolTipText("Select seconds!");
			jSecondsComboBox.setModel(new DefaultComboBoxModel(this.getSecondsList()));
			jSecondsComboBox.setMaximumRowCount(13);

			
		//DateYearsCombo box

			jDateYearsCB.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							// A new year can change which months exist, since the current year and
							// the tenth year ahead are partial, so every later box is rebuilt from
							// its first entry downward.
							jDateMonthsCB.setModel(new DefaultComboBoxModel(getDMonthsList()));
							jDateDaysCB.setModel(new DefaultComboBoxModel(getDDaysList()));
							jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
							jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
							jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));

							// refreshDComboBoxesX then rebuilds all six lists again, restoring the
							// picks that still fit, before the total and the log are recomputed.
							refreshDComboBoxesX();
							calcDTotalSeconds();
							refreshDShutdownLog();

					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDateYearsCB.addActionListener
			TitledBorder jDYrsBorder = BorderFactory.createTitledBorder("| Year |");
			jDYrsBorder.setTitleJustification(TitledBorder.CENTER);
			jDYrsBorder.setTitleColor(colors.getMateRed());
			jDateYearsCB.setBorder(jDYrsBorder);
			jDateYearsCB.setToolTipText("Select a year");
			jDateYearsCB.setModel(new DefaultComboBoxModel(getDYearsList()));
			jDateYearsCB.setMaximumRowCount(13);
		


		//DateMonthsCombo box
			jDateMonthsCB.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							// A new month changes the day count, 28 to 31, and for the current
							// month the first day offered, so the days and every box after them
							// are rebuilt.
							jDateDaysCB.setModel(new DefaultComboBoxModel(getDDaysList()));
							jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
							jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
							jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));

							calcDTotalSeconds();
							refreshDShutdownLog();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDateMonthsCB.addActionListener
			TitledBorder jDMnthsBorder = BorderFactory.createTitledBorder("| Month |");
			jDMnthsBorder.setTitleJustification(TitledBorder.CENTER);
			jDMnthsBorder.setTitleColor(colors.getMateRed());
			jDateMonthsCB.setBorder(jDMnthsBorder);
			jDateMonthsCB.setToolTipText("Select a month");
			jDateMonthsCB.setModel(new DefaultComboBoxModel(getDMonthsList()));
			jDateMonthsCB.setMaximumRowCount(13);
		
		
		//DateDaysCombo box
			jDateDaysCB.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							// The hour range only differs on today and on the last day of the
							// ten-year window, but every later box is rebuilt on any day pick.
							jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
							jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
							jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));

							calcDTotalSeconds();
							refreshDShutdownLog();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDateDaysCB.addActionListener

			jDateDaysCB.addMouseListener
			(
				new MouseListener() 
				{
					
					
					public void mouseReleased(MouseEvent e) 
					{
					}
					
					
					public void mousePressed(MouseEvent e) 
					{
					}
					
					
					public void mouseExited(MouseEvent e) 
					{
					}
					
					public void mouseEntered(MouseEvent e) 
					{
					}
					
					
					public void mouseClicked(MouseEvent e) 
					{
					}
				}//End new MouseListener()
			);


			TitledBorder jDDaysBorder = BorderFactory.createTitledBorder("| Day |");
			jDDaysBorder.setTitleJustification(TitledBorder.CENTER);
			jDDaysBorder.setTitleColor(colors.getMateRed());
			jDateDaysCB.setBorder(jDDaysBorder);
			jDateDaysCB.setToolTipText("Select a day");
			
			// Built after the month model above because getDDaysList reads both the year and the
			// month picks.
			jDateDaysCB.setModel(new DefaultComboBoxModel(getDDaysList()));
			jDateDaysCB.setMaximumRowCount(13);
			
			//DateHoursCombo box
			jDateHoursCB.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							// Minutes only narrow for the current hour and the final hours of the
							// window; the seconds box gets its fixed list again.
							jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
							jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));

							calcDTotalSeconds();
							refreshDShutdownLog();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDateHoursCB.addActionListener
			TitledBorder jDHrsBorder = BorderFactory.createTitledBorder("| Hour |");
			jDHrsBorder.setTitleJustification(TitledBorder.CENTER);
			jDHrsBorder.setTitleColor(colors.getMateRed());
			jDateHoursCB.setBorder(jDHrsBorder);
			jDateHoursCB.setToolTipText("Select an hour");
			jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
			jDateHoursCB.setMaximumRowCount(13);

			//DateMinutesCombo box
			jDateMinutesCB.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{

							// The minute list is rebuilt on its own pick because on the current
							// hour it starts at the next minute, so minutes that have passed must
							// drop out. Count, index and value are saved first to restore the pick
							// afterwards.
							int cmOCnt = jDateMinutesCB.getItemCount();
							int idxx = jDateMinutesCB.getSelectedIndex();
							Object picked = jDateMinutesCB.getSelectedItem();
							jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
							int cmNCnt = jDateMinutesCB.getItemCount();
							// Same length means no minute dropped out, so the old index still
							// points at the same value; at 14:45 the list is 46..59 before and
							// after, and index 4 is 50 both times.
							if (cmOCnt == cmNCnt) 
							{
								jDateMinutesCB.setSelectedIndex(idxx);
								
							}//End if (cmOCnt == cmNCnt)
							else
							{
								// When the list shrank, index 0 stays at 0 so the earliest offered
								// minute is taken; any other pick is restored by value. At 14:46
								// the list becomes 47..59, so a picked 50 is found by value, where
								// index 4 would now be 51.
								if (idxx==0) 
								{
									jDateMinutesCB.setSelectedIndex(idxx);
								}
								else
								{
									// The box is not editable, so setSelectedItem ignores a value
									// that is no longer in the list and the first entry set by the
									// new model stays selected.
									jDateMinutesCB.setSelectedItem(picked);
								}
								
							}
							

							// The seconds list is reloaded after every minute pick, which selects
							// second 0 again.
							jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));

							calcDTotalSeconds();
							refreshDShutdownLog();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDateMinutesCB.addActionListener
			TitledBorder jDMntsBorder = BorderFactory.createTitledBorder("| Minute |");
			jDMntsBorder.setTitleJustification(TitledBorder.CENTER);
			jDMntsBorder.setTitleColor(colors.getMateRed());
			jDateMinutesCB.setBorder(jDMntsBorder);
			jDateMinutesCB.setToolTipText("Select a minute");
			jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
			jDateMinutesCB.setMaximumRowCount(13);
		
		
			//DateSecondsCombo box
			jDateSecondsCB.addActionListener
			(
					new ActionListener() 
					{
	
						public void actionPerformed(ActionEvent e) 
						{
							// Seconds narrow no other list, so only the total and the log are
							// recomputed.
							calcDTotalSeconds();
							refreshDShutdownLog();
					}//End public void actionPerformed(ActionEvent e)
				}//End new ActionListener()
			);//End jDateSecondsCB.addActionListener
			TitledBorder jDScndsBorder = BorderFactory.createTitledBorder("| Second |");
			jDScndsBorder.setTitleJustification(TitledBorder.CENTER);
			jDScndsBorder.setTitleColor(colors.getMateRed());
			jDateSecondsCB.setBorder(jDScndsBorder);
			jDateSecondsCB.setToolTipText("Select a second");
			jDateSecondsCB.setModel(new DefaultComboBoxModel(getSecondsList()));
			jDateSecondsCB.setMaximumRowCount(13);

		//Shutdown action ComboBox
			jShutdownActionComboBox.setModel(new DefaultComboBoxModel(shutdownAction));
			jShutdownActionComboBox.addActionListener
			(//begin Action Listener
				new ActionListener() 
				{//begin Action Listener
					
					public void actionPerformed(ActionEvent e) 
					{//Begin actionPerformed

			                // The label is mapped to a flag by exact match; a label not covered by
			                // one of the six checks below leaves the previous flag in place.
			                String selectedAction = (String) jShutdownActionComboBox.getSelectedItem();

							// Force is re-enabled for every action and disabled again below for
							// lock, sleep and hibernate, which run through rundll32 rather than
							// the shutdown command, so the force flag never reaches them.
							jForceShutdownCheckBox.setEnabled(true);
			                jForceShutdownCheckBox.setText("Force "+jShutdownActionComboBox.getSelectedItem());
							
			                if (selectedAction.equals("Restart")) 
			                {
								setJShutdownAction(" -r ");
							}//End if (selectedAction.equals("Restart"))

			                if (selectedAction.equals("Shut down")) 
			                {
								setJShutdownAction(" -s ");
							}//End if (selectedAction.equals("Shut down"))

			                if (selectedAction.equals("Lock")) 
			                {
								setJShutdownAction(" lock ");
								jForceShutdownCheckBox.setEnabled(false);
							}//End if (selectedAction.equals("Lock"))

			                if (selectedAction.equals("Sleep")) 
			                {
								setJShutdownAction(" sleep ");

								jForceShutdownCheckBox.setEnabled(false);
							}//End if (selectedAction.equals("Sleep"))

			                if (selectedAction.equals("Hibernate")) 
			                {
								setJShutdownAction(" hibernate ");
								jForceShutdownCheckBox.setEnabled(false);

							}//End if (selectedAction.equals("Hibernate"))
			                
			                if (selectedAction.equals("Log Off")) 
			                {
								// The log off flag; the shutdown button leaves out the -t delay
								// when it builds the command for it.
								setJShutdownAction(" -l ");
							}//End if (selectedAction.equals("Log Off"))

			                
							
			                // Rebuilds the date lists against the clock, then calcTotalSeconds
			                // relabels the shutdown button for the new action and
			                // refreshShutdownLog rewrites the log.
			                refreshDComboBoxesX();
			                calcTotalSeconds();

			                refreshShutdownLog();

					}//End actionPerformed
				}//end new ActionListener

			);//end Action Listener

			TitledBorder jShutdownActionBorder = BorderFactory.createTitledBorder("| Action |");
			jShutdownActionBorder.setTitleJustification(TitledBorder.CENTER);
			jShutdownActionBorder.setTitleColor(colors.getDarkGreen());
			jShutdownActionComboBox.setBorder(jShutdownActionBorder);
			jShutdownActionComboBox.setToolTipText("Select an action!");
		
		//Force option CheckBox
		jForceShutdownCheckBox.addActionListener
			(//Begin Action Listener
				new ActionListener() 
				{//Begin actionPerformed
					public void actionPerformed(ActionEvent e) 
					{
						// Only the flag string changes here; it is read when the shutdown button
						// builds its command.
						if (jForceShutdownCheckBox.isSelected()) 
						{
							setForceShutdown(" -f ");
						}//End if (jForceShutdownCheckBox.isSelected())
						else
						{
							setForceShutdown(" ");
						}//End else if (jForceShutdownCheckBox.isSelected())
					
						
					}//End actionPerformed
				}//End new ActionListener()
			);//End jForceShutdownCheckBox.addActionListener(
			// Set again now that the action box holds labels; the action listener changes it
			// whenever another action is chosen.
			jForceShutdownCheckBox.setText("Force "+jShutdownActionComboBox.getSelectedItem());
			jForceShutdownCheckBox.setMnemonic(KeyEvent.VK_F);
	
			// Red text marks the force option, which makes the shutdown command close running
			// programs.
			jForceShutdownCheckBox.setToolTipText("Check this check box to force close running programs wihle executing the shutdown command!");
			jForceShutdownCheckBox.setForeground(colors.getMateRed());

		//Shutdown button
		jShutdownButton.addActionListener
		(//Begin Action listener
				
			new ActionListener() 
			{//Begin actionPerformed
				public void actionPerformed(ActionEvent e) 
				{
					// Recomputing first refreshes the total and the button text against the clock,
					// which matters in the date mode where the remaining time shrinks each second.
					calcTotalSeconds();
					refreshShutdownLog();

					// Lock, sleep and hibernate run at once after confirmation, with no delay and
					// no countdown; the remaining actions go through the shutdown command in the
					// last branch.
					if (getJShutdownAction().equals(" lock ")) 
					{
						int option = JOptionPane.showConfirmDialog(null, "Lock the PC?\nAre you sure?", "Lock Confirmation!", JOptionPane.YES_NO_OPTION);
						if (option == JOptionPane.YES_OPTION) 
						{
							// rundll32 calls LockWorkStation in user32.dll, which locks the
							// current session.
							cEx.executeCPCommand("rundll32.exe user32.dll, LockWorkStation");
						}//End if (option == JOptionPane.YES_OPTION)
					}//End if (getJShutdownAction().equals(" lock "))
					else if (getJShutdownAction().equals(" sleep ")) 
					{
						int option = JOptionPane.showConfirmDialog(null, "Put the PC to sleep?\nAre you sure?", "Sleep Confirmation!", JOptionPane.YES_NO_OPTION);
						if (option == JOptionPane.YES_OPTION) 
						{
							// Sleep and hibernate both call SetSuspendState in powrprof.dll; the
							// sleep call passes 0,1,0 and the hibernate call passes no arguments.
							cEx.executeCPCommand("rundll32.exe powrprof.dll, SetSuspendState 0,1,0");
						}//End if (option == JOptionPane.YES_OPTION)
					}//End if (getJShutdownAction().equals(" sleep "))
					else if (getJShutdownAction().equals(" hibernate ")) 
					{
						int option = JOptionPane.showConfirmDialog(null, "Hibernate PC?\nAre you sure?", "Hibernate Confirmation!", JOptionPane.YES_NO_OPTION);
						if (option == JOptionPane.YES_OPTION) 
						{
							cEx.executeCPCommand("rundll32.exe powrprof.dll, SetSuspendState");
						}//End if (option == JOptionPane.YES_OPTION)
					}//End if (getJShutdownAction().equals(" hibernate "))
					else
					{
						// The question repeats the button text, for example "Restart in 5400
						// seconds?", and the title repeats the chosen label.
						int option = JOptionPane.showConfirmDialog(null, jShutdownButton.getText()+"?\nAre you sure?", 
								jShutdownActionComboBox.getSelectedItem()+" Confirmation!", JOptionPane.YES_NO_OPTION);

						
						if (option == JOptionPane.YES_OPTION) 
						{
							// Recomputed again after the dialog, since in the date mode seconds
							// pass while it is open.
							calcTotalSeconds();
							try 
							{
								// An earlier countdown timer is stopped so only one writes to the
								// label; the catch covers the first run, when timer is still null.
								timer.stop();
								jCountDownLabel.setText("");
							}
							catch (NullPointerException npe) 
							{
								// no countdown running yet
							}
							// countDown starts its timer from getTotalSeconds, the same value
							// passed here, so the label counts down the delay the command is
							// given.
							countDown(totalSeconds);
							// "shutdown -a" cancels any shutdown already pending at the OS, so the
							// schedule sent next replaces it.
							cEx.executeCPCommand("shutdown -a");
							// The pieces are joined with no separators of their own, so the
							// leading and trailing spaces inside the force and action strings keep
							// the words apart. For example, " -f " + " -s " + "-t " + 3600 gives
							// "shutdown -f  -s -t 3600". Log off takes no delay, so -l goes alone.
							cEx.executeCPCommand("shutdown"+getForceShutdown()+getJShutdownAction()+(getJShutdownAction().equals(" -l ") ? "" : "-t "+totalSeconds));
							
							// With the title counter wanted, refreshAppCounter switches the hidden
							// true/false box after about a second so its listeners can show the
							// counter.
							if (jAppTitleCountCheckBox.isSelected()) 
							{
								refreshAppCounter();
							}//End if (jAppTitleCountCheckBox.isSelected())
						}//End if (option == JOptionPane.YES_OPTION)
					}//End else
				}//End actionPerformed

			}//End new Action Listener

		
		);//End shutdown button listener
			// Green text for the shutdown button, orange for the abort button set further down.
			jShutdownButton.setForeground(colors.getDarkGreen());
		


		// Run once at build time so the button and log match the starting picks; with the default
		// statics this gives "Restart in 0 seconds".
		calcTotalSeconds();

	
		// With a zero total the log prints "Seconds: 0" as its only part line, followed by the
		// footer of unit totals.
		refreshShutdownLog();

			jShutdownAbortButton.setText("Abort");
			// The abort path sends "shutdown -a" after its own confirmation dialog.
			jShutdownAbortButton.setToolTipText("Send an abort command to the OS!");
	
		//AbortShutdown button
			jShutdownAbortButton.addActionListener
		(
				new ActionListener() 
				{
	
					public void actionPerformed(ActionEvent e) 
					{
						abortShutdown();
						// Runs whether or not the abort is confirmed, bringing the date lists up
						// to the clock.
						refreshDComboBoxesX();

					}//End actionPerformed
				}//End new ActionListener()
		);//End jShutdownAbortButton.addActionListener


		// Alt+A triggers the abort button, and Alt+D further down toggles the title counter check
		// box.
		jShutdownAbortButton.setMnemonic(KeyEvent.VK_A);
		jShutdownAbortButton.setForeground(colors.getOrange());

		
		//Log
		TitledBorder jSLSPBorder = BorderFactory.createTitledBorder("| Log |");
		jSLSPBorder.setTitleJustification(TitledBorder.CENTER);
		jSLSPBorder.setTitleColor(colors.getDarkGreen());
		jShutdownScrollPane.setBorder(jSLSPBorder);
				jShutdownScrollPane.setToolTipText("Log field");
				jShutdownTextPane.setEditable(false);
			// The log is output only; a null background makes the pane show its parent's
			// background.
			jShutdownTextPane.setBackground(null);
			
			
			//style doc for jShutdownTextPane
			jAppTitleCountCheckBox.setMnemonic(KeyEvent.VK_D);
			StyledDocument xDoc = jShutdownTextPane.getStyledDocument();

			SimpleAttributeSet keyWord = new SimpleAttributeSet();
			StyleConstants.setForeground(keyWord, Color.blue);

			// Applies a blue foreground as paragraph attributes over the document's current text;
			// false merges them with existing attributes instead of replacing them.
			xDoc.setParagraphAttributes(0, xDoc.getLength(), keyWord, false);

		//Add all shutdown objects
			setLayout(null);
			// With the null layout, every component added here keeps zero size until resizePanel
			// gives it bounds.
			this.add(jCountDownRBMI);
			this.add(jSpecTimeRBMI);
			this.add(jYearsComboBox);
			this.add(jMonthsComboBox);
			this.add(jWeeksComboBox);
			this.add(jDaysComboBox);
			this.add(jHoursComboBox);
			this.add(jMinutesComboBox);
			this.add(jSecondsComboBox);

			this.add(jDateYearsCB);
			this.add(jDateMonthsCB);
			this.add(jDateDaysCB);
			this.add(jDateHoursCB);
			this.add(jDateMinutesCB);
			this.add(jDateSecondsCB);
			
			this.add(jAppTitleCountCheckBox);
			
			this.add(jShutdownActionComboBox);
			this.add(jForceShutdownCheckBox);
			this.add(jShutdownButton);
			this.add(jShutdownAbortButton);

			this.add(jCountDownLabel);
			this.add(jShutdownScrollPane);

		

		// Returns this panel itself, so the caller holds the same object whose resizePanel lays it
		// out.
		return this;
	}//end method
	
	//Application counter controller

		private void refreshAppCounter()
		{//Begin method

			// A one-shot delay built from a repeating 500 ms timer: the first tick takes timeLeft
			// from 1 to 0, and the second, about a second after start, stops the timer and
			// switches the hidden box.
			int timerDelay = 500;
			new javax.swing.Timer(timerDelay, new ActionListener() 
			{

			    // Lives in the anonymous listener, so each call to refreshAppCounter has its own
			    // count and its own timer.
			    int timeLeft = 1;
			    public void actionPerformed(ActionEvent e) 
			    {
			        if(timeLeft > 0) 
			        {
			            timeLeft--;
			          
			        }
			        else 
			        {
			            ((Timer)e.getSource()).stop();
			            //toggle the selection to refresh the frame title
			            jShowAppCounterCB.setSelectedIndex(1);
			            jShowAppCounterCB.setSelectedIndex(0);
			    	}//End else if (timeLeft > 0 ) 
				}//End actionPerformed
			}).start();//End new Timer
		}//End method

	//Abort shutdown using OS command 

	public void abortShutdown()
	{//Begin method

		// Everything below runs only on Yes; No leaves timers, label and log as they were.
		int option = JOptionPane.showConfirmDialog(null, "Abort shutdown?\nAre you sure?", "Abort Shutdown!", JOptionPane.YES_NO_OPTION);
		if (option == JOptionPane.YES_OPTION) 
		{
			try 
			{
				// When no countdown was ever started, timer is null and the catch also skips
				// clearing the label and refreshing the title, but the OS abort below still runs.
				timer.stop();
				jCountDownLabel.setText("");
				if (jAppTitleCountCheckBox.isSelected()) 
				{
					// Turning the title check box off and on leaves it selected while producing
					// two selection changes, and switching the true/false box fires its listeners,
					// so whatever shows the counter can refresh.
					jAppTitleCountCheckBox.setSelected(false);
					jAppTitleCountCheckBox.setSelected(true);
					jShowAppCounterCB.setSelectedIndex(1);
		            jShowAppCounterCB.setSelectedIndex(0);
				}//End if (jAppTitleCountCheckBox.isSelected())
			}//End try
			catch (NullPointerException npe) 
			{
				// no countdown running yet
			}//End catch (NullPointerException npe)
			// Sent on every confirmed abort, whether or not a countdown timer was running.
			cEx.executeCPCommand("shutdown -a");
			// Replaces the whole log with the abort notice.
			jShutdownTextPane.setText("Abort command sent to the operating system.");
				
			String sMode = getShutDownTimeMethod();

			if (sMode.equalsIgnoreCase("SpecificTime")) 
			{
				// In the date mode the lists are rebuilt so passed entries drop out;
				// calcTotalSeconds then restores the button text the countdown timer had been
				// rewriting.
				refreshDComboBoxesX();
			}//End if (sMode.equalsIgnoreCase("SpecificTime")) 
			calcTotalSeconds();


		}//End if (option == JOptionPane.YES_OPTION)
	}//End abortShutdown method


	public void calcTotalSeconds() 
	{//Begin method

		// In the date mode the total comes from the chosen date; otherwise lock, sleep and
		// hibernate only relabel the button and leave totalSeconds as it was, and the other
		// actions sum the seven picks.
		String sMode = getShutDownTimeMethod();


		if (sMode.equalsIgnoreCase("SpecificTime")) 
		{//Begin if
			calcDTotalSeconds();
		}//End if
		else if(getJShutdownAction().equals(" sleep "))
		{
			jShutdownButton.setMnemonic(KeyEvent.VK_S);
			jShutdownButton.setText("Put the PC to Sleep");
			jShutdownButton.setToolTipText("Put the PC to Sleep");

		}
		else if(getJShutdownAction().equals(" hibernate "))
		{
			jShutdownButton.setMnemonic(KeyEvent.VK_H);
			jShutdownButton.setText("Hibernate PC");
			jShutdownButton.setToolTipText("Hibernate PC");

		}
		else if(getJShutdownAction().equals(" lock "))
		{
			jShutdownButton.setMnemonic(KeyEvent.VK_L);
			jShutdownButton.setText("Lock PC");
			jShutdownButton.setToolTipText("Lock PC");

		}//End else if (getJShutdownAction().equals(" lock "))
		else
		{//Begin else

			// A year counts as 365 days, 31,536,000 seconds, and one second is taken off whenever
			// any year is picked: ten years give 315,359,999, the ceiling refreshComboBoxes trims
			// to. calcEveryThing adds the second back.
			int jSYears =((years*365)*24)*60*60-1;
			if (years == 0) 
			{
				jSYears =((years*365)*24)*60*60;
			}
			// A month counts as 730 hours, 2,628,000 seconds, one twelfth of the 365-day year, so
			// twelve months equal one year here.
			int jSMonths =((months*730)*60)*60;
			int jSWeeks =((weeks*7)*24)*60*60;
			int jSDays =(days*24)*60*60;
			int jSHours =(hours*60)*60;
			int jSMinutes =(minutes*60);
			int jSSeconds =(seconds);
			
			// For 1 hour and 30 minutes the sum is 3600 + 1800 = 5400, and the button reads
			// "Restart in 5400 seconds".
			setTotalSeconds(jSYears+jSMonths+jSWeeks+jSDays+jSHours+jSMinutes+jSSeconds);
			
			
			// The log off branch below overwrites this text, since log off takes no delay.
			jShutdownButton.setText(jShutdownActionComboBox.getSelectedItem()+" in "+totalSeconds+" seconds");

			if (getJShutdownAction().equals(" -s ")) 
			{
				jShutdownButton.setMnemonic(KeyEvent.VK_S);
				jShutdownButton.setToolTipText("Schedule the PC to shutdown after "+totalSeconds+" seconds");
			}//End if (getJShutdownAction().equals(" -s "))
			else if (getJShutdownAction().equals(" -r ")) 
			{
				jShutdownButton.setMnemonic(KeyEvent.VK_R);
				jShutdownButton.setToolTipText("Schedule the PC to restart after "+totalSeconds+" seconds");
			}//End else if (getJShutdownAction().equals(" -r "))
			else if (getJShutdownAction().equals(" -l ")) 
			{
				jShutdownButton.setMnemonic(KeyEvent.VK_L);
				jShutdownButton.setText("Log off");
				jShutdownButton.setToolTipText("Log off");
			}//End else if (getJShutdownAction().equals(" -l "))

		}//End else if (sMode.equalsIgnoreCase("SpecificTime")) 

	}//End calcTotalSeconds method

	//Calculate specific time
	public void calcDTotalSeconds()
	{//Begin method

		// Lock, sleep and hibernate need no target time, so they only relabel the button and the
		// date boxes are not read.
		if(getJShutdownAction().equals(" lock "))
		{
			jShutdownButton.setMnemonic(KeyEvent.VK_L);
			jShutdownButton.setText("Lock PC");
			jShutdownButton.setToolTipText("Lock PC");

		}//End if (getJShutdownAction().equals(" lock "))
		else if(getJShutdownAction().equals(" sleep "))
		{
			jShutdownButton.setMnemonic(KeyEvent.VK_S);
			jShutdownButton.setText("Put the PC to Sleep");
			jShutdownButton.setToolTipText("Put the PC to Sleep");

		}//End else if (getJShutdownAction().equals(" sleep "))
		else if(getJShutdownAction().equals(" hibernate "))
		{
			jShutdownButton.setMnemonic(KeyEvent.VK_H);
			jShutdownButton.setText("Hibernate PC");
			jShutdownButton.setToolTipText("Hibernate PC");

		}//End else if (getJShutdownAction().equals(" hibernate "))
		else
		{//Begin else

			// Every date box must hold a selection here, since a null pick throws on toString.
			// Months are shown 1 to 12, so one is taken off for Calendar's 0-based MONTH.
			int jSYear = Integer.parseInt(jDateYearsCB.getSelectedItem().toString());
			int jSMonth = Integer.parseInt(jDateMonthsCB.getSelectedItem().toString())-1;
			int jSDate = Integer.parseInt(jDateDaysCB.getSelectedItem().toString());
			int jSHour = Integer.parseInt(jDateHoursCB.getSelectedItem().toString());
			int jSMinute = Integer.parseInt(jDateMinutesCB.getSelectedItem().toString());
			int jSSecond = Integer.parseInt(jDateSecondsCB.getSelectedItem().toString());

			Calendar shutCal = Calendar.getInstance();   // creates calendar
			// set below leaves the millisecond field alone, so clearing the calendar first makes
			// the target fall exactly on the chosen second instead of carrying the current
			// milliseconds.
			shutCal.setTimeInMillis(0);  // reset calendar to the epoch
			shutCal.set(jSYear,jSMonth,jSDate,jSHour,jSMinute, jSSecond);      // set the selected target date and time
			Date shutDate = shutCal.getTime();

			Calendar nowCal = Calendar.getInstance();   // creates calendar
			Date now = nowCal.getTime();

			// Negative once the chosen time has passed; toSeconds truncates toward zero, so 10,400
			// ms gives 10 and -400 ms gives 0.
			long timeDiff = shutDate.getTime() - now.getTime();

			long remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff);

			String rs = ""+remainingSeconds;

			// The round trip through a String narrows the long to int; the date lists reach at
			// most about ten years ahead, around 315 million seconds, which fits.
			int rSeconds = Integer.parseInt(rs);
			// One second is added to the truncated difference, so a target 10.4 seconds ahead
			// gives 11; refreshDShutdownLog stores the difference without it.
			setTotalSeconds(rSeconds+1);
			
			jShutdownButton.setText(jShutdownActionComboBox.getSelectedItem()+" in "+totalSeconds+" seconds");
			if (getJShutdownAction().equals(" -s ")) 
			{
				jShutdownButton.setMnemonic(KeyEvent.VK_S);
				jShutdownButton.setToolTipText("Schedule the PC to shutdown after "+totalSeconds+" seconds");
			}//End if (getJShutdownAction().equals(" -s "))
			else if (getJShutdownAction().equals(" -r ")) 
			{
				jShutdownButton.setMnemonic(KeyEvent.VK_R);
				jShutdownButton.setToolTipText("Schedule the PC to restart after "+totalSeconds+" seconds");
			}//End else if (getJShutdownAction().equals(" -r "))
			else if (getJShutdownAction().equals(" -l ")) 
			{
				jShutdownButton.setMnemonic(KeyEvent.VK_L);
				jShutdownButton.setText("Log off");
				jShutdownButton.setToolTipText("Log off");
			}//End else if (getJShutdownAction().equals(" -l "))

		}//End else


	}//End calcDTotalSeconds

	
	public void calcEveryThing()
	{//Begin method
		// Splits the current total into whole-unit totals and a cascading breakdown. The locals
		// here shadow the static fields of the same names; only the setters write the statics, and
		// this method never stores into totalSeconds itself.
		String sMode = getShutDownTimeMethod();

		int seconds = 0;

		if (sMode.equalsIgnoreCase("CountDown")) 
		{//Begin if
			calcTotalSeconds();
			
			// Adds back the second calcTotalSeconds took off for any picked year, so ten years
			// split into exactly 10 years; the added second stays in this local.
			if (years > 0) 
			{
				seconds =	getTotalSeconds()+1;
			}
			if (years == 0) 
			{
				seconds =	getTotalSeconds();
			}//End if (years == 0) 
		}//End if
		else if(sMode.equalsIgnoreCase("SpecificTime"))
		{
			calcDTotalSeconds();
			// In the date mode the total already includes the extra second from calcDTotalSeconds.
			seconds =	getTotalSeconds();
		}//End else

		

		//Totals
		int totalYears = seconds/31536000;
		// Units are 31,536,000 seconds a year, 2,628,000 a month, 604,800 a week, 86,400 a day,
		// 3,600 an hour and 60 a minute; 90,061 seconds give 25 total hours, 1,501 total minutes
		// and a breakdown of 1 day, 1 hour, 1 minute, 1 second.
		setTotalYears(totalYears);
		int remaidSecondsY = seconds%31536000;

		int totalMonths = seconds/2628000;
		setTotalMonths(totalMonths);
		// Each remaining count divides what the larger unit left over, so five weeks, 3,024,000
		// seconds, show as 1 month, 0 weeks, 4 days and 14 hours, because the 730-hour month is
		// taken out first.
		int remainingMonths = remaidSecondsY/2628000;
		setRemainingMonths(remainingMonths);
		int remaidSecondsMo = remaidSecondsY%2628000;

		int totalWeeks = seconds/604800;
		setTotalWeeks(totalWeeks);
		int remainingWeeks = remaidSecondsMo/604800;
		setRemainingWeeks(remainingWeeks);
		int remaidSecondsW = remaidSecondsMo%604800;

		int totalDays = seconds/86400;
		setTotalDays(totalDays);
		int remainingDays = remaidSecondsW/86400;
		setRemainingDays(remainingDays);
		int remaidSecondsD = remaidSecondsW%86400;

		int totalHours = seconds/3600;
		setTotalHours(totalHours);
		int remainingHours = remaidSecondsD/3600;
		setRemainingHours(remainingHours);
		int remaidSecondsH = remaidSecondsD%3600;

		int totalMinutes = seconds/60;
		setTotalMinutes(totalMinutes);
		int remainingMinutes = remaidSecondsH/60;
		setRemainingMinutes(remainingMinutes);
		int remaidSecondsMi = remaidSecondsH%60;

		// Whatever is under a minute is the seconds part; the log's year line uses the total
		// years, which already equals the whole-year part of the breakdown.
		int remainingSeconds = remaidSecondsMi;
		setRemainingSeconds(remainingSeconds);


	}//End method


	public void refreshComboBoxes()
	{//Begin method
		
		//begin get combo items
		try 
		{//Begin Try
			// Each box gets a fresh full list and its old pick back, undoing earlier trimming
			// before the trimming below runs against the new total. A box without a selection
			// throws on unboxing, and the boxes after it keep their old lists.
			int selectedYear = (Integer) jYearsComboBox.getSelectedItem();

			jYearsComboBox.setModel(new DefaultComboBoxModel(getYearsList()));

			jYearsComboBox.setSelectedItem(selectedYear);

			int selectedMonth = ((Integer) jMonthsComboBox.getSelectedItem()).intValue();


			jMonthsComboBox.setModel(new DefaultComboBoxModel(getMonthsList()));

			jMonthsComboBox.setSelectedItem(selectedMonth);

			int selectedWeek = ((Integer) jWeeksComboBox.getSelectedItem()).intValue();

			jWeeksComboBox.setModel(new DefaultComboBoxModel(getWeeksList()));

			jWeeksComboBox.setSelectedItem(selectedWeek);

			int selectedDay  = (Integer) jDaysComboBox.getSelectedItem(); 

			jDaysComboBox.setModel(new DefaultComboBoxModel(getDaysList()));

			jDaysComboBox.setSelectedItem(selectedDay);

			int selectedHour = ((Integer) jHoursComboBox.getSelectedItem()).intValue(); 

			jHoursComboBox.setModel(new DefaultComboBoxModel(getHoursList()));

			jHoursComboBox.setSelectedItem(selectedHour);

			int selectedMinute = ((Integer) jMinutesComboBox.getSelectedItem()).intValue();

			jMinutesComboBox.setModel(new DefaultComboBoxModel(getMinutesList()));

			jMinutesComboBox.setSelectedItem(selectedMinute);

			int selectedSecond = ((Integer) jSecondsComboBox.getSelectedItem()).intValue();

			jSecondsComboBox.setModel(new DefaultComboBoxModel(getSecondsList()));

			jSecondsComboBox.setSelectedItem(selectedSecond);

			
		}//End Try
		catch (NullPointerException npe) 
		{
			// a combo box has no selection yet
		}//End catch (NullPointerException npe)

		// Fills the totals the trimming reads: totalHours and totalMinutes come from here, while
		// totalSeconds was stored by calcTotalSeconds.
		calcEveryThing();
		
		//Remove items that would push the total past the 10 year limit
		int tH = getTotalHours();
		// 87,600 hours is ten 365-day years, and hDef is the room left under that ceiling; 9 years
		// and 11 months give 78,840 + 8,030 = 86,870 hours, leaving 730.
		int hDef = 87600 - tH;
		
		//refresh MoCB
		if (((Integer) jYearsComboBox.getSelectedItem()).intValue() == 10) 
		{//Begin cMCB
			// Months are trimmed only when 10 years is picked; the total then already reaches the
			// ceiling, hDef is 0 and every month above 0 is removed.
			int mos = jMonthsComboBox.getItemCount()-1;
			
			// Each list is 0..n, so the item count minus one is also the largest value; the loop
			// removes values from the top whose hours exceed the room, stops at the first that
			// fits, and never removes 0.
			for(int x = mos;(x*730) > hDef && x > 0;x--)
			{//Begin for
				jMonthsComboBox.removeItem(x);
				
			}//end for

		}//end cMCB
		
		//refresh WCB
			int ws = jWeeksComboBox.getItemCount()-1;
			
			// A week counts 168 hours, so with 730 hours free none of 0 to 4 weeks, 672 hours at
			// most, is removed.
			for(int x = ws;(x*24*7) > hDef && x > 0;x--)
			{//Begin for
				jWeeksComboBox.removeItem(x);
			}//end for

		//refresh DCB
		int ds = jDaysComboBox.getItemCount()-1;
		
		// A day counts 24 hours against the same room.
		for(int x = ds;(x*24) > hDef && x > 0;x--)
		{//Begin for
			jDaysComboBox.removeItem(x);
		}//end for

		//refresh HCB
		int hs = jHoursComboBox.getItemCount()-1;
		
		// Hours compare directly against the free hours.
		for(int x = hs;x > hDef && x > 0;x--)
		{//Begin for
			jHoursComboBox.removeItem(x);
		}//end for
		
		//refresh MCB
		int tMi = getTotalMinutes();
		// 5,256,000 minutes is ten 365-day years, 87,600 * 60.
		int miDef = 5256000 - tMi;
		
		int mis = jMinutesComboBox.getItemCount()-1;
		
			for(int x = mis;x > miDef && x > 0;x--)
			{//Begin for
				jMinutesComboBox.removeItem(x);
			}//end for

		//refresh SCB
		int tS = getTotalSeconds();
		// 315,359,999 is the ten-year total from calcTotalSeconds with its second taken off, so at
		// 10 years sDef is 0 and only 0 seconds remains.
		int sDef = 315359999 - tS;
		
		int ss = jSecondsComboBox.getItemCount()-1;
		
		for(int x = ss;x > sDef && x > 0;x--)
		{//Begin for
			jSecondsComboBox.removeItem(x);
		}//end for


	}//end method

	/**
	 * Rebuilds the year to minute lists without keeping picks; each new model selects its first
	 * entry, which the next list is computed from, so the boxes end at the earliest offered time.
	 * The seconds box is not touched.
	 */
	public void refreshDComboBoxes()
	{//Begin method

		
		
		//begin get combo items
		
			
			jDateYearsCB.setModel(new DefaultComboBoxModel(getDYearsList()));

			jDateMonthsCB.setModel(new DefaultComboBoxModel(getDMonthsList()));

			jDateDaysCB.setModel(new DefaultComboBoxModel(getDDaysList()));

			jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));

			jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));

		


	}//end method

	/**
	 * Rebuilds every date list against the clock while keeping each pick that still exists, in
	 * year-to-second order so each list is computed from the restored pick above it.
	 */
	public void refreshDComboBoxesX()
	{//Begin method

		// Flips the public refresher check box on each call, so code holding it sees a selection
		// change.
		if (mainFrameRefresher.isSelected()) 
		{
			mainFrameRefresher.setSelected(false);
		}//End if (mainFrameRefresher.isSelected())
		else
		{
			mainFrameRefresher.setSelected(true);

		}//End else if (mainFrameRefresher.isSelected())
		
		try 
		{
			JOptionPane.showMessageDialog(null, mainFrame.getFocusOwner().toString(),"Focus on",JOptionPane.INFORMATION_MESSAGE);
		}//End try 
		catch (NullPointerException npe) 
		{
			// no frame or no focus owner
		}
		
		//begin get combo items
		 
		try 
		{
			// All six picks are saved first because setting a box's new model replaces its old
			// selection with the new list's first entry.
			int oYear = (Integer) jDateYearsCB.getSelectedItem();
			int oMonth = (Integer) jDateMonthsCB.getSelectedItem();
			int oDay = (Integer) jDateDaysCB.getSelectedItem();
			int oHour = (Integer) jDateHoursCB.getSelectedItem();
			int oMinute = (Integer) jDateMinutesCB.getSelectedItem();
			int oSecond = (Integer) jDateSecondsCB.getSelectedItem();

			jDateYearsCB.setModel(new DefaultComboBoxModel(getDYearsList()));
			int nYear = (Integer) jDateYearsCB.getSelectedItem();
			// The old pick is restored only when the first entry differs; a value no longer in the
			// list is ignored by setSelectedItem and the first entry stays.
			if (nYear != oYear)
			{
				jDateYearsCB.setSelectedItem(oYear);
			}//End if (nYear != oYear)
			// Built after the year pick is restored, since getDMonthsList reads the year box.
			jDateMonthsCB.setModel(new DefaultComboBoxModel(getDMonthsList()));
			int nMonth = (Integer) jDateMonthsCB.getSelectedItem();
			if (nMonth != oMonth)
			{
				jDateMonthsCB.setSelectedItem(oMonth);
			}//End if (nMonth != oMonth)

			jDateDaysCB.setModel(new DefaultComboBoxModel(getDDaysList()));
			int nDay = (Integer) jDateDaysCB.getSelectedItem();
			if (nDay != oDay)
			{
				jDateDaysCB.setSelectedItem(oDay);
			}//End if (nDay != oDay)
			jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
			int nHour = (Integer) jDateHoursCB.getSelectedItem(); 
			if (nHour != oHour)
			{
				jDateHoursCB.setSelectedItem(oHour);
			}//End if (nHour != oHour)

			jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
			int nMinute = (Integer) jDateMinutesCB.getSelectedItem();

			if (nMinute != oMinute)
			{
				jDateMinutesCB.setSelectedItem(oMinute);
			}//End if (nMinute != oMinute)

			// The seconds list never changes with the clock, so its pick is only checked, not
			// rebuilt.
			int nSecond = (Integer) jDateSecondsCB.getSelectedItem();
			if (nSecond != oSecond)
			{
				jDateSecondsCB.setSelectedItem(oSecond);
				
			}//End if (nSecond != oSecond)

					
		}//End Try
		catch (NullPointerException npe) 
		{
			// a combo box has no selection yet
		}//End catch (NullPointerException npe)

	}//end method
	
	/**
	 * The same keep-the-pick rebuild limited to hour, minute and second, which the spec timer uses
	 * when the offered minutes of the chosen hour run low.
	 */
	public void refreshDHComboBoxesX()
	{//Begin method
			
			if (mainFrameRefresher.isSelected()) 
			{
				mainFrameRefresher.setSelected(false);
			}//End if (mainFrameRefresher.isSelected())
			else
			{
				mainFrameRefresher.setSelected(true);

			}//End else if (mainFrameRefresher.isSelected())
			
			try 
			{
				JOptionPane.showMessageDialog(null, mainFrame.getFocusOwner().toString(),"Focus on",JOptionPane.INFORMATION_MESSAGE);
			}//End try 
			catch (NullPointerException npe) 
			{
				// no frame or no focus owner
			}
			
			//begin get combo items
			
				int oHour = (Integer) jDateHoursCB.getSelectedItem();
				int oMinute = (Integer) jDateMinutesCB.getSelectedItem();
				int oSecond = (Integer) jDateSecondsCB.getSelectedItem();

				jDateHoursCB.setModel(new DefaultComboBoxModel(getDHoursList()));
				int nHour = (Integer) jDateHoursCB.getSelectedItem(); 
				if (nHour != oHour)
				{
					jDateHoursCB.setSelectedItem(oHour);
				}//End if (nHour != oHour)

				jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
				int nMinute = (Integer) jDateMinutesCB.getSelectedItem();

				if (nMinute != oMinute)
				{
					jDateMinutesCB.setSelectedItem(oMinute);
				}//End if (nMinute != oMinute)

				int nSecond = (Integer) jDateSecondsCB.getSelectedItem();
				if (nSecond != oSecond)
				{
					jDateSecondsCB.setSelectedItem(oSecond);

				}//End if (nSecond != oSecond)

	}//end method
	
	/**
	 * Rebuilds only the minute list and rechecks the second pick, which the spec timer uses in the
	 * last seconds before the target.
	 */
	public void refreshDSMComboBoxesX()
	{//Begin method

		if (mainFrameRefresher.isSelected()) 
		{
			mainFrameRefresher.setSelected(false);
		}//End if (mainFrameRefresher.isSelected())
		else
		{
			mainFrameRefresher.setSelected(true);

		}//End else if (mainFrameRefresher.isSelected())
		
		try 
		{
			JOptionPane.showMessageDialog(null, mainFrame.getFocusOwner().toString(),"Focus on",JOptionPane.INFORMATION_MESSAGE);
		}//End try 
		catch (NullPointerException npe) 
		{
			// no frame or no focus owner
		}
		
			int oMinute = (Integer) jDateMinutesCB.getSelectedItem();
			int oSecond = (Integer) jDateSecondsCB.getSelectedItem();
			
			jDateMinutesCB.setModel(new DefaultComboBoxModel(getDMinutesList()));
			int nMinute = (Integer) jDateMinutesCB.getSelectedItem();

			if (nMinute != oMinute)
			{
				jDateMinutesCB.setSelectedItem(oMinute);
			}//End if (nMinute != oMinute)

			int nSecond = (Integer) jDateSecondsCB.getSelectedItem();
			if (nSecond != oSecond)
			{
				jDateSecondsCB.setSelectedItem(oSecond);
				
			}//End if (nSecond != oSecond)

	}//end method

	/**
	 * Zeroes every countdown pick before disabling it; 0 is in every countdown list and the
	 * trimming loops never remove it, so each reset always finds its item.
	 */
	public void disableComboBoxes()
	{//Begin method

		jYearsComboBox.setSelectedItem(0);
		jYearsComboBox.setEnabled(false);
		
		jMonthsComboBox.setSelectedItem(0);
		jMonthsComboBox.setEnabled(false);
		
		jWeeksComboBox.setSelectedItem(0);
		jWeeksComboBox.setEnabled(false);
		
		jDaysComboBox.setSelectedItem(0);
		jDaysComboBox.setEnabled(false);
		
		jHoursComboBox.setSelectedItem(0);
		jHoursComboBox.setEnabled(false);
		
		jMinutesComboBox.setSelectedItem(0);
		jMinutesComboBox.setEnabled(false);
		
		jSecondsComboBox.setSelectedItem(0);
		jSecondsComboBox.setEnabled(false);

	}//end method
	
	/**
	 * Disables the date boxes without touching their picks, so the date row keeps its values while
	 * the countdown mode is active.
	 */
	public void disableDComboBoxes()
	{
		
		jDateYearsCB.setEnabled(false);
		jDateMonthsCB.setEnabled(false);
		jDateDaysCB.setEnabled(false);
		jDateHoursCB.setEnabled(false);
		jDateMinutesCB.setEnabled(false);
		jDateSecondsCB.setEnabled(false);
	}
	
	
	/**
	 * Re-enables the countdown boxes without restoring picks; values reset by disableComboBoxes
	 * stay at 0.
	 */
	public void enableComboBoxes()
	{//Begin method

		jYearsComboBox.setEnabled(true);
		
		jMonthsComboBox.setEnabled(true);
		
		jWeeksComboBox.setEnabled(true);
		
		jDaysComboBox.setEnabled(true);
		
		jHoursComboBox.setEnabled(true);
		
		jMinutesComboBox.setEnabled(true);
		
		jSecondsComboBox.setEnabled(true);
		

	}//end method
	
	public void enableDComboBoxes()
	{
		
		// Turned on only when the date mode is chosen through the specific time item.
		jDateYearsCB.setEnabled(true);
		jDateMonthsCB.setEnabled(true);
		jDateDaysCB.setEnabled(true);
		jDateHoursCB.setEnabled(true);
		jDateMinutesCB.setEnabled(true);
		jDateSecondsCB.setEnabled(true);
	}

	public void refreshShutdownLog()
	{//Begin method

		// In the date mode the whole log comes from refreshDShutdownLog; otherwise lock, sleep,
		// hibernate and log off get fixed notices and the shutdown and restart actions a breakdown
		// of totalSeconds.
		String sMode = getShutDownTimeMethod();
		if (sMode.equalsIgnoreCase("SpecificTime")) 
		{//Begin if
			refreshDShutdownLog();
		}//End if
		else 
		{//Begin else
			if (getJShutdownAction().equals(" lock ")) 
			{
				jShutdownTextPane.setText("Timing is not supported for lock action.\nPC will be locked immediatly after you sent the command.\n");
				
			}//End if (getJShutdownAction().equals(" lock "))
			else if (getJShutdownAction().equals(" sleep ")) 
			{
				jShutdownTextPane.setText("Timing is not supported for sleep action.\nPC will set to sleep immediatly after you sent the command.\nIf hibernate option is not disabled in OS power configuration, your PC will hibernate instead of sleeping.");
				
			}//End else if (getJShutdownAction().equals(" sleep "))
			else if (getJShutdownAction().equals(" hibernate ")) 
			{
				jShutdownTextPane.setText("Timing is not supported for hibernate action.\nPC will hibernate immediatly after you sent the command.\n");
				
			}//End else if (getJShutdownAction().equals(" hibernate "))
			else
			{
				// calcEveryThing runs before the log off check, so the totals are refreshed for
				// log off as well.
				calcEveryThing();
				if (getJShutdownAction().equals(" -l ")) 
				{
					jShutdownTextPane.setText("Log off option doesn't support timing, it is immediate.");
				}//End if (getJShutdownAction().equals(" -l "))

				else
				{//Begin else
					// Each part line below is added only when nonzero, so 5400 seconds prints just
					// "Hours: 1" and "Minutes: 30".
					jShutdownTextPane.setText("Timer set to "+jShutdownActionComboBox.getSelectedItem()+" in :\n");
					


					// Years use the total, which equals the whole-year part since no larger unit
					// exists.
					if (getTotalYears()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Years: "+getTotalYears()+"\n");
					}//End if (getTotalYears()>0)
					if (getRemainingMonths()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Months: "+getRemainingMonths()+"\n");
					}//End if (getRemainingMonths()>0)
					if (getRemainingWeeks()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Weeks: "+getRemainingWeeks()+"\n");
					}//End if (getRemainingWeeks()>0)
					if (getRemainingDays()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Days: "+getRemainingDays()+"\n");
					}//End if (getRemainingDays()>0)
					if (getRemainingHours()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Hours: "+getRemainingHours()+"\n");
					}//End if (getRemainingHours()>0)
					if (getRemainingMinutes()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Minutes: "+getRemainingMinutes()+"\n");
					}//End if (getRemainingMinutes()>0)
					if (getRemainingSeconds()>0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Seconds: "+getRemainingSeconds()+"\n");
					}//End if (getRemainingSeconds()>0)
					// A zero total prints no part line above, so this line keeps the list from
					// being empty.
					if (getTotalSeconds() == 0) 
					{//Begin if 
						jShutdownTextPane.setText(jShutdownTextPane.getText()+"Seconds: "+getTotalSeconds()+"\n");
					}//End if (getTotalSeconds() == 0)
					// The footer repeats the total in every unit, each counted separately from the
					// seconds, so 5400 seconds is 90 minutes and 1 hour.
					jShutdownTextPane.setText(jShutdownTextPane.getText()+
							"\n------------------------------------------------------"+
							"\nTotal time in secondes: "+getTotalSeconds()+
							"\nTotal time in minutes:    "+getTotalMinutes()+
							"\nTotal time in hours:        "+getTotalHours()+
							"\nTotal time in days:          "+getTotalDays()+
							"\nTotal time in weeks:       "+getTotalWeeks()+
							"\nTotal time in months:     "+getTotalMonths()+
							"\nTotal time in years:         "+getTotalYears()
					);//End append jShutdownTextPane
					
				}//End else if (getJShutdownAction().equals(" -l "))
			}//End else

		}//End else if (sMode.equalsIgnoreCase("SpecificTime"))
		
		
	}//end method

	//refresh log
	public void refreshDShutdownLog()
	{//Begin method

		// The lock, sleep and hibernate notices match the ones refreshShutdownLog writes in the
		// countdown mode.
		if (getJShutdownAction().equals(" lock ")) 
		{
			jShutdownTextPane.setText("Timing is not supported for lock action.\nPc will be locked immediatly after you sent the command.\n");
			
		}//End if (getJShutdownAction().equals(" lock "))
		else if (getJShutdownAction().equals(" sleep ")) 
		{
			
			jShutdownTextPane.setText("Timing is not supported for sleep action.\nPc will set to sleep immediatly after you sent the command.\nIf hibernate option is not disabled in OS power configuration, your PC will hibernate instead of sleeping.");
			
		}//End else if(getJShutdownAction().equals(" sleep "))
		else if (getJShutdownAction().equals(" hibernate ")) 
		{
			jShutdownTextPane.setText("Timing is not supported for hibernate action.\nPc will hibernate immediatly after you sent the command.\n");
			
		}//End else if(getJShutdownAction().equals(" hibernate "))
		else
		{
			// calcEveryThing fills the minute-to-year totals from calcDTotalSeconds before the
			// seconds total is replaced below.
			calcEveryThing();
			
			if (getJShutdownAction().equals(" -l ")) 
			{
				jShutdownTextPane.setText("Log off option doesn't support timing, it is immediate.");
			}//End if (getJShutdownAction().equals(" -l "))

			else
			{
					// The same date-to-seconds conversion as calcDTotalSeconds, repeated here so
					// the log can also print the target date.
					int jSYear = Integer.parseInt(jDateYearsCB.getSelectedItem().toString());
					int jSMonth = Integer.parseInt(jDateMonthsCB.getSelectedItem().toString())-1;
					int jSDate = Integer.parseInt(jDateDaysCB.getSelectedItem().toString());
					int jSHour = Integer.parseInt(jDateHoursCB.getSelectedItem().toString());
					int jSMinute = Integer.parseInt(jDateMinutesCB.getSelectedItem().toString());
					int jSSecond = Integer.parseInt(jDateSecondsCB.getSelectedItem().toString());

					Calendar shutCal = Calendar.getInstance();   // creates calendar
					shutCal.setTimeInMillis(0);  // reset calendar to the epoch
					shutCal.set(jSYear,jSMonth,jSDate,jSHour,jSMinute, jSSecond);      // set the selected target date and time
					Date shutDate = shutCal.getTime();

					Calendar nowCal = Calendar.getInstance();   // creates calendar
					Date now = nowCal.getTime();

					// Day/month/year with a 24-hour clock followed by the AM/PM marker.
					SimpleDateFormat ksdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
					
					long timeDiff = shutDate.getTime() - now.getTime();

					long remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff);

					String rs = ""+remainingSeconds;

					int rSeconds = Integer.parseInt(rs);

					// Stores the plain difference, without the extra second that calcDTotalSeconds
					// adds.
					setTotalSeconds(rSeconds);
					jShutdownTextPane.setText("Timer set to "+jShutdownActionComboBox.getSelectedItem()+" in :\n");
					
					
					// The target is printed as a formatted date rather than as a breakdown of
					// parts.
					jShutdownTextPane.setText(jShutdownTextPane.getText()+ksdf.format(shutDate));
					
					jShutdownTextPane.setText(jShutdownTextPane.getText()+
						"\n------------------------------------------------------"+
						"\nTotal time in secondes: "+getTotalSeconds()+
						"\nTotal time in minutes:    "+getTotalMinutes()+
						"\nTotal time in hours:        "+getTotalHours()+
						"\nTotal time in days:          "+getTotalDays()+
						"\nTotal time in weeks:       "+getTotalWeeks()+
						"\nTotal time in months:     "				+getTotalMonths()+
						"\nTotal time in years:         "				+getTotalYears()
					);//End append jShutdownTextPane
			}	
		}
		
	}//end method
	
	
	//Arrays and containers, Shutdown events
	//Schedueled shutdowner Year Array
		public Integer[] getYearsList()
		{
			// 0 to 10 years, the countdown ceiling that refreshComboBoxes enforces; each
			// get...List builds a new array, so no two models share one.
			Integer[] jYearsList = {0,1,2,3,4,5,6,7,8,9,10};
			return jYearsList;
		}
		
	//Schedueled shutdowner Month Array
		public Integer[] getMonthsList()
		{
			Integer[] jMonthsList = {0,1,2,3,4,5,6,7,8,9,10,11,12};
			return jMonthsList;
		}
		
	//Schedueled shutdowner Week Array
		public Integer[] getWeeksList()
		{
			Integer[] jWeeksList = {0,1,2,3,4};
			return jWeeksList;
		}
		
	//Schedueled shutdowner Day Array
		public Integer[] getDaysList()
		{
			Integer[] jDaysList = {0,1,2,3,4,5,6,7};
			return jDaysList;
		}
	//Schedueled shutdowner Hour Array
		public Integer[] getHoursList()
		{
			// Hours run 0 to 24, so a full day can be picked here as well as through the days box.
			Integer[] jHoursList = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24};
			return jHoursList;
		}
	//Schedueled shutdowner Minutes Array
		public Integer[] getMinutesList()
		{
			Integer[] jMinutesList = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,
					25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59};
			return jMinutesList;
		}
	//Schedueled shutdowner Seconds Array
		public Integer[] getSecondsList()
		{
			Integer[] jSecondsList = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,
					25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59};
			return jSecondsList;
		}
		public Integer[] getDYearsList()
		{
			Calendar nowCal = Calendar.getInstance();   // creates calendar
			
			Date now = nowCal.getTime();

			SimpleDateFormat sdfYears = new SimpleDateFormat("yyyy");
			// The list runs from the current year to the current year + 10, matching the 10-year
			// ceiling of the countdown. It starts at the next year when this one ends within the
			// minute, and stops at + 9 in the first three days of the year, which the tenth year
			// does not reach.
			int firstYear = getNextMinuteCarry(nowCal, Calendar.YEAR);
			int lastYear = nowCal.get(Calendar.DAY_OF_YEAR) > 3 ? 10 : 9;
			// With firstYear 0 and lastYear 10 the array holds 11 years; in the final minute of
			// the year firstYear is 1 and it holds 10, starting next year.
			Integer[] jDYearsList = new Integer[lastYear-firstYear+1];
			int cuurentYear = Integer.parseInt(sdfYears.format(now))+firstYear;
			for (int i  = 0; i <= lastYear-firstYear; i++) 
			{
				jDYearsList[i] = cuurentYear;
				cuurentYear++;
			}//End for (int i  = 0; i <= lastYear-firstYear; i++) 
			return jDYearsList;
		}
		public Integer[] getDMonthsList()
		{//Begin method
			Calendar nowCal = Calendar.getInstance();   // creates calendar

			int currentYear = nowCal.get(Calendar.YEAR);
			// Reads the year box, so that box must already have a model and a selection.
			int selectedYear = Integer.parseInt(jDateYearsCB.getSelectedItem().toString());

			Integer [] jMonthsList; 
			int currentMonth = 0;
			// For the year ten years ahead, months run only from 1 to the current month. With
			// Calendar.MONTH = 4 the list is 1..5, or 1..4 in the first three days of the month,
			// when the current month of that year has no day to offer.
			if ((selectedYear-currentYear) == 10) 
			{//Begin if
				currentMonth = nowCal.get(Calendar.MONTH);
				
				int maxMonth = currentMonth+(nowCal.get(Calendar.DATE) > 3 ? 1 : 0);
				int mnth = 1;
				// maxMonth is at least 1: in January it is 1 only after day 3, and the first three
				// days of January are exactly when the year list leaves out the tenth year.
				jMonthsList = new Integer[maxMonth];
				
				for (int i = 0; i < maxMonth; i++) 
				{//Begin for
					jMonthsList[i] = mnth;
					mnth++;
				}//End for (int i = 0; i < maxMonth; i++)
			}//End if
			else 
			{//Begin else

				if (selectedYear == currentYear) 
				{
					currentMonth = nowCal.get(Calendar.MONTH)+getNextMinuteCarry(nowCal, Calendar.MONTH);
				}//End if (selectedYear == currentYear) 
				// For the current year the list starts at the month after Calendar's index, which
				// is the current month shown 1-based. With MONTH = 4 that is 5..12, eight entries.
				// When the month ends within the minute it starts at the next month.
				// For any other year currentMonth stays 0, giving all of 1..12.
				int minMonth = 12-currentMonth;
				// mnth is the 1-based number of the first month offered; for any year other than
				// the current or tenth one currentMonth stays 0 and this is January.
				int mnth = currentMonth+1;
				jMonthsList = new Integer[minMonth];
				
				for (int i = 0; i < minMonth; i++) 
				{//Begin for
					jMonthsList[i] = mnth;
					mnth++;
				}//End for (int i = 0; i < minMonth; i++)
			}//End else if ((selectedYear-currentYear) == 10) 
			
			return jMonthsList;
		}//End method
		public Integer[] getDDaysList()
		{//Begin method
			
			
			int year = Integer.parseInt(jDateYearsCB.getSelectedItem().toString());
			// Needs year and month picks; the month is made 0-based for Calendar.
			int month = Integer.parseInt(jDateMonthsCB.getSelectedItem().toString())-1;
			
			// tempCal is set to the first of the chosen month, so getActualMaximum gives that
			// month's length even when today's day of month does not exist in it.
			Calendar tempCal = Calendar.getInstance();
			tempCal.set(Calendar.DAY_OF_MONTH, 1);
			tempCal.set(Calendar.YEAR, year);
			tempCal.set(Calendar.MONTH, month);
			
			Calendar nowCal = Calendar.getInstance();   // creates calendar
			Integer [] jDDaysList;
			int currentYear = nowCal.get(Calendar.YEAR);
			int currentMonth = nowCal.get(Calendar.MONTH);
			
			int currentday = 1;
			if ((year-currentYear) == 10 && (currentMonth-month) == 0) 
			{//Begin if
				 currentday = nowCal.get(Calendar.DATE);
				// Days run from 1 to three days before today, 1..17 on the 20th. The month list
				// leaves the current month out of the tenth year in the first three days, so this
				// path only runs from day 4, where maxDay is at least 1.
				int maxDay = currentday-3;
				int day = 1;
				jDDaysList = new Integer[maxDay];
				for (int i = 0; i < maxDay; i++) 
				{//Begin for
					jDDaysList[i] = day;
					day++;

				}//End for (int i = 0; i < maxDay; i++)

			}//End if
			else 
			{//Begin else

				if (year == currentYear && month == currentMonth) 
				{
					currentday = nowCal.get(Calendar.DAY_OF_MONTH)+getNextMinuteCarry(nowCal, Calendar.DAY_OF_MONTH);
				}//End if (year == currentYear && month == currentMonth) 
				// getActualMaximum gives 28 to 31 for the chosen month and year, so February of a
				// leap year offers 29.
				int maxDay = (tempCal.getActualMaximum(Calendar.DAY_OF_MONTH));

				// For the current month, days run from today to the month's end. In a 31-day month
				// on the 20th that is 20..31, twelve entries. When today ends within the minute
				// they start tomorrow. Other months start at day 1.
				int minDay = maxDay - (currentday-1);
				int day = currentday;
				jDDaysList = new Integer[minDay];
				for (int i = 0; i < minDay; i++) 
				{//Begin for
					jDDaysList[i] = day;
					day++;

				}//End for (int i = 0; i < minDay; i++)
			}//End else if ((year-currentYear) == 10) 
				
			
			
			
			return jDDaysList;
		}//End method
		public Integer[] getDHoursList()
		{
			int selectedYear = Integer.parseInt(jDateYearsCB.getSelectedItem().toString());
			int selectedMonth = Integer.parseInt(jDateMonthsCB.getSelectedItem().toString())-1;
			int selectedDay = Integer.parseInt(jDateDaysCB.getSelectedItem().toString());

			Calendar nowCal = Calendar.getInstance();   // creates calendar
			Integer [] jDHoursList;
			int currentYear = nowCal.get(Calendar.YEAR);
			int currentMonth = nowCal.get(Calendar.MONTH);
			int currentday = nowCal.get(Calendar.DAY_OF_MONTH);
			int currentHour  = 0;
			
				// The day list of the window's last month ends three days before today, so
				// currentday - selectedDay < 4 holds only on that final day; there hours run from
				// 0 to the current hour, 0..14 at 14:20.
				if ((selectedYear-currentYear) == 10 && (currentMonth-selectedMonth) == 0 && (currentday-selectedDay) < 4) 
				{//Begin if
					currentHour = nowCal.get(Calendar.HOUR_OF_DAY);
					
					int maxHour = currentHour+1;
					int hour = 0;
					jDHoursList = new Integer[maxHour];
					for (int i = 0; i < maxHour; i++) 
					{//Begin for
						jDHoursList[i] = hour;
						hour++;

					}//End for (int i = 0; i < maxHour; i++)

				}//End if
				else 
				{//Begin else

					if (selectedYear == currentYear && selectedMonth == currentMonth && selectedDay == currentday) 
					{
						currentHour = nowCal.get(Calendar.HOUR_OF_DAY)+getNextMinuteCarry(nowCal, Calendar.HOUR_OF_DAY);
					}//End if (selected date is today) 
					// On the current day hours run from the current hour to 23, or from the next
					// hour at minute 59, which leaves no minute of this one; on other days they
					// run from 0 to 23.
					int minHour = 24-currentHour;
					// At 14:30 the list is 14..23, ten entries; at 14:59 the carry makes it
					// 15..23, nine entries.
					int hour = currentHour;
					jDHoursList = new Integer[minHour];
					for (int i = 0; i < minHour; i++) 
					{//Begin for
						jDHoursList[i] = hour;
						hour++;

					}//End for (int i = 0; i < minHour; i++)
				}//End else
				
			
			return jDHoursList;
		}//End method
		
		
		
		public Integer[] getDMinutesList()
		{
			int selectedYear = Integer.parseInt(jDateYearsCB.getSelectedItem().toString());
			int selectedMonth = Integer.parseInt(jDateMonthsCB.getSelectedItem().toString())-1;
			int selectedDay = Integer.parseInt(jDateDaysCB.getSelectedItem().toString());
			int selectedHour  = Integer.parseInt(jDateHoursCB.getSelectedItem().toString());
			Calendar nowCal = Calendar.getInstance();   // creates calendar
			Integer [] jDMinutesList;
			int currentYear = nowCal.get(Calendar.YEAR);
			int currentMonth = nowCal.get(Calendar.MONTH);
			int currentday = nowCal.get(Calendar.DAY_OF_MONTH);
			int currentHour  = nowCal.get(Calendar.HOUR_OF_DAY);
			int currentMinute  = 0;
			
				// On the window's final day the hour list ends at the current hour, so this check
				// holds for the current hour and the one before it. Minutes then run from 0 to one
				// below the current minute: 0..29 at minute 30, and no entries at minute 0.
				if ((selectedYear-currentYear) == 10 && (currentMonth-selectedMonth) == 0 && (currentday-selectedDay) < 4 
						&& (currentHour-selectedHour) < 2) 
				{//Begin if
					currentMinute = nowCal.get(Calendar.MINUTE);
					
					int maxMinute = currentMinute;
					int minute = 0;
					jDMinutesList = new Integer[maxMinute];
					for (int i = 0; i < maxMinute; i++) 
					{//Begin for
						jDMinutesList[i] = minute;
						minute++;

					}//End for (int i = 0; i < maxMinute; i++)

				}//End if
				else 
				{//Begin else

					if (selectedYear == currentYear 
							&& selectedMonth == currentMonth 
							&& selectedDay == currentday
							&& selectedHour == currentHour) 
					{//Begin if
						// On the current hour the list starts at the next minute. At 14:45 it is
						// 46..59, fourteen entries. At minute 59 the hour list has already moved on
						// to the next hour.
						currentMinute = nowCal.get(Calendar.MINUTE)+1;
					}//End if (selected hour is the current hour) 

					// On every other hour currentMinute stays 0 and all 60 minutes, 0..59, are
					// offered.
					int minMinute = 59-currentMinute+1;
					int minute = currentMinute;
					jDMinutesList = new Integer[minMinute];
					for (int i = 0; i < minMinute; i++) 
					{//Begin for
						jDMinutesList[i] = minute;
						minute++;
					}//End for (int i = 0; i < minMinute; i++)
				}//End else
				
			
			return jDMinutesList;
		}//End method
		
		// 1 when the given Calendar field of nowCal moves on within the next minute, so the lists
		// start at the next year, month, day or hour; else 0.
		private int getNextMinuteCarry(Calendar nowCal, int field)
		{
			// Works on a clone so the caller's nowCal is not moved. At 23:59 on a month's last
			// day, adding a minute changes HOUR_OF_DAY, DAY_OF_MONTH and MONTH, so each carries 1,
			// and YEAR too on the last day of December.
			Calendar nextCal = (Calendar) nowCal.clone();
			nextCal.add(Calendar.MINUTE, 1);
			return nowCal.get(field) == nextCal.get(field) ? 0 : 1;
		}
		
		
		
		private void startSpecTimer()
		{
			int timerDelay = 1000;
			
			// Stopping first keeps a single spec timer running, since each click on the date item
			// calls this again.
			stopSpecTimer();
			
			 specTimer = new javax.swing.Timer(timerDelay, new ActionListener() 
			 {
				 
				 int timeLeft = getInterval();
				 int totSeconds = getTotalSeconds();
				 int noOfMinutesRemain = jDateMinutesCB.getItemCount();
				 
			
				public void actionPerformed(ActionEvent e) 
				{
					String sMode = getShutDownTimeMethod();
					// Reads the total last stored by the previous tick's log refresh and the
					// current number of offered minutes.
					totSeconds = getTotalSeconds();
					noOfMinutesRemain = jDateMinutesCB.getItemCount();
					
					if (sMode.equalsIgnoreCase("SpecificTime")) 
					{//Begin if
							
							// Under 100 seconds to go, a minute list with fewer than two entries
							// makes the hour, minute and second lists rebuild; otherwise, under 5
							// seconds, only the minute and second lists rebuild.
							if (totSeconds < 100) 
							{
								//refresh hour and minute
								if (noOfMinutesRemain<2) 
								{
									
									refreshDHComboBoxesX();

								}//End if (noOfMinutesRemain<2)
								else if(totSeconds < 5)
								{
									refreshDSMComboBoxesX();
								}//End else if(totSeconds < 5)
								
							}//End if (totSeconds < 100)
						
						// Rewrites the log each second, which in the date mode also stores a fresh
						// totalSeconds for the next tick to read.
						refreshShutdownLog();

					}//End if
					else 
					{//Begin else
						((Timer)e.getSource()).stop();
					}//End else if (sMode.equalsIgnoreCase("SpecificTime")) 
				
				}//End public void actionPerformed(ActionEvent e) 
			 });//End specTimer = new Timer(); 

			 specTimer.start();
			
			
		}
		private void stopSpecTimer()
		{
			try 
			{
				specTimer.stop();
			} 
			catch (NullPointerException npe) 
			{
				// timer not created yet
			}
		}
		
		private void countDown(int jTotalSeconds) 
		{//Begin method
			
			
			
			// Only shutdown and restart set a title prefix; log off keeps whatever was set before,
			// the empty string on a first run.
			if (getJShutdownAction().equals(" -s "))
			{
				setJAppAction("Shutting down in ");
				
			}//End if (getJShutdownAction().equals(" -s "))
			else if (getJShutdownAction().equals(" -r "))
			{
				setJAppAction("Restarting in ");
				

			}//End if (getJShutdownAction().equals(" -r "))
			
			
			int timerDelay = 1000;
			
			// interval seeds the tick's timeLeft, which the listener captures once when it is
			// created.
			setInterval(getTotalSeconds());
			
			timer = new javax.swing.Timer(timerDelay, new ActionListener() 
			{
				 
				 int timeLeft = getInterval();
			
				public void actionPerformed(ActionEvent e) 
				{
					if(timeLeft > 0) 
					{
						
				            // The post-decrement stores the value before counting down, so from 3
				            // the ticks show 2, 1 and 0 while interval holds 3, 2 and 1; the tick
				            // after 0 stops the timer.
				            setInterval(timeLeft--);
				            jCountDownLabel.setText(""+timeLeft);
				            // The button follows the countdown each second, replacing the text
				            // calcTotalSeconds set.
				            jShutdownButton.setText(jShutdownActionComboBox.getSelectedItem()+" in "+timeLeft+" seconds");
				            jShutdownButton.setToolTipText("Schedule the PC to shutdown after "+timeLeft+" seconds");
				        	
					}//End if (timeLeft > 0)
					else 
					{
				          
				          //stop the timer
					      ((Timer)e.getSource()).stop();

					}//End else if (timeLeft > 0) 
				
				}//End public void actionPerformed(ActionEvent e)
			});//End timer = new Timer();

			
			timer.start();
			
			
			
		}//End countDown method
		
		
		

//A few vars with set and get methods
	//Total time in seconds after calculations
		public void setTotalSeconds(int jTotalSeconds)
		{
			
			// Stored statically, so every instance and both modes share one total.
			totalSeconds = jTotalSeconds;
			
		}
		public int getTotalSeconds()
		{
			
			return totalSeconds;
		}
		
		public static void setHours(int hours)
		{
			
			// The seven unit setters are static and are fed from the countdown boxes by their
			// listeners.
			ShutdownPanel.hours = hours;
			
		}
		public static int getHours()
		{
			
			return hours;
		}
		public static void setMinutes(int minutes)
		{
			
			ShutdownPanel.minutes = minutes;
			
		}
		public static int getMinutes()
		{
			
			return minutes;
		}
		public static void setSeconds(int seconds)
		{
			
			ShutdownPanel.seconds = seconds;
			
		}
		public static int getSeconds()
		{
			
			return seconds;
		}
		public static void setYears(int years)
		{
			
			ShutdownPanel.years = years;
			
		}
		public static int getYears()
		{
			
			return years;
		}
		public static void setMonths(int months)
		{
			
			ShutdownPanel.months = months;
			
		}
		public static int getMonths()
		{
			
			return months;
		}
		public static void setWeeks(int weeks)
		{
			
			ShutdownPanel.weeks = weeks;
			
		}
		public static int getWeeks()
		{
			
			return weeks;
		}
		public static void setDays(int days)
		{
			
			ShutdownPanel.days = days;
			
		}
		public static int getDays()
		{
			
			return days;
		}
		public static void setTotalYears(int totalYears)
		{
			
			ShutdownPanel.totalYears = totalYears;
			
		}
		public static int getTotalYears()
		{
			
			return totalYears;
		}
		public static void setTotalMonths(int totalMonths)
		{
			
			ShutdownPanel.totalMonths = totalMonths;
			
		}
		public static int getTotalMonths()
		{
			
			return totalMonths;
		}
		public static void setTotalWeeks(int totalWeeks)
		{
			
			ShutdownPanel.totalWeeks = totalWeeks;
			
		}
		public static int getTotalWeeks()
		{
			
			return totalWeeks;
		}
		public static void setTotalDays(int totalDays)
		{
			
			ShutdownPanel.totalDays = totalDays;
			
		}
		public static int getTotalDays()
		{
			
			return totalDays;
		}
		public static void setTotalHours(int totalHours)
		{
			
			ShutdownPanel.totalHours = totalHours;
			
		}
		public static int getTotalHours()
		{
			
			return totalHours;
		}
		public static void setTotalMinutes(int totalMinutes)
		{
			
			ShutdownPanel.totalMinutes = totalMinutes;
			
		}
		public static int getTotalMinutes()
		{
			
			return totalMinutes;
		}
		
		public static void setRemainingYears(int remainingYears)
		{
			
			ShutdownPanel.remainingYears = remainingYears;
			
		}
		public static int getRemainingYears()
		{
			
			return remainingYears;
		}
		public static void setRemainingMonths(int remainingMonths)
		{
			
			ShutdownPanel.remainingMonths = remainingMonths;
			
		}
		public static int getRemainingMonths()
		{
			
			return remainingMonths;
		}
		public static void setRemainingWeeks(int remainingWeeks)
		{
			
			ShutdownPanel.remainingWeeks = remainingWeeks;
			
		}
		public static int getRemainingWeeks()
		{
			
			return remainingWeeks;
		}
		public static void setRemainingDays(int remainingDays)
		{
			
			ShutdownPanel.remainingDays = remainingDays;
			
		}
		public static int getRemainingDays()
		{
			
			return remainingDays;
		}
		public static void setRemainingHours(int remainingHours)
		{
			
			ShutdownPanel.remainingHours = remainingHours;
			
		}
		public static int getRemainingHours()
		{
			
			return remainingHours;
		}
		public static void setRemainingMinutes(int remainingMinutes)
		{
			
			ShutdownPanel.remainingMinutes = remainingMinutes;
			
		}
		public static int getRemainingMinutes()
		{
			
			return remainingMinutes;
		}
		public static void setRemainingSeconds(int remainingSeconds)
		{
			
			ShutdownPanel.remainingSeconds = remainingSeconds;
			
		}
		public static int getRemainingSeconds()
		{
			
			return remainingSeconds;
		}

		public static void setJShutdownAction(String jShutdownAction)
		{
			
			// Expected values are " -r ", " -s ", " -l ", " lock ", " sleep " and " hibernate ",
			// compared with equals including their spaces.
			ShutdownPanel.jShutdownAction = jShutdownAction;
			
		}
		public static String getJShutdownAction()
		{
			
			return jShutdownAction;
		}

		public static void setForceShutdown(String forceShutdown)
		{
			
			ShutdownPanel.forceShutdown = forceShutdown;
			
		}
		public static String getForceShutdown()
		{
			
			return forceShutdown;
		}
		public static void setFrameSize(String frameSize)
		{
			
			// Takes effect on the next resizePanel call; the current layout stays until then.
			ShutdownPanel.frameSize = frameSize;
			
		}
		public static String getFrameSize()
		{
			
			return frameSize;
		}
		
		//ShutDownTimeMethod
		public static void setShutDownTimeMethod(String shutDownTimeMethod) 
		{
			
			// Callers pass "CountDown" or "SpecificTime"; readers compare ignoring case.
			ShutdownPanel.shutDownTimeMethod = shutDownTimeMethod;
		}
		public static String getShutDownTimeMethod() 
		{
			
			return shutDownTimeMethod;
		}

		public static void setJCountDownLabelText(String jCDLText)
		{
			
			// Writes the shared static label, which the countdown timer also writes each second.
			jCountDownLabel.setText(jCDLText);
			
		}
		public static String getJCountDownLabelText()
		{
			return jCountDownLabel.getText();
		}
		public int getInterval() 
		{
			// An instance getter over a static field; the countdown listener reads it once, when
			// it is created.
			return interval;
		}
		public static void setInterval(int interval) 
		{
			ShutdownPanel.interval = interval;
		}
		public static void setOldApptitle(String oldApptitle) 
		{
			ShutdownPanel.oldApptitle = oldApptitle;
		}
		public static String getOldApptitle() 
		{
			return oldApptitle;
		}
		public void setJShutdownButton(JButton jShutdownButton) 
		{
			// Swapping the field does not move the old button's listeners or its place on the
			// panel, both set up in getShutdownPanel.
			this.jShutdownButton = jShutdownButton;
		}
		public JButton getJShutdownButton() 
		{
			return jShutdownButton;
		}
		public void setJShutdownAbortButton(JButton jShutdownAbortButton) 
		{
			this.jShutdownAbortButton = jShutdownAbortButton;
		}
		public JButton getJShutdownAbortButton() 
		{
			return jShutdownAbortButton;
		}
		public void setJAppTitleCountCheckBox(JCheckBox jAppTitleCountCheckBox) 
		{
			// Writes the shared static field, so the new check box is seen by every instance.
			ShutdownPanel.jAppTitleCountCheckBox = jAppTitleCountCheckBox;
		}
		public JCheckBox getJAppTitleCountCheckBox() 
		{
			return jAppTitleCountCheckBox;
		}
		public static void setJCountDownLabel(JLabel jCountDownLabel) 
		{
			ShutdownPanel.jCountDownLabel = jCountDownLabel;
		}
		public static JLabel getJCountDownLabel() 
		{
			return jCountDownLabel;
		}
		public void setJShowAppCounterCB(JComboBox jSowAppCounterCB) 
		{
			this.jShowAppCounterCB = jSowAppCounterCB;
		}
		public JComboBox getJShowAppCounterCB() 
		{
			return jShowAppCounterCB;
		}
		public static void setJAppAction(String jAppAction) 
		{
			ShutdownPanel.jAppAction = jAppAction;
		}
		public static String getJAppAction() 
		{
			return jAppAction;
		}
		public static void setMainFrame(JFrame mainFrame) 
		{
			// Stored statically for all instances; the refresh methods read it and catch the
			// NullPointerException while it is unset.
			ShutdownPanel.mainFrame = mainFrame;
		}
		public static JFrame getMainFrame()
		{
			return mainFrame;
		}

}
