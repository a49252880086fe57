/*
 * Plain holder with two public fields: an int userid and a platfrom string.
 */
package com.ralrelix.garrevio.chat.vo;

public class GetChatRequest {
    public int userid;
    public String platfrom;
}
