package unnamed;

import android.content.DialogInterface;

/**
 * Handles both buttons of the delete confirmation dialog.
 */
public class ItemDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener owner;

    public ItemDeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE. Only positive schedules
        // the removal; any other value leaves the dialog open.
        if (which != -2) {
            if (which == -1) {
                // The Uri becomes the path string by String.valueOf, and a null Uri becomes the
                // text "null".
                this.owner.adapter.scheduleRemove(String.valueOf(this.owner.uri), this.owner.position);
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
