// Stand-in for TakePhoto (com.jph.takephoto): a photo call may run when the camera permission is held, else it waits for it.
package com.jph.takephoto.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {

    public enum TPermissionType {
        GRANTED, WAIT
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        int state = ContextCompat.checkSelfPermission(contextWrap.getActivity(), Manifest.permission.CAMERA);
        return state == PackageManager.PERMISSION_GRANTED ? TPermissionType.GRANTED : TPermissionType.WAIT;
    }
}
