/*
 * Sizes every card in a horizontal offer list to the screen width less 40dp and gives the end
 * cards wider outer margins. It does this by rewriting each child's layout params inside
 * getItemOffsets. The offsets themselves stay zero, so all spacing comes from margins.
 */
package app.offers.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PriorityItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    /**
     * Kept in dp and converted to pixels per item. For example, 1080px at density 2.625 is 411dp,
     * so the card is 371dp.
     */
    public int cardWidth;

    public PriorityItemDecoration(Context context) {
        this.context = context;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Screen width in dp, less 20dp on each side.
        this.cardWidth = (int) (displayMetrics.widthPixels / displayMetrics.density) - 40;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        rect.set(0, 0, 0, 0);
        // The first card gets 20dp left and 5dp right. The last gets 0 and 20dp, and the rest get
        // 0 and 5dp. A one-item list matches position 0 first, so it gets the first-card margins.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            applyItemLayout(view, this.cardWidth, 20, 5);
        } else if (childAdapterPosition == recyclerView.getAdapter().getItemCount() - 1) {
            applyItemLayout(view, this.cardWidth, 0, 20);
        } else {
            applyItemLayout(view, this.cardWidth, 0, 5);
        }
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 5dp at density
        // 2.75 is 13.75, which becomes 14.
        return (int) ((dp * this.context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void applyItemLayout(View view, int width, int leftMargin, int rightMargin) {
        // Requires the item view's layout params to be margin params. Writing them back with
        // setLayoutParams requests a new layout.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.width = dpToPx(width);
        marginLayoutParams.leftMargin = dpToPx(leftMargin);
        marginLayoutParams.rightMargin = dpToPx(rightMargin);
        view.setLayoutParams(marginLayoutParams);
    }
}
