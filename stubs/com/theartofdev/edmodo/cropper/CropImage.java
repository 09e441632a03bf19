package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the image cropper library's entry class: starts its crop screen for an image
 * (request 203) and reads its result back.
 */
public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The crop's outcome, or null when the crop screen returned no data. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra("error"));
    }

    public static class ActivityBuilder {
        public Intent intent = new Intent();

        public ActivityBuilder(Uri source) {
            intent.setData(source);
        }

        /**
         * Returns nothing, unlike the library's builder, which returns itself for chaining.
         */
        public void setAspectRatio(int ratioX, int ratioY) {
            intent.putExtra("aspectX", ratioX);
            intent.putExtra("aspectY", ratioY);
        }

        public void setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
