// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): EntryListAdapter, reached only from unused dispatch runnables.
package com.applovin.impl.creative.debugger.ui.list;

import android.widget.BaseAdapter;

public abstract class EntryListAdapter extends BaseAdapter {
}
