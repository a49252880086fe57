// Stand-in for the 7moor customer service SDK (com.moor.imkf): set-up of the customer service connection; the stand-in has no server to connect to.
package com.moor.imkf;

import android.content.Context;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
    }
}
