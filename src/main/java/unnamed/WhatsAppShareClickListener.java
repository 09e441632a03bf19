/*
 * Forwards a click on the album screen as share option 1; what that option sends is decided by
 * onShareOptionClicked.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

/**
 * Shares the previewed image to WhatsApp (share option 1).
 */
public class WhatsAppShareClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public WhatsAppShareClickListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareOptionClicked(1);
    }
}
