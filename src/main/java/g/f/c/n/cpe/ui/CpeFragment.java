/*
 * Shows a two-page pager for one offer: page 0 (FIRST_PAGE) is a CpeOfferFragment built with the
 * held offer, and page 1 is a CpeProgressFragment. A TabLayoutMediator keeps the TabLayout in step
 * with the pager. The fragment listens on the default EventBus from onCreateView until onDestroy
 * and changes page on CpeEvent. SHOW_PROGRESS, which CpeOfferFragment posts, selects page 1, and
 * SHOW_OFFERS, which CpeProgressFragment posts, selects page 0. The generated view binding routes
 * the close button to onCloseClicked.
 */
package g.f.c.n.cpe.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.ThreadMode;

import window.WindowParams;

import base.BaseFragment;

import app.offers.Offer;

import app.config2.CpeEvent;

import strings.StringDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import online.gamefusion.play.R;

public class CpeFragment extends BaseFragment {
    public static final int FIRST_PAGE = 0;
    public ViewPager2 viewPager;

    /**
     * Passed to the offer page whenever the adapter builds it. The no-argument constructor leaves
     * it null, and then the offer page lists offers but opens no detail dialog.
     */
    public Offer offer;

    public CpeFragment() {

    }

    public CpeFragment(Offer offer) {
        this.offer = offer;
    }

    @Override
    public void setupTitleBar(View view) {
        super.setupTitleBar(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cpe, container, /* attachToRoot */ false);
        // Bind Butterknife
        bindViews(view);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        // Add the two tabs
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(StringDecoder.decode("", ""));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(StringDecoder.decode("", ""));
        tabLayout.addTab(tab);

        // Set the adapter
        viewPager.setAdapter(new OfferPagerAdapter(this));

        // The TabLayoutMediator helps sync the tab indicator with any page changes in ViewPager2.
        new TabLayoutMediator(tabLayout, viewPager,
                (pageTab, position) -> {
                    pageTab.setText(StringDecoder.decode("", ""));
                }
        ).attach();

        viewPager.setCurrentItem(FIRST_PAGE);

        // viewPager is assigned before registering, so onCPEEvent always finds a pager once events
        // can arrive. The subscription lasts until onDestroy.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void configureWindow(WindowParams params) {
        params.mode = 2;
        params.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Other event types are ignored. Page 1 is the progress page because createFragment returns
     * CpeProgressFragment for every position other than FIRST_PAGE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCPEEvent(CpeEvent event) {
        if (event.type == CpeEvent.CpeEventType.SHOW_OFFERS) {
            viewPager.setCurrentItem(FIRST_PAGE);
        } else if (event.type == CpeEvent.CpeEventType.SHOW_PROGRESS) {
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick
    public void onCloseClicked() {
        closeDialog();
    }

    /**
     * An inner class, so createFragment reads the current outer offer. The count of 2 must match
     * the page indices used in onCPEEvent.
     */
    public class OfferPagerAdapter extends FragmentStateAdapter {
        public OfferPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == FIRST_PAGE) {
                return new CpeOfferFragment(offer);
            } else {
                return new CpeProgressFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

}
