package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_view.FIRE_TouchImageView;

/**
 * The editor's photo: fitted and centred in the canvas, moved by one finger and scaled by two.
 */
public class PreviewImageView extends FIRE_TouchImageView {

    public PreviewImageView(Context context, Bitmap bitmap) {
        // Built in code, so there are no XML attributes.
        super(context, null);
        setImageBitmap(bitmap);
        // Fills the parent; ImageView's default FIT_CENTER then fits and centres the bitmap in
        // that area.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
