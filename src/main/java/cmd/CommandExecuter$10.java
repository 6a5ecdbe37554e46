package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the command entered in the CMD Commander panel when the action fires.
 */
class CommandExecuter$10 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$10(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // No extra state change happens here; everything is left to executeCMD.
        executer.executeCMD();
    }
}
