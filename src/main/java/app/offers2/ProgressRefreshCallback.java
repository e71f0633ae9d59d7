/*
 * Stops the progress fragment's refresh indicator when a request finishes, whether it succeeded or
 * failed; the result itself is ignored.
 */
package app.offers2;

import g.f.c.n.cpe.ui.CpeProgressFragment;

import network.ResultCallback;

public class ProgressRefreshCallback implements ResultCallback {

    public final CpeProgressFragment fragment;

    public ProgressRefreshCallback(CpeProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Object result) {
        fragment.refreshLayout.setRefreshing(false);
    }

}
