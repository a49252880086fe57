/*
 * Update check for the given version string; nothing is returned directly.
 */
package com.sdk.manager;

public interface UpdateManager extends BaseManager {
    void getUpdateInfo(String version);
}
