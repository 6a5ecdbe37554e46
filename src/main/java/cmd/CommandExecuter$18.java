package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the command output area and leaves the input untouched.
 */
class CommandExecuter$18 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$18(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        executer.jCommandOutput.setText("");
    }
}
