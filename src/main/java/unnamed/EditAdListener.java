/*
 * Resumes the edit screen's crop step once an interstitial ad is out of the way. The crop starts
 * both when the ad is closed and when it could not be shown, so the flow continues either way;
 * display and click events do nothing.
 */
package unnamed;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class EditAdListener implements AdDisplayListener{


   public final FIRE_EditActivity activity;

   public EditAdListener(FIRE_EditActivity activity) {
            this. activity=activity;
           }

    @Override
    public void adHidden(Ad ad) {
        FIRE_EditActivity.startCropFor(activity);
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        FIRE_EditActivity.startCropFor(activity);
    }
}
