package app.redeem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.reward.RoundedCornersTransform;

import com.bumptech.glide.Glide;

import java.util.List;

import app.util.JsonBuilder;

import online.gamefusion.play.R;

public class LoopImageAdapter extends RecyclerView.Adapter {
    public List<Integer> images;

    public LoopImageAdapter(List<Integer> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // We need to return the max integer to allow the user an "infinite" amount of list elements
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LoopImageViewHolder viewHolder = (LoopImageViewHolder) holder;

        // There is a mismatch between the highest valid position an actual data element and the
        // highest allowed position so we need to adjust for that otherwise we will get an exception
        int newPosition = position % images.size();
        int resId = images.get(newPosition);

        // This uses the Glide library to load an image by resource id straight into the ImageView.
        Glide.with(viewHolder.image)
                .load(resId)
                .placeholder(R.mipmap.icon_default)
                .transform(new RoundedCornersTransform(viewHolder.image.getContext(), 8))
                .into(viewHolder.image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = JsonBuilder.inflate(parent, R.layout.item_loop_image, parent, false);
        LoopImageViewHolder viewHolder = new LoopImageViewHolder(inflate);
        return viewHolder;
    }

    public class LoopImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public LoopImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_loop_image);
        }
    }
}
