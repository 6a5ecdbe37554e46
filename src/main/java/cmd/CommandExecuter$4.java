package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * KHS TM Button KHS Task Manager
 */
class CommandExecuter$4 implements ActionListener {
    /**
     * Listener that opens the Task Manager panel.
     */
    final CommandExecuter executer;

    CommandExecuter$4(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * switches to the Task Manager panel
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The panel is built first, then its name is stored, and the frame is resized last.
        executer.khsTaskManager();
        CommandExecuter.setCurrentPanel("KHS Task Manager");
        executer.resizeFrame();
    }
}
