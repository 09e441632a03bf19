/*
 * Keeps the dialog's counter in step with the input. After each edit it writes 33 minus the
 * counted length into the count view and colours it red once the count passes 33, grey otherwise.
 * The dialog's submit later reads this text back to decide whether the input is over the limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralladex.photo.frame.FirePhotoFrame.R;

public class CharCountWatcher implements TextWatcher {

    public final InputDialog dialog;

    public CharCountWatcher(InputDialog inputDialog) {
        this.dialog= inputDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int length) {
        final long count = CharCounter.count(charSequence);
        // Shows the remaining characters out of a limit of 33
        InputDialog.getCountView(dialog).setText(String.valueOf(33 - count));
        // At exactly 33 the counter shows 0 and stays grey. At 35 it shows -2 and turns red.
        if (count > 33) {
            InputDialog.getCountView(dialog).setTextColor(InputDialog.getContext(dialog).getResources().getColor(R.color.red_e73a3d));
        } else {
            InputDialog.getCountView(dialog).setTextColor(InputDialog.getContext(dialog).getResources().getColor(R.color.grey_8b8b8b));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
