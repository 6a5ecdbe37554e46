package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu listener that selects the big frame size.
 */
class CommandExecuter$7 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$7(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * big frame size
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The string has to match the name that resizeFrame expects, "Big".
        CommandExecuter.setFrameSize("Big");
        executer.resizeFrame();
    }
}
