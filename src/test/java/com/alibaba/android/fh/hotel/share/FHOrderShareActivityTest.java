/*
 * Drives the order share screen from a signed-in page. The FHShare bridge's show call starts
 * FHOrderShareActivity, which is then built from that intent and fills itself from
 * /hotApp/shareBookingDetail on the local gateway. The tests check the booking fields and QR code
 * shown, the SMS built from the server's share message, the close button, and a toast and close
 * when the detail fails. Each test passes its own gateway entries to share, and stop closes the
 * gateway it started.
 */
package com.alibaba.android.fh.hotel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.browser.plugin.PluginRegistry;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.hotel.plugin.FHOrderShareBridge;
import com.alibaba.android.hotel.ResourceIds;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FHOrderShareActivityTest {

    /**
     * Set inside share, so each test's gateway answers only the entries that test passed.
     */
    private LocalGateway gateway;

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    /**
     * Builds epoch millis for a local time in the test's fixed year; month is 1-based and
     * converted to Calendar's 0-based month. clear() zeroes seconds and milliseconds so the values
     * are exact.
     */
    private static long at(int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, month - 1, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    /** The page asks to share order A100; the share screen it opens. */
    private FHOrderShareActivity share(String gatewayEntries) throws Exception {
        // LocalGateway starts the gateway client, so it comes before the sign-in and the page that
        // make calls through it.
        gateway = new LocalGateway(gatewayEntries, false);
        Page.signIn("U1", "S1");
        Page page = Page.open();
        PluginRegistry.getInstance().registerBridge("FHShare", FHOrderShareBridge.class);
        assertTrue(page.call("FHShare", "show", "{\"orderId\":\"A100\",\"type\":\"sms\"}").ok());
        // Robolectric records the started intent without launching it, so the screen is built from
        // it by hand below.
        Intent intent = shadowOf((Activity) page.webView.getContext()).getNextStartedActivity();
        // The screen is expected to slide in from the top.
        assertEquals(ResourceIds.AnimIds.slide_in_top, shadowOf((Activity) page.webView.getContext()).getPendingTransitionEnterAnimationResourceId());
        // A show call without orderId is expected to fail.
        assertFalse(page.call("FHShare", "show", "{\"type\":\"sms\"}").ok());
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(FHOrderShareActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shareScreenShowsTheBookingWithItsQrCode() throws Exception {
        FHOrderShareActivity screen = share("{\"/hotApp/shareBookingDetail\":{\"data\":{\"roomName\":\"Room 1203\","
                + "\"confirmCode\":\"8848\",\"pics\":\"https://hotel.example/card.png\",\"city\":\"Hangzhou\",\"hotelName\":\"Lake Hotel\","
                + "\"guide\":\"Show the code at the door\",\"tipsMsg\":\"Valid for your stay\",\"qRcodeUrl\":\"https://hotel.example/o/A100\","
                + "\"duration\":\"2晚\",\"checkInTime\":" + at(12, 14, 14) + ",\"checkoutTime\":" + at(12, 16, 12) + "}}}");
        // The room text is empty until the detail answer is applied, so it marks the load as done.
        LocalGateway.await(() -> !text(screen, ResourceIds.IdResources.tv_order_share_room).isEmpty());

        assertEquals("Room 1203", text(screen, ResourceIds.IdResources.tv_order_share_room));
        // The time line joins the check-in and check-out days from the two at(...) values with the
        // server's duration string.
        assertEquals("12月14日-16日 2晚", text(screen, ResourceIds.IdResources.tv_order_share_time));
        assertEquals("8848", text(screen, ResourceIds.IdResources.tv_order_share_code));
        assertEquals("Lake Hotel", text(screen, ResourceIds.IdResources.tv_order_share_hotel));
        assertEquals("Hangzhou", text(screen, ResourceIds.IdResources.tv_order_share_city));
        assertEquals("Show the code at the door", text(screen, ResourceIds.IdResources.id_order_share_guide));
        assertEquals("Valid for your stay", text(screen, ResourceIds.IdResources.tv_order_share_hint));
        // Only the presence of a drawable is checked, not what the code encodes.
        assertNotNull(((ImageView) screen.findViewById(ResourceIds.IdResources.iv_order_share_qr)).getDrawable());
        // The detail request is expected to carry the order id the page passed to show.
        assertEquals("A100", gateway.request("/hotApp/shareBookingDetail").getRequestUrl().queryParameter("orderId"));
    }

    @Test
    public void shareButtonSendsTheServersMessageBySms() throws Exception {
        // This detail holds only the room and QR url; getShareMessage supplies the text that the
        // SMS carries.
        FHOrderShareActivity screen = share("{\"/hotApp/shareBookingDetail\":{\"data\":{\"roomName\":\"Room 1203\",\"qRcodeUrl\":\"https://hotel.example/o/A100\"}},"
                + "\"/hotApp/getShareMessage\":{\"data\":{\"result\":\"Your room 1203 at Lake Hotel\"}}}");
        screen.findViewById(ResourceIds.IdResources.ll_order_share_share).performClick();
        // peek leaves the intent in place so getNextStartedActivity below can take it.
        LocalGateway.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // smsto: carries no number, and the message goes in the sms_body extra.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Your room 1203 at Lake Hotel", sms.getStringExtra("sms_body"));

        screen.findViewById(ResourceIds.IdResources.iv_order_share_close).performClick();
        // The close button is expected to finish the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedDetailTellsTheGuestAndCloses() throws Exception {
        // The detail answer is a business error with a code and message instead of data.
        FHOrderShareActivity screen = share("{\"/hotApp/shareBookingDetail\":{\"code\":\"ORDER_NOT_FOUND\",\"msg\":\"no order\"}}");
        // Finishing marks the failure as handled; the toast expected is a fixed text, not the
        // server's msg.
        LocalGateway.await(screen::isFinishing);
        assertEquals("网络异常，请重新分享", ShadowToast.getTextOfLatestToast());
    }
}
