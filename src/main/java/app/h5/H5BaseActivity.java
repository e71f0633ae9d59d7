/*
 * Hosts a CustomWebView for the URL in the launch intent's "url" extra, with "request_count"
 * setting how many page finishes count as loaded. onCreate rejects a relaunch within one second,
 * builds the layout and web view, sets the count, attaches an OfferBridge and itself as listener,
 * tries to register the view with MobileAds, then loads the URL. The web view calls back into
 * handleUrl for navigations and reads progressBar directly. onDestroy detaches and destroys the
 * view; the back key walks web history first.
 */
package app.h5;

import app.util.AppLog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

import online.gamefusion.play.R;

import offer.OfferBridge;
import offer.OfferListener;

public class H5BaseActivity extends Activity implements CustomWebView.WebClientListener, OfferListener {
    public CustomWebView webView;

    public ProgressBar progressBar;

    /**
     * When false, handleUrl returns false for every URL and WebView loads them all itself.
     */
    public boolean interceptEnabled = true;

    /**
     * Static, so the one-second relaunch guard spans all instances in the process.
     */
    public static long lastLaunchTime;

    /**
     * 0 is clamped to 1 by setCount, so by default the first page finish counts as loaded.
     */
    public static final int defaultCount = 0;

    /**
     * 处理WebView加载时的URL
     *
     * @param url 要处理的URL
     * @return 如果URL被处理，则返回true，否则返回false
     */
    public boolean handleUrl(String url) {
        // Called from both shouldOverrideUrlLoading variants of CustomWebView's client.
        if (interceptEnabled) {
            // 如果URL包含js://close，则结束当前活动
            if (url.contains("js://close")) {
                finish();
                return true;
            }
            // 如果URL不是以http开头或以apk结尾，则尝试启动相应的应用程序
            if (!url.startsWith("http") || url.endsWith("apk")) {
                String newUrl = Uri.parse(url).normalizeScheme().toString();
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Required when starting an activity outside the current task stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (newUrl.toLowerCase().contains("play.google.com/store/apps/details?")) {
                        newUrl = newUrl.replace("intent://", "https://");
                    }
                    intent.setData(Uri.parse(newUrl));
                    startActivity(intent);
                } catch (final Exception e) {
                    AppLog.warn(e);
                }
                return true;
            }
        }
        return false; // 如果URL没有被处理，则返回false
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the previous launch was at t and this one at t+500 ms, the activity closes.
        // lastLaunchTime is updated only when the launch is accepted.
        if (lastLaunchTime > 0 && System.currentTimeMillis() - lastLaunchTime < 1000) {
            // 如果当前时间和上次启动时间小于1秒，则直接关闭页面
            AppLog.warn("open finish");
            finish();
            return;
        }
        lastLaunchTime = System.currentTimeMillis();

        String htmlUrl = null;
        int htmlCount = 0;
        // 获取传入的HTML URL和请求次数
        if (getIntent() != null) {
            htmlUrl = getIntent().getStringExtra("url");
            // A missing extra gives defaultCount, 0.
            htmlCount = getIntent().getIntExtra("request_count", defaultCount);
        }
        AppLog.debug("htmlCount = " + htmlCount + "  " + this);

        if (TextUtils.isEmpty(htmlUrl)) {
            // 如果HTML URL为空，则直接返回
            finish();
            return;
        }

        // 设置内容视图
        setContentView(R.layout.net_web_activity);
        // 获取进度条视图
        progressBar = findViewById(R.id.net_web_bar);
        // 获取关闭按钮，并设置点击监听器
        View close = findViewById(R.id.btn_web_close);
        close.setOnClickListener(v -> finish());
        // 创建自定义WebView
        webView = new CustomWebView(this);
        // If the container is missing, the view is still created and loaded but not shown.
        ViewGroup webContainer = findViewById(R.id.net_web_container);
        webView.setBackgroundColor(Color.WHITE);
        // 将WebView添加到容器中
        if (webContainer != null) {
            webContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Set before loadUrl so the threshold already applies to the first load.
        webView.setCount(htmlCount);
        // 设置WebView的监听器和JavaScript接口
        webView.setOfferBridge(new OfferBridge(this));
        webView.setOnWebViewClient(this);

        // 通过反射向 MobileAds 注册 WebView
        try {
            // Found by reflection so the ads library is optional; if the class or method is
            // missing, the cookie and JavaScript lines are skipped and only a debug line is
            // logged.
            final Class<?> cls = Class.forName("com.google.android.gms.ads.MobileAds");
            final Method method = cls.getDeclaredMethod("registerWebView", WebView.class);
            method.setAccessible(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // 为webview开启第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            method.invoke(null, webView);
            AppLog.debugFormat("H5BaseActivity_log", "openPrel: cookie开启成功");
        } catch (final Exception e) {
            AppLog.debugFormat("H5BaseActivity_log", "openPrel: cookie开启失败");
        }

        // 如果HTML URL不为空，则加载URL
        if (htmlUrl != null) {
            webView.loadUrl(htmlUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁WebView
        if (webView != null) {
            // Detached from its parent before destroy, then cleared so later callbacks see null.
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                final ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果用户按下返回键且WebView可以返回，则返回WebView的上一页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back navigates web history while there is any; otherwise the activity handles the
            // key.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
