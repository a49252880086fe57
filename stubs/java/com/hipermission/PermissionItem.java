// Stand-in for HiPermission (com.hipermission): one permission to ask for; the app only declares a list of them.
package com.hipermission;

public class PermissionItem {
}
