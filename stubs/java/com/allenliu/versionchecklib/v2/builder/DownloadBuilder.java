// Stand-in for versionchecklib (com.allenliu): shows the app's own update dialog for the version; it downloads nothing.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

public class DownloadBuilder {

    // The download settings are taken and ignored: nothing is downloaded.

    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public void excuteMission(Context context) {
        if (customVersionDialogListener != null) {
            Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            dialog.show();
        }
    }
}
