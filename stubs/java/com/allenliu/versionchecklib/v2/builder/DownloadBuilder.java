// Stand-in for versionchecklib (com.allenliu): shows the app's own update dialog for the version. Its cancel button
// (@id/versionchecklib_version_dialog_cancel) closes it; its confirm button (@id/versionchecklib_version_dialog_commit)
// closes it and downloads the new version's file into the app's downloads folder on a background thread, with a
// notification while it downloads and when it is done. Installing the package is the device's part and is left out.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadBuilder {

    private static final String CHANNEL = "version_download";
    private static final int NOTIFICATION_ID = 0xA11E;

    private final UIData uiData;
    private boolean forceRedownload;
    private boolean showNotification;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** Taken and ignored: the download shows no dialog here. */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Taken and ignored: a failed download shows no dialog here. */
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
            dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel")).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(id(context, "versionchecklib_version_dialog_commit")).setOnClickListener(v -> {
                dialog.dismiss();
                download(context.getApplicationContext());
            });
            dialog.show();
        }
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Downloads to <downloads>/<version>.apk; an earlier file of the version is kept unless forced to download again. */
    private void download(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), uiData.getVersion() + ".apk");
        new Thread(() -> {
            if (file.exists() && !forceRedownload) {
                notify(context, "下载完成", false);
                return;
            }
            notify(context, "正在下载", true);
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(uiData.getDownloadUrl()).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                notify(context, "下载失败", false);
                return;
            }
            notify(context, "下载完成", false);
        }).start();
    }

    private void notify(Context context, String text, boolean downloading) {
        if (!showNotification) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(uiData.getTitle())
                .setContentText(text)
                .setProgress(0, 0, downloading)
                .setOngoing(downloading)
                .build());
    }
}
