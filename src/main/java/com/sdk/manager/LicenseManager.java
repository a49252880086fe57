package com.sdk.manager;

import java.util.Map;

/**
 * Identity verification steps; the params maps carry request fields as string key-value pairs.
 */
public interface LicenseManager extends BaseManager {

    void authIndex(String idcardNumber, String idcardIssueAt, String idcardIssueDate);

    void updateUpload(Map<String, String> params);

    void updateProvince(String params);

    void queryAuthstep();

    void updateDetail(Map<String, String> params);

    void queryDetail();

    void getProvince(int code);

    void authConfirm();

    void sign(String file);
}
