package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the image cropper library's view class: only the nested types the app uses, the
 * crop result (a) and the guidelines setting (c).
 */
public class CropImageView {

    public enum c {
        ON
    }

    public static class a {
        public final Uri uri;
        public final Exception error;

        public a(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image's Uri. */
        public Uri g() {
            return uri;
        }

        /** The error that stopped the crop. */
        public Exception c() {
            return error;
        }
    }
}
