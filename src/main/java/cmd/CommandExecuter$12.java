package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the "display FS in app title" checkbox.
 */
class CommandExecuter$12 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$12(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * saves the settings and applies the FS title checkbox
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The settings are saved before the checkbox state is applied, so the save does not depend
        // on the title flag changing first.
        CommandExecuter.saveAppSettings();
        CommandExecuter.setShowTitleFS(SettingsPanel.jDisplayFSInAppTitle.isSelected());
        executer.resizeFrame();
    }

}
