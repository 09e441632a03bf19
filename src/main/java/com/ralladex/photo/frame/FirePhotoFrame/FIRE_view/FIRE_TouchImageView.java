/*
 * Image view that moves and zooms by changing its own translation and scale properties, not an
 * image matrix. Each touch event averages every pointer's raw screen position, measures the
 * distance between the first two pointers, and compares both with the values kept from the
 * previous event.
 */
package com.ralladex.photo.frame.FirePhotoFrame.FIRE_view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view whose image one finger drags and two fingers pinch to zoom.
 */
public class FIRE_TouchImageView extends ImageView {
    /**
     * Centroid and two-finger span from the previous event; the span is 0 when fewer than two
     * fingers are down.
     */
    public float lastX, lastY, lastSpan;
    public int lastPointers;

    public FIRE_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new image starts unmoved and unzoomed. */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1);
        setScaleY(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointers = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < pointers; i++) {
            // Raw coordinates are screen positions, so they do not shift as the view itself
            // translates or scales.
            x += event.getRawX(i) / pointers;
            y += event.getRawY(i) / pointers;
        }
        float span = pointers < 2 ? 0 : (float) Math.hypot(event.getRawX(0) - event.getRawX(1), event.getRawY(0) - event.getRawY(1));
        // A move is applied only when the pointer count matches the last event, so a finger
        // landing or lifting does not make the centroid jump; such an event just resets the
        // baseline.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pointers == lastPointers) {
            setTranslationX(getTranslationX() + x - lastX);
            setTranslationY(getTranslationY() + y - lastY);
            if (span > 0 && lastSpan > 0) {
                // Example: fingers 200 px apart, then 220 px, scale by 1.1; Y copies X so the zoom
                // stays uniform.
                setScaleX(getScaleX() * span / lastSpan);
                setScaleY(getScaleX());
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastPointers = pointers;
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
