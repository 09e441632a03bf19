/*
 * Lets the keyboard's Done action submit the dialog the same way a tap on the done view does.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class DoneEditorActionListener implements TextView.OnEditorActionListener {

    public final InputDialog dialog;

    public DoneEditorActionListener(InputDialog inputDialog) {
        this.dialog=inputDialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean result = false;
        // Only IME_ACTION_DONE returns true, marking it handled; other actions return false so the
        // editor keeps its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputDialog.submitFrom(dialog);
            result = true;
        }
        return result;
    }

}
