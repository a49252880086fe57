package com.ralrelix.garrevio.webview.uitool;

/** One entry of the share board. */
public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
}
