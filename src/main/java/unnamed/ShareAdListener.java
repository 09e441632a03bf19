/*
 * After an interstitial ad tied to saving an image, opens the share screen from the save task's
 * activity. This happens both when the ad is closed and when it fails to show, so sharing is
 * reached either way; display and click events are ignored.
 */
package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_ShareActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class ShareAdListener implements AdDisplayListener {


    public final FIRE_EditActivity.SaveImageTask task;

    public ShareAdListener(FIRE_EditActivity.SaveImageTask task) {

        this.task = task;
    }

    @Override
    public void adHidden(Ad ad) {
        // Request code 1 identifies this launch in the activity's onActivityResult. The intent
        // carries no extras.
        task.activity.startActivityForResult(new Intent(task.activity, FIRE_ShareActivity.class), 1);

    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        task.activity.startActivityForResult(new Intent(task.activity, FIRE_ShareActivity.class), 1);

    }
}
