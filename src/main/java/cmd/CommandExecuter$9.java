package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that opens the About panel.
 */
class CommandExecuter$9 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$9(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The panel is built first, then the name "About" is recorded, and the frame is resized
        // last.
        executer.aboutKHSCMDCommander();
        CommandExecuter.setCurrentPanel("About");
        executer.resizeFrame();
    }
}
