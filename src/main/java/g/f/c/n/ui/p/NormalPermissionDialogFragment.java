/*
 * Dialog-style fragment that asks the user to grant usage access. Tapping allow records the
 * attempt and opens the system settings; when the fragment resumes afterwards and access is
 * present, it logs and reports the grant and closes itself.
 */
package g.f.c.n.ui.p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import online.gamefusion.play.R;

import app.reward.RedeemHelper;
import app.reward.AppUsageHelper;
import app.core.AppUtils;
import strings.StringDecoder;
import base.BaseFragment;

public class NormalPermissionDialogFragment extends BaseFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_permission_normal, container, false);

        bindViews(view);

        return view;
    }

    /**
     * Set only by onAllowClicked and never cleared, so every later resume re-checks access until
     * the dialog is dismissed.
     */
    public boolean allowed = false;

    @Override
    public void onResume()
    {
        super.onResume();

        // 点击过允许且已获得权限时，上报并关闭
        if (allowed)
        {
            // Without access the dialog stays open for another try.
            if (AppUsageHelper.hasUsageAccess())
            {
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                RedeemHelper.reportEvent(StringDecoder.decode("", ""));

                dismiss();
            }
        }
    }

    @OnClick
    public void onAllowClicked()
    {
        allowed = true;

        AppUsageHelper.openUsageSettings();
    }


    @OnClick
    public void onCloseClicked()
    {

        // Closes without logging or reporting anything.
        dismiss();
    }
}
