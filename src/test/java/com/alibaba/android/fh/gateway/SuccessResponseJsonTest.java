/*
 * Checks how FHSuccessResponse exposes its data string, both as a fastjson JSONObject and as a
 * bean through parseData. Also checks that fastjson maps ApiRequestModel in both directions, and
 * that an array as data yields no JSON object.
 */
package com.alibaba.android.fh.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fh.browser.plugin.model.ApiRequestModel;
import com.alibaba.android.fh.gateway.websocket.WebSocketMeta;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class SuccessResponseJsonTest {

    @Test
    public void dataParsesIntoObjectsAndBeans() {
        FHSuccessResponse response = new FHSuccessResponse("/ws").setData(
                "{\"date\":1714550400000,\"topicId\":\"lock\",\"body\":{\"keyId\":\"k1\",\"n\":2}}");

        // A nested object read with getString comes back as its compact JSON text.
        assertEquals("{\"keyId\":\"k1\",\"n\":2}", response.getJsonData().getString("body"));
        WebSocketMeta meta = response.parseData(WebSocketMeta.class);
        assertEquals(1714550400000L, meta.date);
        assertEquals("lock", meta.topicId);
        assertEquals("k1", meta.body.getString("keyId"));
        // fastjson yields an Integer for a small JSON integer, so 2 is compared as an int.
        assertEquals(2, meta.body.get("n"));

        // needSession arrives as the string "true" and id as a number; the asserts expect them
        // coerced to a boolean and a string, and written back in those types.
        ApiRequestModel model = JSON.parseObject("{\"path\":\"/a\",\"needSession\":\"true\",\"query\":{\"id\":7}}",
                ApiRequestModel.class);
        assertTrue(model.needSession);
        assertEquals("7", model.query.get("id"));
        JSONObject written = JSON.parseObject(JSON.toJSONString(model));
        assertEquals("/a", written.getString("path"));
        assertEquals(Boolean.TRUE, written.getBoolean("needSession"));
        assertEquals("{\"id\":\"7\"}", written.getString("query"));

        assertNull(new FHSuccessResponse("/ws").setData("[1,2]").getJsonData());
    }
}
