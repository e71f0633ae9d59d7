/*
 * Connects TaskFragment to its inflated layout: it fills the empty-state, refresh and list fields
 * and wires debounced taps on the get-more button to onGetMoreClicked. unbind clears the fields
 * and listener and may run only once.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class TaskFragment_ViewBinding implements Unbinder {
    public TaskFragment target;
    /**
     * Held only so unbind can detach its listener; the fragment has no field for this view.
     */
    public View getMoreView;

    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;

        String s = StringDecoder.decode("", "");
        // A missing id or wrong view type throws here, with the decoded string as the description.
        target.emptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.task_empty, s), R.id.task_empty, s, LinearLayout.class);
        String s1 = StringDecoder.decode("", "");
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.task_refresh, s1), R.id.task_refresh, s1, SwipeRefreshLayout.class);
        String s2 = StringDecoder.decode("", "");
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.task_recycler_view, s2), R.id.task_recycler_view, s2, RecyclerView.class);
        // Looked up only for its click; it is never cast or stored on the fragment.
        getMoreView = Utils.findRequiredView(source, R.id.task_get_more_btn, StringDecoder.decode("", ""));
        getMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetMoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
        this.target = null;

        target.emptyLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Detaching the listener drops the inner class's path to the fragment's click handler.
        getMoreView.setOnClickListener(null);
        getMoreView = null;
    }
}
