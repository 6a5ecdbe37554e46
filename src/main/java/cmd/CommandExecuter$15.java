package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandExecuter$15 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$15(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * executes the command
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Calls executeCMDCommand, which is a different method from the executeCMD that
        // CommandExecuter$10 uses.
        executer.executeCMDCommand();
    }
}
