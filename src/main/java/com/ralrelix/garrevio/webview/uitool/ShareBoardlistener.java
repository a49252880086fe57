/*
 * Callback for a tapped share entry; ShareBoard passes the entry and its mKeyword as platform.
 */
package com.ralrelix.garrevio.webview.uitool;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform);
}
