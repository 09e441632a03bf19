/*
 * Handles a tap on the dialog's done view: it resets the input text size to 50, then runs the
 * dialog's submit path.
 */
package unnamed;

import android.view.View;

public class DoneClickListener implements View.OnClickListener {

    public final InputDialog dialog;

    public DoneClickListener(InputDialog inputDialog) {
        this. dialog=inputDialog;
    }

    @Override
    public void onClick(View v) {
        InputDialog.getEditText(dialog).setTextSize(50);
        InputDialog.submitFrom(dialog);
    }
}
