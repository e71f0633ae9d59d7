// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): StackFragment.
package com.navigation.androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import base.BaseFragment;

public class StackFragment extends BaseFragment {
    private BaseFragment rootFragment;
    private final ArrayList<BaseFragment> pages = new ArrayList<>();
    private final ArrayList<View> frames = new ArrayList<>();

    public void setRootFragment(BaseFragment fragment) {
        rootFragment = fragment;
    }

    @Override
    public BaseFragment getRootFragment() {
        return rootFragment;
    }

    public BaseFragment getTopFragment() {
        return pages.isEmpty() ? rootFragment : pages.get(pages.size() - 1);
    }

    public TabBarFragment getTabBarFragment() {
        for (Fragment f = getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof TabBarFragment) {
                return (TabBarFragment) f;
            }
        }
        return null;
    }

    public void addFragment(BaseFragment page) {
        ViewGroup root = (ViewGroup) requireView();
        LinearLayout frame = new LinearLayout(root.getContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setClickable(true);
        frame.setBackgroundColor(0xffffffff);
        FrameLayout content = new FrameLayout(root.getContext());
        content.setId(View.generateViewId());
        frame.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setupTitleBar(frame);
        pages.add(page);
        frames.add(frame);
        getChildFragmentManager().beginTransaction().add(content.getId(), page).commit();
    }

    public boolean popFragment() {
        if (pages.isEmpty()) {
            return false;
        }
        BaseFragment page = pages.remove(pages.size() - 1);
        View frame = frames.remove(frames.size() - 1);
        getChildFragmentManager().beginTransaction().remove(page).commitNow();
        ((ViewGroup) frame.getParent()).removeView(frame);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return popFragment() || super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && rootFragment != null) {
            getChildFragmentManager().beginTransaction().add(view.getId(), rootFragment).commit();
        }
    }
}
