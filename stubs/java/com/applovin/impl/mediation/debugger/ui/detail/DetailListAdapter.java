// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): DetailListAdapter, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.debugger.ui.detail;

import android.widget.BaseAdapter;

public abstract class DetailListAdapter extends BaseAdapter {
}
