// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): StackFragment, a container
// page that shows its root page.
package com.navigation.androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.BaseFragment;

public class StackFragment extends BaseFragment {
    private BaseFragment rootFragment;

    public void setRootFragment(BaseFragment fragment) {
        rootFragment = fragment;
    }

    public BaseFragment getRootFragment() {
        return rootFragment;
    }

    /** The page shown on top; nothing is pushed over the root here. */
    public BaseFragment getTopFragment() {
        return rootFragment;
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
