/*
 * Sizes the panel from the screen dimensions according to the static frameSize, which starts as
 * Medium: Small is 45%, Medium 60%, Big 80% and Full Screen 100%. The panel is placed at the
 * origin with its height reduced by 25 pixels, and any other frameSize leaves the bounds
 * unchanged.
 */
package cmd;

import javax.swing.JPanel;

public class SQLitePanel extends JPanel{
	
	private static String frameSize="Medium";
	
	public void resizePanel()
	{		
		int sw=FramePositioner.getScreenWidth();
		int sh=FramePositioner.getScreenHeight();
		
		int aspect=sw/100*45;
		int alt_wandh=720;
				
		if(aspect-alt_wandh<0)
		{
		}
		
		if(frameSize.equalsIgnoreCase("Small"))
		{
				// Division happens before multiplication, so a width of 1366 gives 13*45=585
				// rather than 614.
				int fw=sw/100*45;  
				int fh=sh/100*45;
				this.setBounds(0, 0, fw, fh-25);	
		}
		else if(frameSize.equalsIgnoreCase("Medium"))
		{
				int fw=sw/100*60;
				int fh=sh/100*60;
				this.setSize(fw, fh);
				this.setBounds(0, 0, fw, fh-25);		
		}
		else if(frameSize.equalsIgnoreCase("Big"))
		{
				int fw=sw/100*80;
				int fh=sh/100*80;
				this.setSize(fw, fh);
				this.setBounds(0, 0, fw, fh-25);			
		}
		else if(frameSize.equalsIgnoreCase("Full Screen"))
		{

				int fw=sw;
				int fh=sh;
				this.setSize(fw, fh);
				this.setBounds(0, 0, fw, fh-25);			
		}
	}

}
