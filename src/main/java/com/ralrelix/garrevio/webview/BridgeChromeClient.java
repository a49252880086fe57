/*
 * Forwards WebChromeClient title callbacks to a BaseView; the event's url is read from the web
 * view at that moment, so it is the page loaded then, which the callback itself does not name.
 */
package com.ralrelix.garrevio.webview;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.webview.model.WebViewModel;

/** Reports each page title to the screen as a TYPE_TITLE event. */
public class BridgeChromeClient extends WebChromeClient {
    private final BaseView<WebViewModel> view;

    public BridgeChromeClient(Context context, BaseView<WebViewModel> view) {
        this.view = view;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        view.onResponse(new WebViewModel(WebViewModel.TYPE_TITLE, webView.getUrl(), title));
    }
}
