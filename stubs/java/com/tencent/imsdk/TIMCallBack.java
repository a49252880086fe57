// Stand-in for Tencent IM SDK (com.tencent.imsdk): told whether an IM call worked.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
