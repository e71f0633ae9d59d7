/*
 * Touch listener that, when a gesture ends or is cancelled, smooth-scrolls the account fragment's
 * list to position 100000. It consumes every event it receives.
 */
package app.redeem;

import android.view.MotionEvent;
import android.view.View;

import g.f.c.n.ui.p.AccountFragment;

public class ViewPagerTouchListener implements View.OnTouchListener {

    public final AccountFragment fragment;

    public ViewPagerTouchListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is handled the same way as a lifted finger, so the scroll runs
            // however the touch ends.
            case MotionEvent.ACTION_CANCEL:
                fragment.viewPager.smoothScrollToPosition(100000);
                break;
            default:
                break;
        }
        // 如果返回true就不能接受点击事件
        return true;
    }
}
