/*
 * Response body for the message-count and chat-count calls, holding one count under data.
 */
package com.ralrelix.garrevio.home.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

public class HomeModel extends BaseModel {
    public MessageCount data;
    public static class MessageCount {
        public int count;
    }
}
