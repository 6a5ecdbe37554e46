package cmd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.filechooser.FileSystemView;

/**
 * This is a utility class for handling file operations
 */

public class FileUtilities 
{
	//HTML viewer used to show the drive details
	private static HTMLViewer htmlV = new HTMLViewer();
	/**
	 * Shown in the title; when null or empty the title drops the " for " suffix but the value is
	 * still appended as text.
	 */
	private static String pcName ;
	private static int fWidht = 0;
	private static int fHight = 0;
	
	/** Gets the drive details of the machine as HTML and then view   **/
    /** in a frame using the HTML viewer class                         **/
  /*===================================================================*/
	public static void getDrivesDetailsHTML()
	{
		/** calculate current date   **/
		Calendar nowCal = Calendar.getInstance();
        Date now = nowCal.getTime();
		// Only the weekday name is printed here; the date and time come from timeDF.
        SimpleDateFormat dayDF = new SimpleDateFormat("EEEE");

		SimpleDateFormat timeDF = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
        
		/** write table title and current date   **/
        /*===================================================================*/
        String title = "Drives Details";
        String titleS = "";
        
      if(pcName == null || pcName.equals(""))
        {
        	titleS = title;
        }else
        {
        	titleS = title + " for ";
        }
		
		String drivesDetails = "<table align=\"center\"><tr><td><h1><span style=\"color:maroon\">"+titleS+"</span> <span style=\"color:blue\">"+pcName+"</span>"+"</h1></td></tr></table>"+
							   "<table align=\"center\"><tr><td><h2><span style=\"color:maroon\">"+dayDF.format(now)+"</span> <span style=\"color:blue\">"+timeDF.format(now)+"</span>"+"</h2></td></tr></table>"+"<br>";
          

        float ts = 0;		//total space
        float fs = 0;		//free space
        float us = 0;		//used space

        
        /** write first table (with text details) headers **/
        /*===================================================================*/
        FileSystemView fsv = FileSystemView.getFileSystemView();
        // All file-system roots are listed; each gets one row in each of the two tables below.
        File[] drives = File.listRoots();
        
        if(drives != null && drives.length > 0) 
        {
        	drivesDetails += "<table width=\"95%\" align=\"center\" bordercolor=\"#130072\" border=\"0\""+"cellspacing=\"10\" cellpadding=\"0\">"+
            		 "<tr align=\"center\" bgcolor=\"#cecece\" "+
            		 "style=\"font-weight:bold\">"+
                     "<td><span style=\"color:#130072\"><b>Letter</b></span></td>" +
                     "<td><span style=\"color:#130072\">Type</span></td>" +
                     "<td><span style=\"color:#130072\">Total Space</span></td>"+
                     "<td><span style=\"color:#130072\">Used Space</span></td>"+
                     "<td><span style=\"color:#130072\"><b>Free Space</b></span></td>"+
                     "<td><span style=\"color:#130072\">Free Percentage</span></td><"+
                     "td><span style=\"color:#130072\">Usage Percentage</span></td>" +
                     "</tr>";
        	
	        String dType = "";	//type of drive
	        
	        /** write first table (with text details) rows **/
	        /*===================================================================*/
            for(File aDrive : drives) 
            {
                dType = fsv.getSystemTypeDescription(aDrive);
                ts = aDrive.getTotalSpace();
                fs = aDrive.getFreeSpace();
                // Used space is derived as total minus free, for example 500 GB total and 120 GB
                // free gives 380 GB used.
                us = ts-fs;
                /*=========================================*/
                //get the drive usage details in GB
                String sts = String.format("%.2f",ts/1024/1024/1024);
                String sfs = String.format("%.2f",fs/1024/1024/1024);
                String sus = String.format("%.2f",us/1024/1024/1024);
                /*=========================================*/
                //get the drive usage details in percentage
                String fsp = String.format("%.2f",fs/ts*100);
                String usp = String.format("%.2f",us/ts*100);
                /*=========================================*/
                //check empty/floppy drives 
                if(ts == 0)
                {
                	fsp="0";usp="0";sts="0";sfs="0";sus="0";
                }
                /*=========================================*/
				drivesDetails += "<tr align=\"center\">"+
						  		 "<td><b>"+aDrive.toString().replace(":\\", "")+"</b></td>"+
						  		 "<td>"+dType+"</td>";			
				/*=========================================*/                
                //write drive details into the HTML
                //check empty/floppy drives 
                if(ts == 0)
                {
                	drivesDetails += "<td bgcolor=\"#cecece\" colspan=\"5\"><span style=\"color:maroon\">"+"<b>Drive is empty</b></span></td>";
                }else
                {
                	/*=========================================*/  
                	drivesDetails += "<td>"+sts+" GB</td>"+
							   		 "<td>"+sus+" GB</td>"+
							   		 "<td>"+sfs+" GB</td>"+
							   		 "<td>"+fsp+"% free</td>";	
                	/*=========================================*/                 
                    // check and draw red or yellow if drive usage goes over 90% or 70%
                    if(((us/ts)*100>=70) && ((us/ts)*100<=90))
                    {              
                    	drivesDetails += "<td><span style=\"color:#ff6a00\"><b>"+usp+"% used</b></span></td>";
                    }else
                    {
                    	if((us/ts)*100>=90)
                       {
                    		drivesDetails += "<td><span style=\"color:#ff1111\"><b>"+usp+"% used</b></span></td>";
                       }else{
                    	   drivesDetails += "<td><span style=\"color:#00992b\"><b>"+usp+"% used</b></span></td>";
                       }
                    }
                }
                drivesDetails += "</tr>";	//Finished a row
                /*=========================================*/
            }
            //Finished the table
            drivesDetails += "</table>";
             /*======================================= TABLE ONE=======================================*/
        }

        
        /** write second table (visual with red/yellow)headers **/
        /*===================================================================*/
        if(drives != null && drives.length > 0) 
        {
        	// The visual table spans 100 columns so the used cell can take a colspan equal to the
        	// rounded usage percentage.
        	drivesDetails += "<br><br><table width=\"95%\""+
					" align=\"center\" bordercolor=\"red\" border=\"0\""+
					"cellspacing=\"5\" cellpadding=\"0\">";
          
	        int usInt = 0;
	        int fsInt = 0;
	        
            drivesDetails += "<tr align=\"center\" bgcolor=\"#cecece\"  style=\"font-weight:bold\">"+
  		 	 				"<td><span style=\"color:#130072\">Letter</span></td>"+
  		 	 				"<td colspan=\"100\"><span style=\"color:#130072\">Drive Usage</span></td></tr>";
            
            /**   write second table (visual with red/yellow)rows **/
            /*===================================================================*/
            for(File aDrive : drives) 
            {
            	usInt = 0;
            	fsInt = 0;
                ts = aDrive.getTotalSpace();
                fs = aDrive.getFreeSpace();
                us = ts-fs;
                /*=========================================*/
                //get the drive usage details in GB
                String sts = String.format("%.2f",ts/1024/1024/1024);
                String sfs = String.format("%.2f",fs/1024/1024/1024);
                String sus = String.format("%.2f",us/1024/1024/1024);
                /*=========================================*/
                //get the drive usage details in percentage
                String fsp2 = String.format("%.2f",fs/ts*100);
                String usp2 = String.format("%.2f",us/ts*100);
                // Turns the NaN from a zero-size root into "0" so parseFloat succeeds and the bar
                // width becomes 0. A locale's decimal comma is read as a point.
                usp2 = usp2.replaceAll("NaN", "0");
                float newUSP = Float.parseFloat(usp2.replace(',', '.'));
                if(!usp2.equals("NaN") || !usp2.equals("") || !usp2.equals(null)){
                	try
                    {                  
                		// Rounding to the nearest percent sets the bar width, for example 72.6
                		// gives a 73-column used cell and a 27-column remainder.
                		usInt = Math.round(newUSP);
                	}
                	catch (Exception e)
                	{
                		usInt = 0; 
                	}
                }
                
                
                /*=========================================*/
                //check empty/floppy drives 
                if(ts == 0)
                {
                	fsp2="0";usp2="0";sts="0";sfs="0";sus="0";
                }
                /*=========================================*/
				drivesDetails += "<tr align=\"center\">"+
						 		 "<td><b>"+aDrive.toString().replace(":\\", "")+"</b></td>";
                
                //check empty/floppy drives 
                if(ts == 0)
                {
                	drivesDetails += "<td colspan=\"100\">"+"<span style=\"color:maroon\"><b>Drive is empty</span></b></td>";
                }
                else
                {
                    // check and draw red or yellow if drive usage goes over 90% or 70%
                    if(((us/ts)*100>=70) && ((us/ts)*100<=90))
                    {      
                        drivesDetails += "<td colspan=\""+ usInt+"\" bgcolor=\"yellow\"><b>"+usp2+" % out of "+sts+" GB is used</b></td>"+
          			 			 		 "<td colspan=\""+(100-usInt)+"\">"+""+"</td>";     
                    }
                    else
                    {  	
                        if((us/ts)*100>=90)
                        {
                        	drivesDetails += "<td colspan=\""+ usInt+"\" bgcolor=\"#ff9191\"><b>"+usp2+" % out of "+sts+" GB is used</b></td>"+
              			 			 		 "<td colspan=\""+(100-usInt)+"\">"+""+"</td>";
                        }
                        else
                        {
                        	// Below 40 percent the bar shows only the percentage, leaving out the
                        	// total size text.
                        	if((us/ts)*100<40)
                            {
                        		drivesDetails += "<td colspan=\""+ usInt+"\" bgcolor=\"#87ff7c\"><b>"+usp2+" %</b></td>"+
                  			 			 		 "<td colspan=\""+(100-usInt)+"\">"+""+"</td>";
                            }else
                            {
                            	drivesDetails += "<td colspan=\""+ usInt+"\" bgcolor=\"#87ff7c\"><b>"+usp2+" % out of "+sts+" GB is used</b></td>"+
                  			 			 		 "<td colspan=\""+(100-usInt)+"\">"+""+"</td>";
                            }                           
                        }
                    }
                }
                drivesDetails += "</tr>";	//Finished a row
            }
            //Finished the table
            drivesDetails += "</table><br>";
            /*======================================= TABLE TWO=======================================*/
        }
        

        // An unset width defaults to 800.
        if(fWidht == 0)
        {
        	setFWidht(800);
        }
        
        // Any height below 600, including unset, is raised to 650.
        if(fHight == 0 || fHight < 600)
        {
        	setFHight(650);
        }
		
		//view the drive details in a HTML page
        htmlV.showResizeableHTMLPage(drivesDetails,titleS + pcName, getFWidht(), getFHight());	
	}

	/**
	 * @param pcName the pcName to set
	 */
	public static void setPcName(String pcName) {
		FileUtilities.pcName = pcName;
	}

	/**
	 * @return the pcName
	 */
	public static String getPcName() {
		return pcName;
	}
	
	/**
	 * @param fWidht the fWidht to set
	 */
	public static void setFWidht(int fWidht) {
		FileUtilities.fWidht = fWidht;
	}

	/**
	 * @return the fWidht
	 */
	public static int getFWidht() {
		return fWidht;
	}

	/**
	 * @param fHight the fHight to set
	 */
	public static void setFHight(int fHight) {
		FileUtilities.fHight = fHight;
	}

	/**
	 * @return the fHight
	 */
	public static int getFHight() {
		return fHight;
	}
	
}
