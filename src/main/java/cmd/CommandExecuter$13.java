package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the "display CP in app title" checkbox.
 */
class CommandExecuter$13 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$13(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * saves the settings and applies the CP title checkbox
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Same order as the FS checkbox: save, apply the flag, then resize so the title reflects
        // the choice.
        CommandExecuter.saveAppSettings();
        CommandExecuter.setShowTitleCP(SettingsPanel.jDisplayCPInAppTitle.isSelected());
        executer.resizeFrame();
    }
}
