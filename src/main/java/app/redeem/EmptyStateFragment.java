/*
 * Shows an empty, title-less screen and reports success to an optional callback each time it
 * resumes. The window is set to mode 2 with a light status bar, and the background and status-bar
 * colors are parsed from decoded strings. A fragment built with the no-argument constructor has no
 * callback, so resuming it has no effect beyond the base class.
 */
package app.redeem;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import network.ResultCallback;

import online.gamefusion.play.R;

import window.TitleBar;
import window.WindowParams;

public class EmptyStateFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }

    @Override
    public TitleBar createTitleBar(View root) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is only null when the no-argument constructor was used. Because onResume
        // runs again after every pause, the callback can fire more than once.
        if(null != callback){
            callback.onResult(true,null);
        }
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void configureWindow(WindowParams windowParams) {
        windowParams.mode = 2;
        windowParams.backgroundColor = Color.parseColor(strings.StringDecoder.decode("",""));
        windowParams.statusBarColor = Color.parseColor(strings.StringDecoder.decode("",""));
        windowParams.lightStatusBar = true;
    }

    public ResultCallback callback;
    /**
     * The callback is kept in a public field and used only in onResume.
     */
    public EmptyStateFragment(ResultCallback callback) {
        this.callback = callback;
    }
    /**
     * Android recreates fragments through a public no-argument constructor. An instance made that
     * way has a null callback, which the check in onResume covers.
     */
    public EmptyStateFragment(){}

    @Override
    public int getStatusBarColor() {
        // Below Android M the platform has no light status-bar icon mode, so an explicit color is
        // returned there. From M on, the result is 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return  Color.parseColor(strings.StringDecoder.decode("",""));
        }
        return 0;
    }
}
