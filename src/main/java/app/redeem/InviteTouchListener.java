/*
 * Touch listener that claims every touch on a RecyclerView and then ignores it. This blocks user
 * scrolling and taps on the list.
 */
package app.redeem;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import g.f.c.n.ui.p.InviteFragment;

public class InviteTouchListener implements RecyclerView.OnItemTouchListener {
    public InviteTouchListener(InviteFragment fragment) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning true for each event routes the whole gesture to onTouchEvent. That method is
        // empty, so the list and its children never see the touch.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
