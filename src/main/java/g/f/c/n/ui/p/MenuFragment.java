/*
 * Side-drawer menu whose rows open web pages, start a support email, switch the home pager or push
 * another fragment, each then closing the drawer through HomeFragment.getInstance(). The bare
 * @OnClick handlers are tied to their rows by MenuFragment_ViewBinding, which also fills the two
 * layout fields. onCreateView reads those fields right after bindViews, so they must be set by
 * then. Every handler reaches HomeFragment.getInstance(), so the menu works only while a home
 * screen instance exists.
 */
package g.f.c.n.ui.p;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import online.gamefusion.play.R;

import strings.StringDecoder;
import app.filter.AppFilter;
import resources.ResourceTexts;
import binding.DrawerConstants;
import base.BaseFragment;
import window.WindowParams;

public class MenuFragment extends BaseFragment
{
    @BindView(R.id.setting_join_btn)
    public LinearLayout joinLayout;

    @BindView(R.id.setting_record_btn)
    public LinearLayout recordLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        bindViews(view);

        // Both rows start hidden, but their click listeners stay attached, so making a row visible
        // again is enough for its handler to fire.
        recordLayout.setVisibility(View.GONE);

        joinLayout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void configureWindow(WindowParams params)
    {
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a
        // recognised colour, so this string must stay a valid colour value.
        params.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
    }

    @OnClick
    public void onUserClicked()
    {
        // Opens the user agreement in a WebFragment on top of the home navigation stack, titled
        // from resources, then closes the drawer so the page is visible.
        HomeFragment.getInstance().getNavigationContainer().addFragment(new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.menu_user_agreement)));

        HomeFragment.getInstance().drawerHost.closeDrawer(DrawerConstants.SIDE);
    }

    @OnClick
    public void onPrivacyClicked()
    {
        HomeFragment.getInstance().getNavigationContainer().addFragment(new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.menu_privacy_policy)));

        HomeFragment.getInstance().drawerHost.closeDrawer(DrawerConstants.SIDE);
    }

    @OnClick
    public void onContactClicked()
    {
        // Fallback version text, kept when the package lookup below fails.
        String version = StringDecoder.decode("", "");

        String packageName = AppFilter.context.getPackageName();

        PackageManager manager = AppFilter.context.getPackageManager();

        try
        {
            PackageInfo info = manager.getPackageInfo(packageName, 0);

            version = info.versionName;
        }
        catch (Exception e)
        {
            // 获取失败时保留默认版本文本
        }


        Intent i = new Intent(StringDecoder.decode("", ""));

        i.setType(StringDecoder.decode("", ""));

        String email = StringDecoder.decode("", "");

        // The recipient extra takes a String array, here holding one address.
        i.putExtra(StringDecoder.decode("", ""), new String[] {email});

        // The subject joins the package name, decoded text, the version from above and more
        // decoded text, in that order.
        String subject = AppFilter.context.getPackageName() + StringDecoder.decode("", "") + version + StringDecoder.decode("", "");

        i.putExtra(StringDecoder.decode("", ""), subject);

        // The body is a decoded prefix followed by AppFilter.getDeviceInfo().
        String message = StringDecoder.decode("", "") + AppFilter.getDeviceInfo();

        i.putExtra(StringDecoder.decode("", ""), message);


        try
        {
            // The chooser lets the user pick any app that handles the intent; if none can,
            // startActivity throws ActivityNotFoundException and a short toast is shown instead.
            startActivity(Intent.createChooser(i, StringDecoder.decode("", "")));
        }
        catch (ActivityNotFoundException ex)
        {
            ToastUtils.showShort(StringDecoder.decode("", ""));
        }


        // Runs after both outcomes, so the drawer closes whether or not a mail app was found.
        HomeFragment.getInstance().drawerHost.closeDrawer(DrawerConstants.SIDE);

    }


    @OnClick
    public void onRecordClicked()
    {
        // Switches the home pager straight to page index 2 without a scroll animation;
        // PermissionDialogFragment's reward close callback jumps to the same index.
        HomeFragment.getInstance().viewPager.setCurrentItem(2, false);

        HomeFragment.getInstance().drawerHost.closeDrawer(DrawerConstants.SIDE);
    }

    @OnClick
    public void onJoinClicked()
    {
        HomeFragment.getInstance().getNavigationContainer().addFragment(new YoutubeFragment());

        HomeFragment.getInstance().drawerHost.closeDrawer(DrawerConstants.SIDE);
    }
}
