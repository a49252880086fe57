/*
 * Combines two counts, held as longs, with a page of Member records under jdbcPage.elements. Both
 * jdbcPage and its elements are null when absent, so check each before iterating.
 */
package com.sdk.bean.user;

import java.util.List;

/**
 * Members the agent recommended: counts and a page of members.
 */
public class Recommend {
    private long authPassCnt;
    private long invitedCnt;
    private JdbcPageBean jdbcPage;

    public long getAuthPassCnt() {
        return authPassCnt;
    }

    public long getInvitedCnt() {
        return invitedCnt;
    }

    public JdbcPageBean getJdbcPage() {
        return jdbcPage;
    }

    public static class JdbcPageBean {
        private List<Member> elements;

        public List<Member> getElements() {
            return elements;
        }
    }
}
