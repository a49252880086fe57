/*
 * Identity verification steps: submit name, ID card and province, send uploads and details as
 * string maps, query progress, confirm and sign.
 */
package com.sdk.manager;

import java.util.Map;

public interface LicenseManager extends BaseManager {

    void authIndex(String name, String identityCard, String provinceId);

    void updateUpload(Map<String, String> params);

    void updateProvince(String provinceId);

    void queryAuthstep();

    void updateDetail(Map<String, String> params);

    void queryDetail();

    void getProvince(int type);

    void authConfirm();

    void sign(String signUrl);
}
