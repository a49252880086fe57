// Stand-in for HiPermission (com.hipermission): checks the app's dangerous manifest permissions; onFinish when all are granted, else onDeny for each missing one (no dialog is shown).
package com.hipermission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.content.ContextCompat;

public class HiPermission {

    private final Context context;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission animStyle(int style) {
        return this;
    }

    /**
     * Nothing is asked of the user and onClose and onGuarantee are never called; HiPermission
     * requests each missing permission from the system and calls onGuarantee for each one granted.
     */
    public void checkMutiPermission(PermissionCallback callback) {
        String[] requested;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            requested = new String[0];
        }
        boolean allGranted = true;
        for (int i = 0; i < requested.length; i++) {
            if (isDangerous(requested[i])
                    && ContextCompat.checkSelfPermission(context, requested[i]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                callback.onDeny(requested[i], i);
            }
        }
        if (allGranted) {
            callback.onFinish();
        }
    }

    private boolean isDangerous(String permission) {
        try {
            PermissionInfo info = context.getPackageManager().getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
