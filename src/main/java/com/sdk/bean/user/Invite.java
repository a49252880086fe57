/*
 * Holds the invitation page data: four text parts, a count, a poster image link and the list of
 * invited Member records.
 */
package com.sdk.bean.user;

import java.util.List;

/**
 * The invitation page: its texts, poster and the invited members.
 */
public class Invite {
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    /**
     * An int here, while Recommend holds a count of the same name as a long.
     */
    private int authPassCnt;
    private String inviteImageUrl;
    /**
     * Null when absent rather than empty, so check it before iterating.
     */
    private List<Member> invitedMemberList;

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }

    public int getAuthPassCnt() {
        return authPassCnt;
    }

    public String getInviteImageUrl() {
        return inviteImageUrl;
    }

    public List<Member> getInvitedMemberList() {
        return invitedMemberList;
    }
}
