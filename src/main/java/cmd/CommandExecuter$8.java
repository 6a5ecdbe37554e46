package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu listener that selects the full screen frame size.
 */
class CommandExecuter$8 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$8(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The value contains a space, "Full Screen", and must match exactly.
        CommandExecuter.setFrameSize("Full Screen");
        executer.resizeFrame();
    }
}
