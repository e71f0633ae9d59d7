/*
 * Runnable that, from whatever thread runs it, posts work to the main thread. That work clears the
 * fragment's and the adapter's loading flags and refreshes the adapter's last row.
 */
package app.feature.client.main.offer;

import network.TaskDispatcher;

public class LoadMoreHideRunnable implements Runnable {
    public final OfferFragment fragment;

    public LoadMoreHideRunnable(OfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TaskDispatcher.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                fragment.loadingMore = false;
                fragment.adapter.loading = false;
                // The last row is OfferAdapter's load-more footer, whose bind then empties it
                // because loading is now false.
                fragment.adapter.notifyItemChanged(fragment.adapter.getItemCount() - 1);
            }
        });
    }
}
