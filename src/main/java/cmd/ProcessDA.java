/*
 * Runs Windows "cmd /c tasklist", parses its fixed-width rows into Process objects and sorts them
 * by lowercase image name, with a "<Select Task>" entry of PID "0" added first. The list and PID
 * map are static, so every instance shares them. getAll clears and refills the list and then
 * refreshProcessMap adds its entries to the map, which getProcessByPID reads; the map is never
 * cleared, so PIDs seen by earlier calls stay in it.
 */
package cmd;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessDA {
	private static List<Process> processes = new ArrayList<Process>();
	private static Map<String, Process> processMap = new HashMap<String, Process>();

	public void addNew(Process p) {
		processes.add(p);
		processMap.put(p.getPid(), p);
	}
	
	public void removeProcess(Process p){
		processes.remove(p);
		processMap.remove(p.getPid());
	}
	
	public List<Process> getAll(){
		// getAll returns this same static list, so a list a caller kept from an earlier call is
		// cleared and refilled too.
		processes.clear();
		try {
			Runtime runtime = Runtime.getRuntime();
			InputStream input = runtime.exec("cmd /c tasklist").getInputStream();
			BufferedInputStream buffer = new BufferedInputStream(input);
			BufferedReader commandResult = new BufferedReader(new InputStreamReader(buffer));
			String line = "";
			int cnt = 0;
			// Sorted with the rest: '<' orders after digits but before letters, so names starting
			// with a digit come before this entry.
			processes.add(new Process("<Select Task>", "0"));
			try 
			{
				while ((line = commandResult.readLine()) != null) 
				{
					++cnt;       
					// skip the tasklist header lines
					if (cnt < 5) continue;
			        
				    // Rows shorter than 35 characters, such as blank lines, are skipped so the
				    // substring calls below cannot run past the end.
				    if (line == null || line.length() < 35) continue;
				    
				    // tasklist's fixed-width layout: the image name fills columns 0-24, so a name
				    // may hold spaces, and the PID field ends at column 35.
				    String imageName = line.substring(0, 25).trim();
				    String pidColumn = line.substring(25, 35);
				    String pid = getTaskPID(pidColumn);
					processes.add(new Process(imageName, pid));
				}
				
				if(processes.size() > 0){
					Collections.sort(processes, new Comparator<Process>() {
			            public int compare(Process object1, Process object2) {
			                return object1.getImageName().toLowerCase().compareTo(object2.getImageName().toLowerCase());
			            }
			        });
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Entries are put over existing ones and none are removed, so the map can hold PIDs no
		// longer in the list.
		refreshProcessMap();
		return processes;
	}
	
	public void refreshProcessMap(){
		Iterator<Process> iter = processes.iterator();
		while(iter.hasNext()){
			Process pr = iter.next();
			String prPID = pr.getPid();
			processMap.put(prPID, pr);
		}
	}
	
	public Process getProcessByPID(String pid){
		return processMap.get(pid);
	}
	
    private String getTaskPID(String text){
        String pid = "";
        // Every digit run in the column is joined, so a column of " 4120" gives "4120".
        Pattern pattern = Pattern.compile("(\\d+)");
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            pid += matcher.group(1);
        }
        // Throws NumberFormatException when the column holds no digits or the number overflows an
        // int; getAll's inner catch then stops reading and skips the sort.
        Integer.parseInt(pid);
        return pid;
    }

}
