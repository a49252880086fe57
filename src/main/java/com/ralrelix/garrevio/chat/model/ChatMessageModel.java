/*
 * Holds the reply to a chat-history request: BaseModel's fields plus a list of message records
 * whose public snake_case fields match the keys in the sample record below.
 */
package com.ralrelix.garrevio.chat.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class ChatMessageModel extends BaseModel  {

    /**
     * id : 1
     * sender_id : 1570645204
     * answerer_id : 17
     * content : 客服第一次回复
     * createtime : 1519129055
     * is_read : 0
     * kf_name :
     * platform : user_send
     */
    public List<ChatMessage> data;

    public static class ChatMessage {
        public int id;
        public int sender_id;
        public int answerer_id;
        public String content;
        public int createtime;
        public int is_read;
        public String kf_name;
        /**
         * status and messageType have no key in the sample record above.
         */
        public int status;
        public String platform;

        //消息类型

        public int messageType;
    }
}
