/*
 * Builds the thumbnail rows of an effect list. Each row reuses a view whose tag holds an
 * EffectViewHolder, resets the thumbnail to one fixed drawable, then applies the EffectFilters
 * method chosen by the row's position. The effects list only sets the row count, and its Integer
 * values are not read when drawing. selectedIndex and screenWidth are adapter-wide state:
 * setSelectedIndex writes the first, and every getView call rewrites the second.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
    /**
     * The inflater is static, so every EffectAdapter shares it, and it is fetched again each time
     * a new row is inflated.
     */
    public static LayoutInflater inflater;
    public Activity activity;
    public ArrayList<Integer> effects = new ArrayList<>();
    public int selectedIndex;
    public int screenWidth;

    static class EffectViewHolder {
        public ImageView thumb;

        public EffectViewHolder() {
        }
    }

    public EffectAdapter(Activity activity, ArrayList<Integer> effects) {
        this.activity = activity;
        this.effects = effects;
    }

    /**
     * Returns the same index it stores, so a caller can set and use the value in one expression.
     */
    public int setSelectedIndex(int index) {
        this.selectedIndex = index;
        return index;
    }

    @Override
    public int getCount() {
        return this.effects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, e.g. 3 for row 3, not the effect value stored at that index.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        EffectViewHolder holder;
        // Read again on every row bind, so the value follows the current display width, for
        // example after a rotation.
        this.screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // A new view is inflated only when the list offers none to recycle. The holder is stored
        // in the tag so later binds skip findViewById.
        if (v == null) {
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.fire_item_effect, parent, false);
            holder = new EffectViewHolder();
            holder.thumb = (ImageView) v.findViewById(R.id.effect_thumb);
            v.setTag(holder);
        } else {
            holder = (EffectViewHolder) v.getTag();
        }
        // Resetting the image first means a recycled view always starts from the same drawable,
        // whichever position it showed before.
        holder.thumb.setImageResource(R.drawable.fire_icon_filter);
        // Each list position gets its own effect applied to the thumbnail
        if (position == 0) {
            // The branches cover positions 0 to 18. A position of 19 or more matches none of them
            // and keeps the plain icon.
            EffectFilters.applyEffect0(holder.thumb);
        } else if (position == 1) {
            EffectFilters.applyEffect1(holder.thumb);
        } else if (position == 2) {
            EffectFilters.applyEffect2(holder.thumb);
        } else if (position == 3) {
            EffectFilters.applyEffect3(holder.thumb);
        } else if (position == 4) {
            EffectFilters.applyEffect4(holder.thumb);
        } else if (position == 5) {
            EffectFilters.applyEffect5(holder.thumb);
        } else if (position == 6) {
            EffectFilters.applyEffect6(holder.thumb);
        } else if (position == 7) {
            EffectFilters.applyEffect7(holder.thumb);
        } else if (position == 8) {
            EffectFilters.applyEffect8(holder.thumb);
        } else if (position == 9) {
            EffectFilters.applyEffect9(holder.thumb);
        } else if (position == 10) {
            EffectFilters.applyEffect10(holder.thumb);
        } else if (position == 11) {
            EffectFilters.applyEffect11(holder.thumb);
        } else if (position == 12) {
            EffectFilters.applyEffect12(holder.thumb);
        } else if (position == 13) {
            EffectFilters.applyEffect13(holder.thumb);
        } else if (position == 14) {
            EffectFilters.applyEffect14(holder.thumb);
        } else if (position == 15) {
            EffectFilters.applyEffect15(holder.thumb);
        } else if (position == 16) {
            EffectFilters.applyEffect16(holder.thumb);
        } else if (position == 17) {
            EffectFilters.applyEffect17(holder.thumb);
        } else if (position == 18) {
            EffectFilters.applyEffect18(holder.thumb);
        }
        // Asks the runtime for a garbage collection on every row bind. The request is only a hint
        // and may be ignored.
        System.gc();
        return v;
    }
}
