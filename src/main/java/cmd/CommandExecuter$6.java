package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu listener that selects the medium frame size.
 */
class CommandExecuter$6 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$6(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * meduim frame size
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The string has to match the name that resizeFrame expects, "Medium".
        CommandExecuter.setFrameSize("Medium");
        executer.resizeFrame();
    }
}
