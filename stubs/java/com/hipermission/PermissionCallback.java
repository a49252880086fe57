// Stand-in for HiPermission (com.hipermission): told the outcome of a permission check.
package com.hipermission;

public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
