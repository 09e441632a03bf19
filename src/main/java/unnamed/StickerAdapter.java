/*
 * Shows a grid of drawable resources, one cell per id in resIds, in list order. getView reuses the
 * recycled cell it is offered, or inflates a new one, then binds that position's resource into the
 * cell's image. resIds is read on every call, so after it changes the owning grid must be told to
 * redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;

/**
 * The bubbles of the bubble dialog's grid.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> resIds;

    public StickerAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with attachToRoot false because the grid adds the returned cell to the
            // parent itself.
            view = LayoutInflater.from(context).inflate(R.layout.fire_theme_item1, parent, false);
        }
        bind((ImageView) view.findViewById(R.id.img_theme1), resIds.get(position));
        return view;
    }

    public void bind(ImageView image, int resId) {
        image.setImageResource(resId);
    }
}
