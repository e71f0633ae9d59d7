/*
 * Binds the refresh layout and the recycler view, and routes clicks on the upload background to
 * onUploadClicked through a debouncing listener. unbind clears both fields and the listener, and
 * it throws if it is called again.
 */
package g.f.c.n.ui.p;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class YoutubeFragment_ViewBinding implements Unbinder {
    
    public YoutubeFragment target;
    /**
     * The upload view has no matching field on the fragment; it is kept here only so unbind can
     * remove its listener.
     */
    public View uploadBackground;

    public YoutubeFragment_ViewBinding(final YoutubeFragment target, View source) {
        this.target = target;

        String description = StringDecoder.decode("", "");
        target.refreshLayout = Utils
                .castView(Utils.findRequiredView(source, R.id.youtube_refresh, description), R.id.youtube_refresh, description, SwipeRefreshLayout.class);
        description = StringDecoder.decode("", "");
        target.recyclerView = Utils
                .castView(Utils.findRequiredView(source, R.id.youtube_recycler_view, description), R.id.youtube_recycler_view, description, RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.youtube_upload_bg, StringDecoder.decode("", ""));
        uploadBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onUploadClicked();
            }
        });
    }

    @Override
    public void unbind() {
        YoutubeFragment target = this.target;
        if (target == null) {
            // Thrown on a repeated unbind, because target was set to null the first time.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            this.target = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            // Removing the listener breaks the link from the view back to the fragment.
            this.uploadBackground.setOnClickListener(null);
            this.uploadBackground = null;
        }
    }
}
