/*
 * Shows an array of YoutubeItem rows in a RecyclerView. Each row inflates item_youtube, gets its
 * banner through Glide, and opens the item's url with an Intent when tapped. The bound item is
 * kept on the holder so the click handler can read its url.
 */
package app.redeem;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import model.YoutubeItem;
import app.reward.RoundedCornersTransform;
import strings.StringDecoder;
import g.f.c.n.ui.p.MainActivity;

import java.util.Objects;

import online.gamefusion.play.R;

public class YoutubeAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly; nothing here calls a notify method, and null counts as empty.
     */
    public YoutubeItem[] items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_youtube, parent, false);
        YoutubeViewHolder h = new YoutubeViewHolder(view);
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YoutubeViewHolder h = (YoutubeViewHolder) holder;
        // The holder keeps the item for onClick; a null element throws at requireNonNull.
        YoutubeItem item = h.item = items[position];
        RequestManager requestManager = Glide.with(h.itemView);
        Objects.requireNonNull(item);
        // The banner request carries the placeholder drawable and a RoundedCornersTransform with
        // argument 8, built from the row's context.
        requestManager.load((String) null)
                .placeholder(R.mipmap.ic_youtube_bg)
                .transform(new RoundedCornersTransform(h.itemView.getContext(), 8))
                .into(h.banner);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    public static class YoutubeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView banner;
        public YoutubeItem item;

        public YoutubeViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.youtube_item_banner);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("", ""));
            Objects.requireNonNull(item);
            intent.setData(Uri.parse(item.url));
            // Started from the MainActivity instance rather than the row's context, with the
            // action from StringDecoder and the data from the item's url.
            MainActivity.getInstance().startActivity(intent);
        }
    }
}
