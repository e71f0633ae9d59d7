/*
 * Shifts one chosen row up by 40 dp so it overlaps the row above, but only when the user info flag
 * read at construction allows it.
 */
package cs.chat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigManager;

public class ChatItemDecoration extends RecyclerView.ItemDecoration {
    public int targetPosition;
    public Context context;
    public boolean enabled;

    public ChatItemDecoration(Context context) {
        this.context = context;
        this.enabled = ConfigManager.getUserInfo().enabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == targetPosition && enabled) {
            float density = context.getResources().getDisplayMetrics().density;
            // Converts 40 dp to pixels with rounding; at density 2.0 this gives 80.5, cut to 80,
            // and it is applied as a negative top offset.
            int top = (int) (40 * density + 0.5f);
            outRect.set(0, -top, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }
}
