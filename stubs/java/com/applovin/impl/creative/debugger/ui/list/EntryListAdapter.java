// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): EntryListAdapter, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.creative.debugger.ui.list;

import android.widget.BaseAdapter;

public abstract class EntryListAdapter extends BaseAdapter {
}
