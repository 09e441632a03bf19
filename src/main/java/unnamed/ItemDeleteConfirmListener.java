/*
 * Handles the buttons of the delete confirmation dialog built by DeleteClickListener. Positive
 * asks the owner's adapter to schedule removal of the item, passing the uri as a string and the
 * position, then dismisses the dialog. Negative only dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

public class ItemDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener owner;

    public ItemDeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only positive schedules the removal; any other button but negative leaves the dialog open.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // String.valueOf turns a null uri into the text "null" rather than throwing.
                this.owner.adapter.scheduleRemove(String.valueOf(this.owner.uri), this.owner.position);
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
