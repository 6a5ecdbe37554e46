package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * KHS ST Button KHS Shutdown Tool
 */
class CommandExecuter$3 implements ActionListener {
    /**
     * Listener that opens the Shutdown Tool panel.
     */
    final CommandExecuter executer;

    CommandExecuter$3(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * switches to the Shutdown Tool panel
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The panel is built first, then its name is stored, and the frame is resized last.
        executer.khsShutdownTool();
        CommandExecuter.setCurrentPanel("KHS Shutdown Tool");
        executer.resizeFrame();
    }
}
