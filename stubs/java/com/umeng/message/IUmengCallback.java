// Stand-in for Umeng push (com.umeng.message): told whether push was switched on.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
