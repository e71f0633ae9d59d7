/*
 * A WebView subclass that configures itself on construction and tracks page loading, errors and
 * the hosts and URLs it touches, reporting to a listener that must be an H5BaseActivity. The
 * constructor installs a chrome client and a view client; loadUrl clears the error flag and
 * records the first loaded host as bridgeHost. Each onPageStarted blocks network images, clears
 * pageReady and hasError and shows the activity's progress bar. Each onPageFinished increments a
 * counter, and once it reaches requiredPageCount it unblocks images and, if no error was flagged,
 * marks the page ready and hides the bar. setCount should run before the first load so the
 * threshold applies to it.
 */
package app.h5;

import app.util.AppLog;

import app.config.ConfigManager;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.filter.AppFilter;

import util.ListUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import network.TaskDispatcher;

import offer.OfferBridge;

public class CustomWebView extends WebView {
    /**
     * Set at most once per start/finish cycle: onPageStarted clears it, and the guard in
     * onPageFinished keeps the ready branch from repeating.
     */
    public boolean pageReady = false; // 标记页面是否加载完成
    /**
     * Raised by showError or by a 404 error title; cleared by onPageStarted, loadUrl and reload.
     */
    public boolean hasError; // 标记是否出现错误
    public WebClientListener listener; // 自定义监听器

    // 已完成加载的页面数量
    public int pageFinishedCount;
    /**
     * Stays 0 until setCount is called, in which case the very first onPageFinished already meets
     * the threshold.
     */
    public int requiredPageCount; // 需要加载的页面数量

    /**
     * Concurrent because shouldInterceptRequest runs on a WebView background thread while
     * onPageFinished runs on the main thread. Host names are stored as TRUE and full non-static
     * URLs as FALSE.
     */
    public Map<String, Boolean> visitedHosts = new ConcurrentHashMap<>();

    // 首个加载页面的域名：只有该站点的页面可以调用 OfferWall 桥
    public String bridgeHost;

    public static boolean isStaticResource(CustomWebView customWebView, String name) {
        boolean staticResource;
        if (TextUtils.isEmpty(name)) {
            staticResource = true;
        } else {
            name = name.toUpperCase();
            staticResource = name.endsWith(".PNG") || name.endsWith(".JPG") || name.endsWith(".JS") ||
                    name.endsWith(".MJS") || name.endsWith(".WEBP") || name.endsWith(".CSS") ||
                    name.endsWith(".HTML") || name.endsWith(".ICO") || name.endsWith(".JPEG");
        }
        return staticResource;
    }

    // 获取自定义请求头
    private Map<String, String> getCustomHeader() {
        final Map<String, String> headers = new HashMap<>();
        final String packageName = ConfigManager.application.getPackageName();
        final PackageManager pm = ConfigManager.application.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(packageName, 0);
            final String versionName = info.versionName;
            headers.put("App-Version", versionName); // 应用版本
        } catch (Exception ignored) {
        }
        headers.put("Channel", AppFilter.getInstance().channel); // 渠道
        headers.put("App-Source", AppConfig.getAppKey());
        return headers;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting(final WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // 设置是否可以访问文件
        webView.getSettings().setAllowFileAccess(true);
        // Local file loading stays allowed, but scripts in file: pages may not read other files or
        // reach other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // ---------------解码设置---------------------
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 设置支持https和http（https站点中可以引用http资源）
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 不显示webview滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        if (AppConfig.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                AppLog.debug("onProgressChanged  " + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Needs both the literal "404" and "error" in any case: "404 Error" flags the
                // page, "Page 404" does not. The flag then stops onPageFinished from marking it
                // ready.
                if (title != null && title.contains("404") && title.toLowerCase().contains("error")) {
                    hasError = true;
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                AppLog.debug("onPageCommitVisible  " + url);
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished URL adds its host as TRUE; non-static URLs are also stored whole
                // as FALSE.
                final String host = Uri.parse(url).getHost();
                if (host != null) {
                    visitedHosts.put(host, Boolean.TRUE);
                }
                if (!isStaticResource(CustomWebView.this, url)) {
                    visitedHosts.put(url, Boolean.FALSE);
                }

                // Never reset, so once the threshold is passed every later finish, including
                // in-page navigations, passes it too.
                pageFinishedCount++;
                AppLog.debug("onPageFinished  " + url);
                // With requiredPageCount 2, the first finish only counts; the second unblocks
                // images and, unless an error was flagged, marks the page ready.
                if (pageFinishedCount >= requiredPageCount) { // 加载完页面
                    // Images were blocked in onPageStarted so text renders first; they load only
                    // after the required number of finishes.
                    webView.getSettings().setBlockNetworkImage(false);
                    if (!pageReady && !hasError) {
                        pageReady = true;
                        AppLog.debug("onPageFinished-1  " + url);
                        if (listener != null) {
                            // 页面加载完成后延迟执行
                            TaskDispatcher.getInstance();
                            TaskDispatcher.mainHandler.postDelayed(() -> {
                            }, 1000);
                        }
                        if (listener != null) {
                            // The listener is cast directly, so anything other than an
                            // H5BaseActivity here throws ClassCastException.
                            final H5BaseActivity ha = (H5BaseActivity) listener;
                            if (ha.progressBar != null) { // 进度条
                                ha.progressBar.setVisibility(View.GONE);
                            }
                        }
                    } else if (hasError) {
                        // The finish arrived after an error, so the page is logged as failed and
                        // never marked ready.
                        showError("onPageFinishe-1, but mHasError = true,  " + url);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.getSettings().setBlockNetworkImage(true);
                AppLog.debug("onPageStarted  " + url);
                // Resetting per navigation keeps an error from an earlier page from suppressing
                // readiness of the new one.
                pageReady = false;
                hasError = false;
                if (listener != null) {
                    final H5BaseActivity ha = (H5BaseActivity) listener;
                    if (ha.progressBar != null) { // 进度条
                        ha.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showError("onReceivedError  " + description + "  " + failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
                // Only records the request; returning the default response lets WebView fetch it
                // normally.
                final String url = webResourceRequest.getUrl().toString();
                final String host = webResourceRequest.getUrl().getHost();
                if (host != null) {
                    visitedHosts.put(host, Boolean.TRUE);
                }
                if (!isStaticResource(CustomWebView.this, url)) {
                    visitedHosts.put(url, Boolean.FALSE);
                }
                return super.shouldInterceptRequest(view, webResourceRequest);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older-API variant; a true result from handleUrl means the activity took the
                // URL and WebView will not load it.
                if (listener != null && ((H5BaseActivity) listener).handleUrl(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                try {
                    // Only main-frame failures mark the page as errored; failed subresources are
                    // just logged.
                    if (request.isForMainFrame()) {
                        showError(error.getDescription().toString() + "  " + request.getUrl().toString());
                    }
                    AppLog.debugFormat("web", "onReceivedError url:" + request.getUrl().toString() + "\n error " + "description:" + error.getDescription() + "\n error code:" + error.getErrorCode());
                } catch (final Exception e) {
                    AppLog.warn(e);
                }
            }

            @Override
            @SuppressLint("NewApi")
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A null request or URL falls through to the default handling.
                if (request != null && request.getUrl() != null) {
                    AppLog.debug("shouldOverrideUrlLoading  " + request.getUrl());
                    if (listener != null) {
                        final String url = request.getUrl().toString();
                        if (((H5BaseActivity) listener).handleUrl(url)) {
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Only flags and logs; it changes no UI, but the flag stops a following onPageFinished from
     * marking the page ready.
     */
    public final void showError(final String msg) {
        AppLog.debugFormat("CustomWebView_log", ListUtils.concat("showError: ", msg));
        hasError = true;
        AppLog.warn(msg);
    }

    /**
     * A marker with no methods; the clients rely on implementations being H5BaseActivity.
     */
    public interface WebClientListener {
    }

    public CustomWebView(final Context context) {
        super(context);
        // Settings and clients are installed here so they are in place before any loadUrl.
        setWebSetting(this);
    }

    @Override
    public void loadUrl(final String url) {
        // An empty URL is flagged as an error and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            showError("url is null");
            return;
        }
        AppLog.debug("web loading: " + url);
        hasError = false;
        if (bridgeHost == null) {
            bridgeHost = Uri.parse(url).getHost();
        }
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        super.reload();
        AppLog.debug("reload");
        // Cleared after the reload is requested; onPageStarted clears it again when the page
        // actually starts.
        hasError = false;
    }

    public void setCount(final int count) {
        // Clamped to at least 1: setCount(0) or setCount(-2) gives 1, setCount(3) gives 3.
        this.requiredPageCount = Math.max(count, 1);
    }

    public void setOfferBridge(final OfferBridge bridge) {
        // The bridge receives a back-reference first, then is exposed to page scripts as the
        // global OfferWall.
        bridge.webView = this;
        addJavascriptInterface(bridge, "OfferWall");
    }

    // 当前页面是否来自首个加载的站点（须在主线程调用）
    public boolean isBridgeHost() {
        final String url = getUrl();
        // False when either value is null; with bridgeHost "a.example" and the current page on
        // "b.example" it is false.
        return bridgeHost != null && url != null && bridgeHost.equals(Uri.parse(url).getHost());
    }

    public void setOnWebViewClient(final WebClientListener listener) {
        this.listener = listener;
    }
}
