package cmd;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Runs commands through the Windows command interpreter, "cmd /c" followed by the command, and
 * saves text to files.
 */
public class CMDCommandExecuter {

	/**
	 * Runs the command, waits for it and prints its output to the console.
	 */
	public void executeCPCommand(String command) {
		System.out.println(executeCPCommandWithOutput(command));
	}

	/**
	 * Runs the command, waits for it and returns its standard output, each line ended by "\n".
	 */
	public String executeCPCommandWithOutput(String command) {
		// Stays empty when the command cannot be started. Errors are printed, not thrown, so
		// callers get an empty or partial result.
		String s = "";
		try {
			Runtime runtime = Runtime.getRuntime();
			// Only standard output is read. Anything the command writes to its error output does
			// not appear in the result.
			InputStream input = runtime.exec("cmd /c " + command).getInputStream();
			BufferedInputStream buffer = new BufferedInputStream(input);
			BufferedReader commandResult = new BufferedReader(new InputStreamReader(buffer));
			String line = "";
			try {
				// Reading to the end of the stream is what waits for the command to finish. The
				// exit code is never looked at.
				while ((line = commandResult.readLine()) != null) {
					s += line + "\n";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Starts the command and returns at once, without reading its output.
	 */
	public void executeCPCommandNowait(String command) {
		try {
			// The process is neither waited for nor read.
			Runtime.getRuntime().exec("cmd /c " + command);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for a file and writes the data to it; the SQL client panel holds that dialog.
	 */
	public void saveTextFile(String data, String title, String toolTip, String error, String msg) {
		SQLClinetPanel.saveTextFile(data, title, toolTip, error, msg);
	}

	/**
	 * Writes the data to the file at the given path.
	 */
	public void saveTextToFile(String data, String fullFileNamePth) {
		SQLClinetPanel.writeTextFile(data, fullFileNamePth);
	}
}
