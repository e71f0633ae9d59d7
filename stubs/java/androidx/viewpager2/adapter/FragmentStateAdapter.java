// Stand-in for androidx.viewpager2:viewpager2 (FragmentStateAdapter).
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Map<Long, Fragment> mFragments = new HashMap<>();
    private ViewPager2 mViewPager;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateFragmentMaxLifecycle();
        }
    };

    public FragmentStateAdapter(Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = holder.getItemId();
        if (!mFragments.containsKey(itemId)) {
            mFragments.put(itemId, createFragment(position));
        }
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        Fragment fragment = mFragments.get(holder.getItemId());
        FrameLayout container = holder.getContainer();
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (fragment.isAdded()) {
            if (view != null && view.getParent() != container) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        container.removeAllViews();
        mFragmentManager.beginTransaction()
                .add(container.getId(), fragment, "f" + holder.getItemId())
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commitNow();
        updateFragmentMaxLifecycle();
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        // The library saves the fragment's instance state before removing it and restores it when
        // the item returns; here that state is dropped, so createFragment builds a fresh one.
        Fragment fragment = mFragments.remove(holder.getItemId());
        if (fragment != null && fragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        holder.getContainer().removeAllViews();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        // The library throws IllegalStateException when the parent is not a ViewPager2; here such
        // a parent is accepted and no page callback is registered.
        if (parent instanceof ViewPager2) {
            mViewPager = (ViewPager2) parent;
            mViewPager.registerOnPageChangeCallback(mPageCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageCallback);
            mViewPager = null;
        }
    }

    /**
     * The library skips this while the pager is scrolling or the fragment manager's state is
     * saved; here it runs whenever a pager is attached.
     */
    private void updateFragmentMaxLifecycle() {
        if (mViewPager == null) {
            return;
        }
        long current = getItemId(mViewPager.getCurrentItem());
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment primary = null;
        boolean any = false;
        for (Map.Entry<Long, Fragment> entry : mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (!fragment.isAdded()) {
                continue;
            }
            boolean isCurrent = entry.getKey() == current;
            transaction.setMaxLifecycle(fragment, isCurrent ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            if (isCurrent) {
                primary = fragment;
            }
            any = true;
        }
        if (primary != null) {
            transaction.setPrimaryNavigationFragment(primary);
        }
        if (any) {
            transaction.commitNow();
        }
    }
}
