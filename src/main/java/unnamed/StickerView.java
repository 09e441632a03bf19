/*
 * A bubble image with text drawn over it. The setters change the text or paint and call invalidate
 * so the bubble is drawn again. drawContent asks lines() to wrap the text to the bitmap's width
 * and then centres the block of lines vertically. Every line is drawn at the bitmap's horizontal
 * middle, with the paint's alignment deciding which way it extends.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;

/**
 * A text bubble: a bubble image with its text drawn inside, wrapped. The text's lines are aligned
 * about the bubble's middle.
 */
public class StickerView extends BitmapStickerView {
    public String mStr;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, int textColor, long id) {
        super(context);
        mStr = context.getString(R.string.double_click_input_text);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public String getText() {
        return mStr;
    }

    public void setText(String text) {
        mStr = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setGravity(Paint.Align align) {
        textPaint.setTextAlign(align);
        invalidate();
    }

    /** The text cut into lines that fit the bubble, at spaces where it can. */
    public ArrayList<String> lines() {
        // Centred text may span 80% of the bitmap's width; left or right alignment starts from the
        // middle, so only 40% is allowed. For a 500-pixel bitmap that is 400 or 200 pixels.
        float maxWidth = bitmap.getWidth() * (textPaint.getTextAlign() == Paint.Align.CENTER ? 0.8f : 0.4f);
        // Text size follows the bitmap, for example 50 for a 500-pixel width. drawContent calls
        // lines() before reading the font spacing, so that spacing uses this size.
        textPaint.setTextSize(bitmap.getWidth() / 10f);
        ArrayList<String> lines = new ArrayList<String>();
        String rest = mStr.trim();
        while (!rest.isEmpty()) {
            // At least one character is taken on each pass, so a glyph wider than maxWidth still
            // lets the loop finish.
            int end = Math.max(1, textPaint.breakText(rest, true, maxWidth, null));
            int space = rest.lastIndexOf(' ', end);
            // Breaks at the last space at or before end. With "hello world" and end 8, space is 5,
            // so the line is "hello" and "world" remains. A word with no space in it is cut at
            // end.
            if (end < rest.length() && space > 0) {
                end = space;
            }
            lines.add(rest.substring(0, end));
            rest = rest.substring(end).trim();
        }
        return lines;
    }

    @Override
    public void drawContent(Canvas canvas) {
        ArrayList<String> lines = lines();
        float lineHeight = textPaint.getFontSpacing();
        // Centres the block: for a height of 400 and two lines of 60, the top is at 140.
        // Subtracting the negative ascent moves the first baseline down by the font's ascent.
        float y = (bitmap.getHeight() - lineHeight * lines.size()) / 2 - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, bitmap.getWidth() / 2f, y, textPaint);
            y += lineHeight;
        }
    }
}
