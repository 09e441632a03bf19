/*
 * Lists font previews, one row per asset path in fontPaths. Each row's TextView is drawn in the
 * Typeface loaded from that row's path. Rows are recycled through a FontViewHolder kept in the
 * view's tag, but the font is loaded again on every bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

public class FontStyleAdapter extends BaseAdapter {
    public Context context;
    public final String[] fontPaths;

    static class FontViewHolder {
        public TextView label;
        public Typeface typeface;

        public FontViewHolder() {
        }
    }

    public FontStyleAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return this.fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row. A caller must therefore map
        // the clicked position to fontPaths itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        FontViewHolder holder;
        if (v == null) {
            // context is cast to Activity, so the adapter must be built with an Activity. Any
            // other Context type throws ClassCastException on the first inflate.
            v = ((Activity) this.context).getLayoutInflater().inflate(R.layout.fire_item_fontstyle, parent, false);
            holder = new FontViewHolder();
            holder.label = (TextView) v.findViewById(R.id.img_grid_item);
            v.setTag(holder);
        } else {
            holder = (FontViewHolder) v.getTag();
        }
        // Runs on every bind, including for recycled views, so scrolling reloads the font file
        // each time. A path with no matching asset makes createFromAsset throw.
        holder.typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontPaths[position]);
        holder.label.setTypeface(holder.typeface);
        return v;
    }
}
