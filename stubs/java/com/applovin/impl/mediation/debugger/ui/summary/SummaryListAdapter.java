// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): SummaryListAdapter, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.debugger.ui.summary;

import android.widget.BaseAdapter;

public abstract class SummaryListAdapter extends BaseAdapter {
}
