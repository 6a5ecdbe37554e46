package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Settings
 */
class CommandExecuter$11 implements ActionListener {
    /**
     * Listener that opens the Settings panel.
     */
    final CommandExecuter executer;

    CommandExecuter$11(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * allows the user to change settings
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The panel is switched before the name and the resize, the same order the other panel
        // buttons use.
        executer.khsSettings();
        CommandExecuter.setCurrentPanel("Settings");
        executer.resizeFrame();
    }
}
