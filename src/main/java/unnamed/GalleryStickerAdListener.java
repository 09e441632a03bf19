package unnamed;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * After the ad for an image sticker's photo, the crop starts, as for the main photo.
 */
public class GalleryStickerAdListener extends EditAdListener {
    /**
     * Behaves exactly as EditAdListener; only the type differs.
     */
    public GalleryStickerAdListener(FIRE_EditActivity activity) {
        super(activity);
    }
}
