/*
 * A dialog that lists share platforms added beforehand with addPlatform; createSnsPlatform builds
 * the entries. The content is rebuilt on every show from the current list, so platforms added
 * later appear the next time it opens. A tap dismisses the dialog first and then passes the entry
 * and its keyword to the listener.
 */
package com.ralrelix.garrevio.webview.uitool;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Bottom dialog with one button per share platform; a tap closes it and reports the platform. */
public class ShareBoard extends Dialog {
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;

    public ShareBoard(Activity activity) {
        super(activity);
    }

    public static SnsPlatform createSnsPlatform(String showWord, String platform, String icon, String grayIcon, int index) {
        SnsPlatform snsPlatform = new SnsPlatform();
        snsPlatform.mShowWord = showWord;
        snsPlatform.mKeyword = platform;
        snsPlatform.mIcon = icon;
        snsPlatform.mGrayIcon = grayIcon;
        snsPlatform.mIndex = index;
        return snsPlatform;
    }

    public void addPlatform(SnsPlatform platform) {
        platforms.add(platform);
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        LinearLayout layout = new LinearLayout(getContext());
        for (SnsPlatform platform : platforms) {
            TextView button = new TextView(getContext());
            button.setText(platform.mKeyword);
            button.setPadding(40, 40, 40, 40);
            button.setOnClickListener(v -> {
                dismiss();
                // The listener is optional; without one, a tap only closes the board.
                if (listener != null) listener.onclick(platform, platform.mKeyword);
            });
            layout.addView(button);
        }
        setContentView(layout);
        // Set after setContentView and before super.show, so the dialog opens at the bottom of the
        // screen.
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }
}
