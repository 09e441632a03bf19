package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the image cropper library's view class: only the nested types the app uses, the
 * crop result and the guidelines setting.
 */
public class CropImageView {

    /**
     * Only ON; the library also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        ON
    }

    public static class CropResult {
        public final Uri uri;
        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image's Uri. */
        public Uri getUri() {
            return uri;
        }

        /** The error that stopped the crop. */
        public Exception getError() {
            return error;
        }
    }
}
