/*
 * Draws one bitmap through a Matrix and edits that matrix by touch. corners maps the bitmap's
 * corners through the matrix, both to draw the outline and handles and to hit-test them; isOnImage
 * instead maps the touch back through the inverse matrix. A bitmap and an operation listener must
 * be set before the view is drawn or touched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An image sticker. It fills its container but draws and takes touches only on its image: a
 * drag moves it, the bottom-right handle scales and turns it, the top-left handle deletes it, a
 * touch selects it and a double tap asks to edit it.
 */
public class BitmapStickerView extends View {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OperationListener operationListener;
    public boolean controls;
    public float handleRadius;
    /** 1 while the image is dragged, 2 while the corner handle is. */
    public int mode;
    public float lastX, lastY;
    /**
     * Event time of the last accepted down, used to detect a double tap.
     */
    public long lastDownTime;

    public interface OperationListener {
        void onSelected();

        void onDeleteClick();

        void onEdit();
    }

    public BitmapStickerView(Context context) {
        super(context);
        // Handle radius in pixels is 14 dp, for example 42 px at density 3.
        handleRadius = 14 * getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public boolean showControls(boolean show) {
        controls = show;
        invalidate();
        return show;
    }

    /** Starts with the image centred, within half of the container. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // An oldWidth of 0 marks the first layout, so later resizes keep the user's placement; a
        // bitmap set after the first layout is not fitted here.
        if (oldWidth == 0 && bitmap != null) {
            // Example: a 400x300 bitmap in a 1000x800 view gets min(500/400, 400/300) = 1.25, so
            // it is drawn 500x375 and shifted by (250, 212.5).
            float scale = Math.min(width / 2f / bitmap.getWidth(), height / 2f / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        }
    }

    /** The image's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    public float[] corners() {
        // Four x,y pairs in bitmap space, which mapPoints maps in place.
        float[] points = new float[]{0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the matrix off the outline and handles, which are drawn in view
        // coordinates from the mapped corners.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawContent(canvas);
        canvas.restore();
        if (controls) {
            float[] corners = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next, and the modulo wraps bottom-left back to
                // top-left.
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // The red top-left and blue bottom-right circles match the corner indices that
            // onTouchEvent tests.
            canvas.drawCircle(corners[0], corners[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(corners[4], corners[5], handleRadius, paint);
        }
    }

    /** Draws over the image, in the image's own coordinates. */
    public void drawContent(Canvas canvas) {
    }

    public boolean isOnImage(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch into bitmap space makes the test exact under any rotation; all four
        // edges count as inside.
        matrix.invert(inverse);
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    public boolean isOnHandle(float x, float y, float handleX, float handleY) {
        // The hit radius is 1.5 times the drawn radius, and no handle can be hit while the
        // controls are hidden.
        return controls && Math.hypot(x - handleX, y - handleY) <= handleRadius * 1.5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] corners = corners();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The delete handle is tested first, so it wins where it overlaps the image.
            if (isOnHandle(x, y, corners[0], corners[1])) {
                operationListener.onDeleteClick();
                return true;
            }
            // Returning false for a touch off the image and handles lets the touch reach views
            // beneath this container-filling sticker.
            mode = isOnHandle(x, y, corners[4], corners[5]) ? 2 : isOnImage(x, y) ? 1 : 0;
            if (mode == 0) {
                return false;
            }
            operationListener.onSelected();
            // A second down on the image within the platform's double-tap timeout asks for an
            // edit; downs on a handle also update lastDownTime.
            if (mode == 1 && event.getEventTime() - lastDownTime < ViewConfiguration.getDoubleTapTimeout()) {
                operationListener.onEdit();
            }
            lastDownTime = event.getEventTime();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mode == 1) {
            matrix.postTranslate(x - lastX, y - lastY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mode == 2) {
            // The midpoint of the top-left and bottom-right corners is the image centre under any
            // scale and rotation.
            float centerX = (corners[0] + corners[4]) / 2;
            float centerY = (corners[1] + corners[5]) / 2;
            // Example: moving the handle from 100 px to 120 px away from the centre scales by 1.2,
            // and the change in angle about the centre is the turn.
            float scale = (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(lastX - centerX, lastY - centerY));
            double turn = Math.atan2(y - centerY, x - centerX) - Math.atan2(lastY - centerY, lastX - centerX);
            // Both steps pivot on the centre, so the image stays centred as it grows and turns.
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate((float) Math.toDegrees(turn), centerX, centerY);
        }
        // Kept for every event, including the down, so the first move measures from the touch
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
