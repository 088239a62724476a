/*
 * Builds a real SDK core holding one deployed file and registers a V1 and then a V2 listener,
 * first for file events and then for reader events. It then fires a sub-file read and a
 * reader-added message. Each ListenerRecorder hands out a recorder for the listener interface it
 * is asked for, and await fetches the argument of the named callback. The test passes only when
 * the V2 listener still receives both events with the V1 listener ahead of it.
 */
package com.telmerex.mobile.sdk.events;

import com.telmerex.mobile.sdk.ListenerRecorder;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.bridge.ReaderEventBridge;
import com.telmerex.mobile.sdk.common.InternalRfInterface;
import com.telmerex.mobile.sdk.core.SdkCoreImpl;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.types.InterfaceSource;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sub-file and reader-added events exist only on the V2 listeners; V1 listeners registered before
 * them must not keep them from the V2 ones.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @Test
    public void v1ListenersDoNotStopV2OnesFromSubFileAndReaderAddedEvents() throws Exception {
        SdkCoreImpl core = new SdkCoreImpl();
        core.initialize(RuntimeEnvironment.getApplication());
        core.initCore();
        // The record's file has project id 7, matching the main id built below, and is in the
        // deployed state.
        core.addFile(FileRecord.fromJson(new JSONObject("{\"fileInfo\":{\"fileName\":{\"projectId\":7,"
                + "\"fileId\":\"AQIDBAUGBwgJCgsM\"},\"fileStateSdk\":\"deployed\",\"metadataVersion\":1},\"targetPlugin\":\"PL1\"}")));
        ListenerRecorder v1 = new ListenerRecorder();
        ListenerRecorder v2 = new ListenerRecorder();
        // The V1 listener is registered first, so a dispatch that stopped at a listener lacking
        // the V2 callbacks would starve the V2 one.
        core.registerFileListener(v1.<TelmerexNeonFileEventListener>listener(TelmerexNeonFileEventListener.class));
        core.registerFileListenerV2(v2.<TelmerexNeonFileEventListenerV2>listener(TelmerexNeonFileEventListenerV2.class));

        FileId main = new FileId(7, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
        // Reads a sub-file with an id distinct from the main file under project 7. The V2
        // listener's sub-file event must carry that project id.
        new ReaderEventBridge(core).readFile(new FileId(7, new byte[12]), main, false, InterfaceSource.BLE, null, 1, 2);
        TelmerexNeonSubFile subFile = v2.await("readerReadSubFileEvent", 1);
        assertEquals(7, subFile.getLcProjectId());

        // A separate dispatcher over the same core, with the same order repeated for reader
        // listeners: V1 before V2.
        EventDispatcher dispatcher = new EventDispatcher(core);
        dispatcher.addReaderListener(v1.<TelmerexReaderEventListener>listener(TelmerexReaderEventListener.class));
        dispatcher.addReaderListener(v2.<TelmerexReaderEventListenerV2>listener(TelmerexReaderEventListenerV2.class));
        // The value 3 must pass through unchanged to the V2 listener's reader-added callback.
        dispatcher.notifyReaderAddedLcMessage(3, InternalRfInterface.BLE);
        assertEquals(Integer.valueOf(3), v2.<Integer>await("readerAddedLcMessageEvent", 1));
    }
}
