/*
 * Shows drawable images in a RecyclerView. imageIds supplies both the item count and the image for
 * each index. Every bind attaches an EditLaunchClickListener carrying that index, so tapping an
 * image opens the editor with the position as its extra.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FirePhotoFrame.R;

import java.util.ArrayList;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ImageViewHolder> {

    public Activity activity;
    /**
     * Its length sets getItemCount, so imageIds and positions passed to the editor share one index
     * range.
     */
    public int[] imageIds;
    public ArrayList<String> paths;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The ImageView lookup happens once per holder, not on every bind.
            this.image = (ImageView) itemView.findViewById(R.id.item);
        }
    }

    public ImageRecyclerAdapter(Activity activity, int[] ids, ArrayList<String> paths) {
        this.activity = activity;
        this.imageIds = ids;
        this.paths = paths;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item layout's layout parameters are resolved, and
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_listadater, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.image.setImageResource(this.imageIds[position]);
        // A new listener is made on each bind, so a recycled view always carries the position of
        // its latest bind.
        holder.image.setOnClickListener(new EditLaunchClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.imageIds.length;
    }
}
