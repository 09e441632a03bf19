package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;

/**
 * A swatch for each colour of the text colour list.
 */
public class ColorAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> colors;

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fire_theme_item1, parent, false);
        }
        ((ImageView) view.findViewById(R.id.img_theme1)).setImageDrawable(new ColorDrawable(colors.get(position)));
        return view;
    }
}
