/*
 * Checks LoadTimeTracker, which is told each time a producer stage of an image request is entered
 * and exited. It records a start time per stage name, except that an enter call whose third
 * argument is true records none. An exit of the disk cache stage with the fourth argument true
 * marks the request as served from disk cache, while the same exit of the decode stage leaves the
 * source unknown. Exiting the memory cache stage emits a MemoryLookupEvent, inline on the main
 * thread and through the scheduler from any other thread.
 */
package com.taobao.phenix.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.phenix.cache.disk.DiskCacheProducer;
import com.taobao.phenix.cache.memory.MemoryCacheProducer;
import com.taobao.phenix.core.event.MemoryLookupEvent;
import com.taobao.phenix.decode.DecodeProducer;
import com.taobao.phenix.loader.network.NetworkProducer;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.phenix.request.ImageStatistics.FromType;
import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadTimeTrackerTest {
    private final ImageRequest request = new ImageRequest("http://img/a.png");
    private final List<MemoryLookupEvent> events = new ArrayList<>();
    private final LoadTimeTracker tracker = new LoadTimeTracker(request, events::add);

    @Test
    public void timesEachStageAndNamesWhereACancelStopped() {
        tracker.onEnter(request, NetworkProducer.class, false, false);
        tracker.onExit(request, NetworkProducer.class, false, false, false);
        // The network stage is recorded under the name "connect".
        assertTrue(tracker.getStartTimes().get("connect") >= 0);
        tracker.onEnter(request, DecodeProducer.class, true, false);
        // With the third argument true, no start time is kept for decode.
        assertFalse(tracker.getStartTimes().containsKey("decode"));

        tracker.onEnter(request, DecodeProducer.class, false, false);
        tracker.onExit(request, DecodeProducer.class, false, true, false);
        // A decode exit does not set where the image came from.
        assertEquals(FromType.FROM_UNKNOWN, request.getStatistics().getFromType());
        tracker.onExit(request, DiskCacheProducer.class, false, true, false);
        assertEquals(FromType.FROM_DISK_CACHE, request.getStatistics().getFromType());
    }

    @Test
    public void memoryLookupEventGoesInlineOnTheMainThreadAndThroughTheSchedulerElsewhere() throws Exception {
        List<ScheduledAction> scheduled = new ArrayList<>();
        tracker.setScheduler(new Scheduler() {
            @Override
            public boolean isScheduleMainThread() {
                // The scheduler always claims main-thread scheduling, so only the thread that
                // calls onExit differs between the two exits below.
                return true;
            }

            @Override
            public void schedule(ScheduledAction action) {
                scheduled.add(action);
            }
        });
        // The request's extras are expected to be copied into the event, as checked at the end of
        // this test.
        request.getExtras().put("bizId", "7");
        tracker.onExit(request, MemoryCacheProducer.class, false, false, false);
        // The test thread is Robolectric's main thread, so this exit emits the event at once.
        assertEquals(1, events.size());
        assertEquals("http://img/a.png", events.get(0).uri);

        Thread worker = new Thread(() -> tracker.onExit(request, MemoryCacheProducer.class, false, false, false));
        worker.start();
        worker.join();
        // From the worker thread nothing is emitted yet; the event waits in the scheduled action.
        assertEquals(1, events.size());
        scheduled.get(0).run();
        // Running that action delivers the second event, which carries the request's extras.
        assertEquals("7", events.get(1).extras.get("bizId"));
    }
}
