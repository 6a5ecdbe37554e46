package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the current command output text to a file chosen by the user.
 */
class CommandExecuter$16 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$16(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Empty output is passed on as is, and the "no data" message is left to saveTextFile.
        String fileData = executer.jCommandOutput.getText();
        executer.saveTextFile(fileData, "Save Command Output to File", "Click to Save Data!",
                "Error: Output has no data!", "Output successfuly saved");
    }
}
