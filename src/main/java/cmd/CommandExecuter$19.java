package cmd;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles whether the command output can be edited by hand.
 */
class CommandExecuter$19 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$19(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        if (executer.jEditCMDOutput.isSelected()) {
            executer.jCommandOutput.setEditable(true);
            // A white background marks the output as editable.
            executer.jCommandOutput.setBackground(Color.white);
        } else {
            executer.jCommandOutput.setEditable(false);
            // A null background makes the component inherit its parent's background again.
            executer.jCommandOutput.setBackground(null);
        }
    }
}
