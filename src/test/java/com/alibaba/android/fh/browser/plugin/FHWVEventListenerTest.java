/*
 * Posts a page broadcast through the event-center bridge and checks that its data is dispatched as
 * a named DOM event to every open page, sender included. A message whose type is not the broadcast
 * type is not passed on.
 */
package com.alibaba.android.fh.browser.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fh.browser.Page;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FHWVEventListenerTest {

    @Test
    public void pageBroadcastReachesEveryPage() {
        Page sender = Page.open();
        Page other = Page.open();
        // The h5Event names the DOM event, the type _fh_wv_broadcast marks it for rebroadcast, and
        // data is a JSON string that becomes the event's detail.
        String message = "{\"event\":\"h5Message\",\"param\":{\"h5Event\":\"roomChanged\",\"type\":\"_fh_wv_broadcast\",\"data\":\"{\\\"room\\\":\\\"1203\\\"}\"}}";
        assertTrue(sender.call("WVStandardEventCenter", "postNotificationToNative", message).ok());

        assertEquals(Arrays.asList("{\"room\":\"1203\"}"), sender.events("roomChanged"));
        assertEquals(Arrays.asList("{\"room\":\"1203\"}"), other.events("roomChanged"));

        sender.call("WVStandardEventCenter", "postNotificationToNative",
                "{\"event\":\"h5Message\",\"param\":{\"h5Event\":\"roomGone\",\"type\":\"other\",\"data\":\"x\"}}");
        // Another type is not passed to other pages.
        assertEquals(Collections.emptyList(), other.events("roomGone"));
    }
}
