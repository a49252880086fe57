package com.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sdk.bean.base.Response;
import com.sdk.bean.home.Behavior;
import com.sdk.bean.home.HomeContent;
import com.sdk.bean.user.UserInfo;

import java.util.List;

import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void readsTheResponseEnvelopes() {
        Response expired = JsonUtil.jsonToObject("{\"success\":false,\"code\":401,\"error\":\"expired\",\"data\":null}", Response.class);
        assertFalse(expired.isSuccess());
        assertEquals(401, expired.getCode());
        assertEquals("expired", expired.getError());

        // The CMS endpoints send success as text; HttpClient reads every body as Response first.
        String cms = "{\"success\":\"true\",\"resultMsg\":\"\",\"data\":[{\"id\":3,\"title\":\"T\",\"minPrice\":199.9}]}";
        assertTrue(JsonUtil.jsonToObject(cms, Response.class).isSuccess());
        HomeContent content = JsonUtil.jsonToObject(cms, HomeContent.class);
        assertEquals("true", content.getSuccess());
        assertEquals(199, content.getData().get(0).getMinPrice().intValue());

        UserInfo info = JsonUtil.jsonToObject("{\"success\":true,\"code\":0,\"data\":{\"nickname\":\"N\"}}", UserInfo.class);
        assertTrue(info.isSuccess());
        assertEquals("N", info.getData().getNickname());

        // "data" taken with optString: bare values, and an absent or null data.
        assertEquals("eJxSig", JsonUtil.jsonToObject("eJxSig", String.class));
        assertEquals(Integer.valueOf(3), JsonUtil.jsonToObject("3", Integer.class));
        assertEquals(Boolean.TRUE, JsonUtil.jsonToObject("true", Boolean.class));
        assertNull(JsonUtil.jsonToObject("", Boolean.class));
        assertNull(JsonUtil.jsonToObject("null", Boolean.class));

        List<Behavior> behaviors = JsonUtil.jsonToList("[{\"type\":262403,\"cnt\":2}]", Behavior.class);
        assertEquals(262403L, behaviors.get(0).getType());
    }

    @Test
    public void badInputGivesNull() {
        assertNull(JsonUtil.jsonToObject("<html>502 Bad Gateway</html>", Response.class));
        assertNull(JsonUtil.jsonToObject("{\"success\":true,", Response.class));
        assertNull(JsonUtil.jsonToObject("{\"code\":\"x\"}", Response.class));
        assertNull(JsonUtil.jsonToList("{\"elements\":[]}", Behavior.class));
    }
}
