// Stand-in for the 7moor customer service SDK (com.m7.imkfsdk): sets up the service for the user and opens its screen, MoorWebCenter.
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Intent;

import com.moor.imkf.IMChatManager;

public class KfStartHelper {

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String receiverAction, String accessId, String userName, String userId) {
        IMChatManager.getInstance().init(activity, receiverAction, accessId, userName, userId);
        Intent intent = new Intent(activity, MoorWebCenter.class);
        intent.putExtra("title", "在线客服");
        activity.startActivity(intent);
    }
}
