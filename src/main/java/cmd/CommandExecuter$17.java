package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the command input field and leaves the output untouched.
 */
class CommandExecuter$17 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$17(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        executer.jInputCommand.setText("");
    }
}
