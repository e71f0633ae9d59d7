/*
 * Lists the offers the package tracker reports as available and, once per fragment instance, opens
 * a detail dialog for the offer it was given. onCreateView shows a loading dialog and starts
 * InstalledPackageTracker.syncAllPackages. The result is handled 300 ms later on the main handler:
 * success sets dataPending and calls refreshOffers, and failure closes the dialog. After that,
 * every onResume calls refreshOffers again so the list follows package changes. The dataShown flag
 * keeps the detail dialog from reopening.
 */
package g.f.c.n.cpe.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.offers.OfferStep;

import app.offers.Offer;

import g.f.c.n.ui.p.MainActivity;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import app.offers2.CpeOfferAdapter;

import base.BaseFragment;

import app.config2.CpeEvent;
import app.config2.InstalledPackageTracker;

import app.core.AppUtils;

import strings.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import network.ResultCallback;
import network.TaskDispatcher;

import prefs.PrefsStore;

import app.loading.LoadingDialog;

import online.gamefusion.play.R;

public class CpeOfferFragment extends BaseFragment {
    @BindView(R.id.cpe_offer_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.offer_empty)
    public LinearLayout emptyLayout;

    public CpeOfferAdapter adapter;
    public boolean dataPending;
    public boolean dataShown;
    public Offer offer;

    public CpeOfferFragment() {

    }

    public CpeOfferFragment(Offer offer) {
        this.offer = offer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cpe_offers, container, /* attachToRoot */ false);
        // Bind Butterknife
        bindViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CpeOfferAdapter();
        adapter.setHasStableIds(true);

        LoadingDialog.show(MainActivity.getInstance());
        InstalledPackageTracker.syncAllPackages(new ResultCallback() {
            @Override
            public void onResult(boolean success, Object data) {
                // Posting to the main handler moves the result onto the UI thread. Because the
                // post is always deferred, setAdapter below has run before refreshOffers touches
                // the list, even if the callback fires at once.
                TaskDispatcher.getInstance().mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        if (success) {
                            dataPending = true;
                            refreshOffers();
                        } else {
                            closeDialog();
                        }
                    }
                }, 300);
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Stays false until the first sync succeeds, so a resume during loading does not read the
        // package list early.
        if (dataPending) {
            refreshOffers();
        }
    }

    public final void refreshOffers() {
        Offer[] tasks = InstalledPackageTracker.getAvailablePackages();
        if (tasks.length == 0) {
            // The view binding sets emptyLayout to null when it is unbound. This check lets
            // refreshOffers still update the adapter in that case.
            if (emptyLayout != null)
                emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (emptyLayout != null)
                emptyLayout.setVisibility(View.INVISIBLE);
        }
        adapter.tasks = tasks;
        adapter.notifyDataSetChanged();

        if (offer != null && !dataShown) {
            // Cached entries are matched by mobileAppId, and with duplicates the last match wins.
            // A missing cache is treated as an empty array, so nothing is filled in.
            if (offer.getCpeRewardBeans() == null) {
                // Lets update the reward from the local cache
                Offer[] offerArray = PrefsStore.getObject(InstalledPackageTracker.appListKey, Offer[].class);
                if (offerArray == null) {
                    offerArray = new Offer[0];
                }
                for (Offer offerTmp : offerArray) {
                    if (offerTmp.mobileAppId.equals(offer.mobileAppId)) {
                        offer.setCpeRewardBeans(offerTmp.getCpeRewardBeans());
                    }
                }
            }

            if (offer.status == 2) {
                // Lets see in which state this offer is running, progress or done?

                EventBus.getDefault().post(new CpeEvent(CpeEvent.CpeEventType.SHOW_PROGRESS));

                if (offer.getCpeRewardBeans() == null) {
                    // no steps known yet: none reached
                    OfferDetailDialogFragment.showInMode(offer, OfferDetailDialogFragment.DisplayMode.IN_PROGRESS, OfferDetailDialogFragment.Origin.CPE);
                    // Set here because the return skips the assignment at the end of the method.
                    dataShown = true;
                    return;
                }
                // Count the reward steps already reached
                int max = offer.getCpeRewardBeans().size();
                int reached = 0;
                for (OfferStep r : offer.getCpeRewardBeans()) {
                    if (r.current >= r.target) {
                        reached++;
                    }
                }
                if (max <= reached) {
                    if (!InstalledPackageTracker.isPackageFlagged(offer)) {
                        OfferDetailDialogFragment.showInMode(offer, OfferDetailDialogFragment.DisplayMode.COMPLETED, OfferDetailDialogFragment.Origin.CPE);
                    } else {
                        OfferDetailDialogFragment.showInMode(offer, OfferDetailDialogFragment.DisplayMode.IN_PROGRESS, OfferDetailDialogFragment.Origin.CPE);
                    }

                } else {
                    OfferDetailDialogFragment.showInMode(offer, OfferDetailDialogFragment.DisplayMode.IN_PROGRESS, OfferDetailDialogFragment.Origin.CPE);
                }
            } else {
                // Offers whose status is not 2 log two analytics events and get the plain detail
                // dialog with no display mode.
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), offer.mobileAppId);
                AppUtils.logEvent(StringDecoder.decode("", ""));
                OfferDetailDialogFragment.show(offer, OfferDetailDialogFragment.Origin.CPE);
            }
            // Only once Show Details
            dataShown = true;
        }
    }
}
