package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Starts the cropper's screen for an image (request 203) and reads its result back.
 */
public class CropImageHelper {

    public static Builder createBuilder(Uri source) {
        return new Builder(source);
    }

    /** The crop's outcome, or null when the crop screen returned no data. */
    public static CropImageView.a getCropResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.a(data.getData(), (Exception) data.getSerializableExtra("error"));
    }

    public static class Builder {
        public Intent intent = new Intent();

        public Builder(Uri source) {
            intent.setData(source);
        }

        public void setAspectRatio(int ratioX, int ratioY) {
            intent.putExtra("aspectX", ratioX);
            intent.putExtra("aspectY", ratioY);
        }

        public void setGuidelines(CropImageView.c guidelines) {
            intent.putExtra("guidelines", guidelines);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), 203);
        }
    }
}
