package cmd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the frame size dropdown.
 */
class CommandExecuter$14 implements ActionListener {
    final CommandExecuter executer;

    CommandExecuter$14(CommandExecuter executer) {
        this.executer = executer;
    }

    /**
     * changes the frame size according to what was selected in the dropdown box
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The cast assumes that every item in the dropdown is a String; another item type would
        // throw ClassCastException.
        final String selection = (String) executer.jFrameSizeDropdown.getSelectedItem();
        CommandExecuter.setFrameSize(selection);
        executer.resizeFrame();
    }
}
