/*
 * Holds the reply to a chat lookup: the chatid and kf_name values.
 */
package com.ralrelix.garrevio.chat.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

public class ChatModel extends BaseModel {

    /**
     * chatid : 1
     * kf_name :
     */
    public ChatRoom data;

    public static class ChatRoom {
        public int chatid;
        public String kf_name;

    }
}
