// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): DetailListAdapter, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.mediation.debugger.ui.detail;

import android.widget.BaseAdapter;

public abstract class DetailListAdapter extends BaseAdapter {
}
