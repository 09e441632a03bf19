/*
 * Shows a list of bitmaps as full-width image cells of fixed height and reports taps by position.
 * Each cell is created once, with this adapter as its click listener. Binding stores the current
 * position in the view's tag, and onClick reads that tag back for the listener. The tag is
 * therefore what ties a recycled cell to its current item.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The sticker screen's grid of one category's stickers.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.StickerViewHolder> implements View.OnClickListener {
    public OnStickerClickListener listener;
    public ArrayList<Bitmap> stickers;

    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public StickerGridAdapter(OnStickerClickListener listener, ArrayList<Bitmap> stickers) {
        this.listener = listener;
        this.stickers = stickers;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for the width; the height stays at 200 pixels whatever the bitmap's
        // size.
        image.setLayoutParams(new RecyclerView.LayoutParams(-1, 200));
        image.setPadding(8, 8, 8, 8);
        image.setOnClickListener(this);
        return new StickerViewHolder(image);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.image.setImageBitmap(stickers.get(position));
        // Reset on every bind because cells move between positions; a stale tag would report the
        // sticker the cell showed before.
        holder.image.setTag(position);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onClick(View view) {
        // Relies on onBindViewHolder having set an Integer tag, which is unboxed here.
        listener.onStickerClick((Integer) view.getTag());
    }
}
