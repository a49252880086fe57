/*
 * Extends the JsBridge client so the bridge keeps working while page events reach a BaseView. A
 * page start optionally shows loading, a finish sends TYPE_FINISHED, and load and HTTP errors send
 * TYPE_ERROR or TYPE_HTTP_ERROR with the URL of the failing request.
 */
package com.ralrelix.garrevio.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.webview.model.WebViewModel;

/** Reports a page's end and its load errors to the screen as WebViewModel events. */
public class BridgeWebViewClient extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {
    private final BaseView<WebViewModel> view;
    private final boolean showLoading;

    /** showLoading: the screen shows its loading dialog while a page loads. */
    public BridgeWebViewClient(BaseView<WebViewModel> view, BridgeWebView webView, boolean showLoading) {
        super(webView);
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // super runs first so the bridge's own page-start handling is kept.
        super.onPageStarted(webView, url, favicon);
        if (showLoading) view.showLoading();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // data is null for this event; only code and url carry information.
        view.onResponse(new WebViewModel(WebViewModel.TYPE_FINISHED, url, null));
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // Also fires for failing subresources, not only the main page, so url may differ from the
        // page on screen.
        view.onResponse(new WebViewModel(WebViewModel.TYPE_ERROR, request.getUrl().toString(),
                String.valueOf(error.getDescription())));
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        // data carries the status code as text, e.g. "404".
        view.onResponse(new WebViewModel(WebViewModel.TYPE_HTTP_ERROR, request.getUrl().toString(),
                String.valueOf(response.getStatusCode())));
    }
}
