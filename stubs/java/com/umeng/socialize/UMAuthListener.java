// Stand-in for Umeng share (com.umeng.socialize): the answer of a sign-in with a platform's account.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** data: openid, unionid, name and iconurl of the account. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}
