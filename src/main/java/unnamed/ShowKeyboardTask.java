/*
 * Task that the dialog's show posts after a delay; it toggles the soft keyboard using the input
 * field's context.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardTask implements Runnable {
    public final InputDialog dialog;

    public ShowKeyboardTask(InputDialog inputDialog) {

        this.dialog =inputDialog;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) InputDialog.getEditText(dialog).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already visible this
        // hides it instead.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
