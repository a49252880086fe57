/*
 * Plain public fields for one chat message: chat, user, platform, content and type.
 */
package com.ralrelix.garrevio.chat.vo;

public class SendChatRequest {
    public int chatid;
    public String platform;
    public String content;
    public int userid;
    /** 1 = text, 2 = image url. */
    public int messageType;
}
