/*
 * Calls the page's native bridges FHServer, FHPush, FHWebSocket, FHUploader and FHCamera through
 * Page.call and checks both the page's answer and what reached a local gateway. Each test first
 * runs start, which builds a LocalGateway from a JSON table of canned replies and then opens a
 * Page; stop closes the gateway after every test. Calls that go over the network return an Answer
 * the test waits on through await, while calls refused on their parameters are checked without
 * waiting. Push messages arrive as broadcasts and WebSocket notifications come from the gateway,
 * and a topic's events on the page are read after the main looper is idled.
 */
package com.alibaba.android.fh.browser.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.android.fh.browser.FHBrowserActivity;
import com.alibaba.android.fh.browser.Page;
import com.alibaba.android.fh.gateway.LocalGateway;
import com.alibaba.android.fh.hotel.socket.SocketRegister;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Properties;

import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ServerBridgesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by start; stop closes it without a null check, so every test must call start first.
     */
    private LocalGateway gateway;
    private Page page;

    /**
     * gatewayEntries maps a request path to its canned reply; webSocket is true only in the test
     * that needs gateway notifications.
     */
    private void start(String gatewayEntries, boolean webSocket) throws Exception {
        gateway = new LocalGateway(gatewayEntries, webSocket);
        page = Page.open();
    }

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    /**
     * Blocks by polling answer.given through LocalGateway.await, then hands the same answer back
     * so a call can be wrapped inline.
     */
    private Page.Answer await(Page.Answer answer) throws Exception {
        LocalGateway.await(answer::given);
        return answer;
    }

    /**
     * Wraps body in the push envelope: topic order.status with body {"orderId":"A100"} gives
     * {"topicId":"order.status","body":{"orderId":"A100"}}.
     */
    private void push(String topicId, String body) {
        pushContent(topicId, "{\"topicId\":\"" + topicId + "\",\"body\":" + body + "}");
    }

    /**
     * Sends raw content, so a test can push envelopes that are not valid; the message id is
     * derived from the topic, and idling the main looper delivers the broadcast.
     */
    private void pushContent(String topicId, String content) {
        CPushMessage message = new CPushMessage();
        message.setMessageId("m-" + topicId);
        message.setTitle(System.currentTimeMillis() + "|" + topicId);
        message.setContent(content);
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverSendsTheCallAndAnswersItsData() throws Exception {
        // The gateway answers /hotApp/roomInfo with data {"room":"1203"}, and the answer's json is
        // that data object itself.
        start("{\"/hotApp/roomInfo\":{\"data\":{\"room\":\"1203\"}}}", false);
        Page.Answer answer = await(page.call("FHServer", "send",
                "{\"path\":\"/hotApp/roomInfo\",\"type\":\"GET\",\"query\":{\"orderId\":\"A100\"}}"));

        assertTrue(answer.ok());
        assertEquals("1203", answer.json().getString("room"));
        // The recorded request shows the query object turned into URL query parameters on a GET.
        RecordedRequest request = gateway.request("/hotApp/roomInfo");
        assertEquals("GET", request.getMethod());
        assertEquals("A100", request.getRequestUrl().queryParameter("orderId"));
    }

    @Test
    public void serverBusinessErrorAnswersFhRet() throws Exception {
        // A reply with code and msg instead of data is a business error; the page gets both under
        // fhRet, next to the requested path.
        start("{\"/hotApp/checkIn\":{\"code\":\"ROOM_NOT_READY\",\"msg\":\"room not ready\"}}", false);
        Page.Answer answer = await(page.call("FHServer", "send", "{\"path\":\"/hotApp/checkIn\",\"form\":{\"room\":\"1203\"}}"));

        assertFalse(answer.ok());
        JSONObject fhRet = answer.json().getJSONObject("fhRet");
        assertEquals("ROOM_NOT_READY", fhRet.getString("code"));
        assertEquals("room not ready", fhRet.getString("msg"));
        assertEquals("/hotApp/checkIn", answer.json().getString("path"));
    }

    @Test
    public void serverWithoutAPathIsNotHandled() throws Exception {
        start("{}", false);
        // No await here, because a call without a path is refused at once with ret HY_NO_HANDLER.
        Page.Answer answer = page.call("FHServer", "send", "{\"type\":\"GET\"}");
        assertFalse(answer.ok());
        assertEquals("HY_NO_HANDLER", answer.json().getString("ret"));
    }

    @Test
    public void pushSubscriptionBringsTheTopicsMessagesToThePage() throws Exception {
        start("{}", false);
        String topic = "{\"topic\":[{\"topicId\":\"order.status\",\"topicTag\":\"list\"}]}";
        assertTrue(page.call("FHPush", "subscribe", topic).ok());
        // Once subscribed, a pushed message reaches the page as an event named by its topicId that
        // carries only the body.
        push("order.status", "{\"orderId\":\"A100\"}");
        assertEquals(Arrays.asList("{\"orderId\":\"A100\"}"), page.events("order.status"));
        // A message that is not a JSON object is dropped.
        pushContent("order.status", "order.status");
        pushContent("order.status", "[\"order.status\"]");
        // Neither the plain string nor the JSON array adds an event, so the count stays at one.
        assertEquals(1, page.events("order.status").size());

        // Unsubscribing with the same topic list stops delivery, so the A101 message adds nothing.
        assertTrue(page.call("FHPush", "unSubscribe", topic).ok());
        push("order.status", "{\"orderId\":\"A101\"}");
        assertEquals(1, page.events("order.status").size());
    }

    @Test
    public void pushSubscriptionWithoutTopicsAnswersWhatIsMissing() throws Exception {
        start("{}", false);
        // An entry without topicTag fails, and the answer echoes the submitted topic list back.
        Page.Answer incomplete = page.call("FHPush", "subscribe", "{\"topic\":[{\"topicId\":\"order.status\"}]}");
        assertFalse(incomplete.ok());
        assertEquals("order.status", incomplete.json().getJSONArray("topic").getJSONObject(0).getString("topicId"));

        Page.Answer empty = page.call("FHPush", "subscribe", "{\"topic\":[]}");
        assertFalse(empty.ok());
        // An empty topic list fails with an errorMsg that is compared literally.
        assertEquals("topic 不能为空", empty.json().getString("errorMsg"));
    }

    @Test
    public void webSocketSubscriptionBringsTheTopicsNotificationsToThePage() throws Exception {
        start("{}", true);
        // The socket is registered before subscribing so the gateway has a connection to notify.
        new SocketRegister().register();
        String topic = "{\"topic\":[{\"topicId\":\"room.status\",\"topicTag\":\"card\"}]}";
        assertTrue(page.call("FHWebSocket", "subscribe", topic).ok());
        // notify returns how many listeners it reached, so this retries until the subscription is
        // live on the server; the next wait lets the event get posted to the page.
        LocalGateway.await(() -> gateway.server.gateway().notify("room.status", "{\"room\":\"1203\"}") > 0);
        LocalGateway.await(() -> !page.events("room.status").isEmpty());
        assertEquals("1203", new JSONObject(page.events("room.status").get(0)).getString("room"));

        assertTrue(page.call("FHWebSocket", "unSubscribe", topic).ok());
        // Nothing can be awaited after unsubscribing, so the test sleeps 300 ms and idles the
        // looper to let a stray notification arrive before counting.
        gateway.server.gateway().notify("room.status", "{\"room\":\"1204\"}");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.events("room.status").size());
        // An empty parameter string is refused.
        assertFalse(page.call("FHWebSocket", "subscribe", "").ok());

        // A page closed while subscribed leaves no listener that posts to the pages still open.
        assertTrue(page.call("FHWebSocket", "subscribe", topic).ok());
        // The web view is destroyed while still subscribed, and a fresh page is opened before the
        // next notify, so any listener left behind would post into it.
        page.webView.destroy();
        Page other = Page.open();
        gateway.server.gateway().notify("room.status", "{\"room\":\"1205\"}");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.events("room.status").isEmpty());
    }

    /** The app's storage settings moved to the local server's port. */
    private void storageOnLocalServer() throws Exception {
        // Reaches SecurityGuardManager's private singleton and settings by reflection and rewrites
        // ossEndpoint, so uploads go to the local server under /oss.
        Field instance = SecurityGuardManager.class.getDeclaredField("instance");
        Field settings = SecurityGuardManager.class.getDeclaredField("settings");
        instance.setAccessible(true);
        settings.setAccessible(true);
        ((Properties) settings.get(instance.get(null))).setProperty("ossEndpoint", "http://" + gateway.server.host() + "/oss");
        // Only bucket fh-guest exists on the storage side, so uploads to any other bucket get a
        // 404.
        gateway.server.section("storage").add("buckets", JsonParser.parseString("[\"fh-guest\"]"));
    }

    @Test
    public void uploaderPutsTheImageInTheBucket() throws Exception {
        start("{}", false);
        storageOnLocalServer();
        File image = new File(app.getFilesDir(), "room.jpg");
        // The file holds the four ASCII bytes of "jpeg", so the PUT body can be compared as a
        // string.
        Files.write(image.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        Page.Answer answer = await(page.call("FHUploader", "upload",
                "{\"bucketName\":\"fh-guest\",\"uploadPath\":\"rooms/1203.jpg\",\"imagePath\":\"" + image + "\"}"));

        assertTrue(answer.ok());
        assertEquals("rooms/1203.jpg", answer.json().getString("uploadPath"));
        assertEquals("http://" + gateway.server.host() + "/oss/fh-guest/rooms/1203.jpg", answer.json().getString("url"));
        RecordedRequest put = gateway.request("/oss/fh-guest/rooms/1203.jpg");
        assertEquals("PUT", put.getMethod());
        assertEquals("jpeg", put.getBody().readUtf8());
    }

    @Test
    public void uploaderAnswersTheStoragesRefusal() throws Exception {
        start("{}", false);
        storageOnLocalServer();
        File image = new File(app.getFilesDir(), "room.jpg");
        Files.write(image.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        Page.Answer answer = await(page.call("FHUploader", "upload",
                "{\"bucketName\":\"other\",\"uploadPath\":\"rooms/1203.jpg\",\"imagePath\":\"" + image + "\"}"));
        // Bucket other is unknown to the server, and its 404 status is carried inside errorMsg.
        assertFalse(answer.ok());
        assertEquals("上传失败:404", answer.json().getString("errorMsg"));

        // Without uploadPath and imagePath the call is not handled at all, so no wait is needed.
        assertEquals("HY_NO_HANDLER", page.call("FHUploader", "upload", "{\"bucketName\":\"fh-guest\"}").json().getString("ret"));
    }

    @Test
    public void cameraPhotoInTheBrowserIsAFileTheUploaderPuts() throws Exception {
        start("{}", false);
        storageOnLocalServer();
        // The browser activity needs the phone permission to open without asking first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FHBrowserActivity browser = Page.browse("https://hotel.example/idcard").get();
        Page idPage = Page.of(browser);

        // takePhoto starts a capture for a result and gives no answer until that result comes
        // back.
        Page.Answer photo = idPage.call("FHCamera", "takePhoto", "{}");
        ShadowActivity.IntentForResult capture = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertFalse(photo.given());
        // The result carries a 4x3 bitmap in the data extra; the bridge writes it to a file and
        // answers that file's imagePath, whose decoded width must be 4.
        shadowOf(browser).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photo.ok());
        String imagePath = photo.json().getString("imagePath");
        assertEquals(4, BitmapFactory.decodeFile(imagePath).getWidth());

        Page.Answer upload = await(idPage.call("FHUploader", "upload",
                "{\"bucketName\":\"fh-guest\",\"uploadPath\":\"ids/1203.jpg\",\"imagePath\":\"" + imagePath + "\"}"));
        assertTrue(upload.ok());
        // The stored object must match the photo file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(imagePath)), gateway.request("/oss/fh-guest/ids/1203.jpg").getBody().readByteArray());

        // The album's photo is copied; a cancelled capture fails.
        Page.Answer picked = idPage.call("FHCamera", "takePhoto", "{\"album\":true}");
        Intent album = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals("image/*", album.getType());
        Uri chosen = Uri.parse("content://media/external/images/7");
        // The resolver is primed with bytes for the picked URI, and the answered imagePath must
        // hold a copy of exactly those bytes.
        shadowOf(app.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream("jpeg".getBytes(StandardCharsets.UTF_8)));
        shadowOf(browser).receiveResult(album, Activity.RESULT_OK, new Intent().setData(chosen));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("jpeg", new String(Files.readAllBytes(Paths.get(picked.json().getString("imagePath"))), StandardCharsets.UTF_8));

        // An empty parameter string still starts a capture; cancelling it makes the call fail.
        Page.Answer cancelled = idPage.call("FHCamera", "takePhoto", "");
        shadowOf(browser).receiveResult(shadowOf(browser).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.ok());
    }
}
