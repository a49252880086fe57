/*
 * Plain holder with a single public int field, chatid, and no behaviour.
 */
package com.ralrelix.garrevio.chat.vo;

public class ChatMsgRequest {
    public int chatid;
}
