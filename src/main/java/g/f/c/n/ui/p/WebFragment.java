/*
 * Shows a page in a WebView under the shared toolbar, with the url and title set through the
 * constructor. Links the page opens are loaded into the same view. When the view is torn down, the
 * WebView is destroyed, and, if checkPermission was set, a permission dialog is shown; its
 * callback may point the user at the balance view.
 */
package g.f.c.n.ui.p;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import online.gamefusion.play.R;

import app.redeem.NoviceGuide;

import network.ResultCallback;

import base.BaseFragment;

import window.WindowParams;

import strings.StringDecoder;

/**
 * Web View
 */
public class WebFragment extends BaseFragment {
    @BindView(R.id.web)
    public WebView webView;
    
    /**
     * Page to load and toolbar title; both stay null when the no-argument constructor is used.
     */
    public String url;
    public String title;
    /**
     * When true, closing this page opens the permission dialog.
     */
    public boolean checkPermission;

    // <editor-fold defaultstate="collapsed" desc="Life Cycle">

    public WebFragment() {
    }

    public WebFragment(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public WebFragment(String url, String title, boolean checkPermission) {
        this.url = url;
        this.title = title;
        this.checkPermission = checkPermission;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The WebView is emptied and destroyed, then the field is set to null, so later code that
     * checks the field skips the dead view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.webView != null) {
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        if (checkPermission) {
            // Request code 1 is passed to showDialog along with the dialog.
            HomeFragment.getInstance().showDialog(new PermissionDialogFragment(new ResultCallback() {
                @Override
                public void onResult(boolean success, Object data) {
                    // The guide is shown only if the saved stage is 3 and the dialog reports
                    // failure; any other stage, or success, does nothing.
                    if (NoviceGuide.readSavedStage() == 3 && !success) {
                        NoviceGuide.showBalanceGuide(HomeFragment.getInstance().balanceView);
                    }
                }
            }), 1);
        }
    }

    @Override
    public void configureWindow(WindowParams winParams) {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // can parse.
        winParams.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
        winParams.setNavigationBarColor(Color.parseColor(StringDecoder.decode("", "")));
        // 0xff is 255, the largest 8-bit value.
        winParams.barAlpha = 0xff;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ToolbarHolder.toolbar.setTitle(title);
        
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // The page starts loading before the WebViewClient below is attached.
        this.webView.loadUrl(url);
        this.webView.setWebViewClient(new WebClient());
    }

    /**
     * Just use current webView
     */
    public class WebClient extends WebViewClient {
        /**
         * Returning true tells the WebView that the app handled the link itself; loading it into
         * the same view keeps navigation inside this screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            view.loadUrl(url);
            return true;
        }
    }
    // </editor-fold>
}
