package cmd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Enables or disables the copy buttons as the mouse moves or drags.
 */
class CommandExecuter$20 implements MouseMotionListener {
    final CommandExecuter executer;

    CommandExecuter$20(CommandExecuter executer) {
        this.executer = executer;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // This checks the input field, not the output, so copying is allowed only while a command
        // is typed. getText().equals(null) is always false, so only the empty string check has any
        // effect.
        if (!executer.jInputCommand.getText().equals(null) && !executer.jInputCommand.getText().equals("")) {
            executer.jCopySelectedText.setEnabled(true);
            executer.jCopyCMDOutput.setEnabled(true);
        } else {
            executer.jCopySelectedText.setEnabled(false);
            executer.jCopyCMDOutput.setEnabled(false);
        }
    }

    /**
     * Uses the same rule as mouseDragged so the button state stays the same whichever event fires.
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        if (!executer.jInputCommand.getText().equals(null) && !executer.jInputCommand.getText().equals("")) {
            executer.jCopySelectedText.setEnabled(true);
            executer.jCopyCMDOutput.setEnabled(true);
        } else {
            executer.jCopySelectedText.setEnabled(false);
            executer.jCopyCMDOutput.setEnabled(false);
        }
    }

}
