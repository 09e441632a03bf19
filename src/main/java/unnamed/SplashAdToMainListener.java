/*
 * Moves from the splash screen to FIRE_MainActivity when an ad is hidden or could not be shown,
 * and ignores the displayed and clicked events. The intent is built from the application context,
 * but startActivity is called on the splash activity, so the launch happens from an activity.
 */
package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MainActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class SplashAdToMainListener implements AdDisplayListener {

    public final FIRE_Splash splash;

    public SplashAdToMainListener(FIRE_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void adHidden(Ad ad) {
        this.splash.startActivity(new Intent(this.splash.getApplicationContext(), FIRE_MainActivity.class));
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        this.splash.startActivity(new Intent(this.splash.getApplicationContext(), FIRE_MainActivity.class));
    }
}
