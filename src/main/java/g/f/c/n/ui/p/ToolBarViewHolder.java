/*
 * Forwards a setting tap to HomeFragment.onSettingClicked; its binding class attaches it to
 * R.id.main_setting.
 */
package g.f.c.n.ui.p;

import butterknife.OnClick;

public class ToolBarViewHolder {

    @OnClick
    public void onSettingClicked() {
        HomeFragment.getInstance().onSettingClicked();
    }
}
