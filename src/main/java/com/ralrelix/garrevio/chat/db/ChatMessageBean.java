/*
 * Mutable holder for one chat line. ChatDbManager fills it column by column and stores it back,
 * and ChatRecyclerAdapter reads type, userContent, imageLocal and sendState to draw it.
 */
package com.ralrelix.garrevio.chat.db;

/** One chat line. type: 0 text in, 1 text out, 2 image in, 3 image out, 4 the "history above" marker. */
public class ChatMessageBean {
    /**
     * The id is boxed so it can be null, which lets the database assign it on insert.
     */
    private Long id;
    private int type;
    private int messagetype;
    private String userId;
    private String userName;
    /**
     * Holds the text of a text line, or the image URL of an image line when imageLocal is empty.
     */
    private String userContent;
    private String time;
    private String chatId;
    /**
     * Local file path, which the adapter prefers over userContent for image lines.
     */
    private String imageLocal;
    /** 1 = sent, 0 = failed. */
    private int sendState;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getMessagetype() { return messagetype; }
    public void setMessagetype(int messagetype) { this.messagetype = messagetype; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserContent() { return userContent; }
    public void setUserContent(String userContent) { this.userContent = userContent; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getChatId() { return chatId; }
    public void setChatId(String chatId) { this.chatId = chatId; }
    public String getImageLocal() { return imageLocal; }
    public void setImageLocal(String imageLocal) { this.imageLocal = imageLocal; }
    /**
     * A new bean keeps the int default 0 until this is called, and an own line with 0 shows as
     * failed.
     */
    public int getSendState() { return sendState; }
    public void setSendState(int sendState) { this.sendState = sendState; }
}
