package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CMD Commander
 */
class CommandExecuter$1 implements ActionListener {
    /**
     * Set once at construction; every action goes through this executer instance.
     */
    final CommandExecuter executer;

    CommandExecuter$1(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * switches to the CMD Commander panel
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The panel is built first, then the name is recorded, and only then is the frame resized,
        // so the resize sees the new panel.
        executer.khsCMDCommander();
        CommandExecuter.setCurrentPanel("KHS CMD Commander");
        executer.resizeFrame();
    }
}
