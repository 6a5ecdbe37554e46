package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * KHS CP Button
 */
class CommandExecuter$2 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$2(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * switches to the Control Panel
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        executer.khsControlPanel();
        CommandExecuter.setCurrentPanel("KHS Control Panel");
        executer.resizeFrame();
    }
}
