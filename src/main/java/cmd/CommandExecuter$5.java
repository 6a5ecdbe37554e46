package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu listener that selects the small frame size.
 */
class CommandExecuter$5 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$5(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * small frame size
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The string has to match the name that resizeFrame expects, "Small".
        CommandExecuter.setFrameSize("Small");
        executer.resizeFrame();
    }
}
