package unnamed;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * After the ad for an image sticker's photo, the crop starts, as for the main photo.
 */
public class CameraResultAdCallback extends EditAdListener {
    public CameraResultAdCallback(FIRE_EditActivity activity) {
        super(activity);
    }
}
