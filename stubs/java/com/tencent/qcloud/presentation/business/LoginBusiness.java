// Stand-in for the Tencent IM demo module (com.tencent.qcloud): IM log in and out against the local IM stand-in, which accepts any signed-in user.
package com.tencent.qcloud.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tlslibrary.service.TLSService;

public class LoginBusiness {

    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        TLSService.getInstance().remember(identify, userSig);
        callBack.onSuccess();
    }

    public static void logout(TIMCallBack callBack) {
        callBack.onSuccess();
    }
}
