/*
 * Times the stages of one image request from producer enter and exit callbacks and stores each
 * stage's duration in a map keyed by stage name. onEnter maps the producer class to a stage and
 * stores the negated start time. onExit adds the end time to that negative value, which turns it
 * into elapsed milliseconds. Asynchronous callbacks are timed only when the idle flag is set. When
 * a request is cancelled at a stage with a known source type, that source is written to the
 * request's statistics. After a synchronous, uncancelled memory-cache lookup, the tracker also
 * raises a MemoryLookupEvent, either inline or through the scheduler.
 */
package com.taobao.phenix.timing;

import com.taobao.common.util.ThreadUtil;
import com.taobao.phenix.cache.disk.DiskCacheProducer;
import com.taobao.phenix.cache.memory.MemoryCacheProducer;
import com.taobao.phenix.core.event.EventListener;
import com.taobao.phenix.core.event.MemoryLookupEvent;
import com.taobao.phenix.decode.DecodeProducer;
import com.taobao.phenix.loader.file.LocalFileProducer;
import com.taobao.phenix.loader.network.NetworkProducer;
import com.taobao.phenix.process.BitmapProcessProducer;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.phenix.request.ImageStatistics;
import com.taobao.rxm.consume.Consumer;
import com.taobao.rxm.produce.ProducerListener;
import com.taobao.rxm.schedule.ScheduleResult;
import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * add tracker for process one request
 */
public class LoadTimeTracker implements ProducerListener<ImageRequest> {

    /**
     * Holds a negative start stamp while a stage is open and a non-negative duration once it has
     * closed.
     */
    private Map<String, Long> startTimes= new ConcurrentHashMap<>();
    private final ImageRequest request;
    private final EventListener<MemoryLookupEvent> listener;
    /**
     * When null, the memory-lookup event is delivered on the thread that calls onExit.
     */
    private Scheduler scheduler;
    /**
     * Created on the first scheduled dispatch and reused for later ones.
     */
    private ScheduledAction dispatcher;

    public LoadTimeTracker(ImageRequest req, EventListener<MemoryLookupEvent> l) {
        listener=l;
        request = req;
    }

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Pairs a timing key with the source type recorded if the request is cancelled at that stage;
     * FROM_UNKNOWN means nothing is recorded.
     */
    public static class Stage {

        public String name;
        public ImageStatistics.FromType fromType;

        public Stage(String n, ImageStatistics.FromType t) {
            name = n;
            fromType = t;
        }

    }

    /**
     * Returns null for any other producer class, so that producer is not timed. Some producers map
     * to two keys: NetworkProducer gives "connect" when synchronous and "download" when
     * asynchronous, and BitmapProcessProducer gives "scaleTime" and "bitmapProcess".
     */
    private Stage createStage(Class interceptor, boolean isAsynchronous) {
        if (interceptor == MemoryCacheProducer.class) {
            return new Stage("memoryLookup", ImageStatistics.FromType.FROM_MEMORY_CACHE);
        } else if (interceptor == LocalFileProducer.class) {
            return new Stage("localFile", ImageStatistics.FromType.FROM_LOCAL_FILE);
        } else if (interceptor == DiskCacheProducer.class) {
            return new Stage("cacheLookup", ImageStatistics.FromType.FROM_DISK_CACHE);
        } else if (interceptor == NetworkProducer.class) {
            return new Stage(isAsynchronous ? "download" : "connect", ImageStatistics.FromType.FROM_NETWORK);
        } else if (interceptor == BitmapProcessProducer.class) {
            return new Stage(isAsynchronous ? "bitmapProcess" : "scaleTime", isAsynchronous ? ImageStatistics.FromType.FROM_UNKNOWN : ImageStatistics.FromType.FROM_LARGE_SCALE);
        } else if (interceptor == DecodeProducer.class) {
            return new Stage("decode", ImageStatistics.FromType.FROM_UNKNOWN);
        }
        return null;
    }

    @Override
    public void onEnter(ImageRequest request, Class interceptor, boolean isAsynchronous, boolean isIdle) {
        // Synchronous entries are always timed, while asynchronous ones are timed only when isIdle
        // is true; onExit applies the same check.
        if (!isAsynchronous || isIdle) {
            Stage stage = createStage(interceptor, isAsynchronous);
            if (stage != null) {
                // use negative value as start timestamp
                startTimes.put(stage.name, 0 - System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onExit(ImageRequest request, Class interceptor, boolean isAsynchronous, boolean isCancelled, boolean isIdle) {
        // Captured before dispatching so that the listener call is not counted in the stage time.
        long endTimestamp = System.currentTimeMillis();

        // notify the listener after the memory lookup
        dispatchIfNeeded(interceptor, isAsynchronous, isCancelled);

        // record the elapsed time of the stage
        if (isAsynchronous && !isIdle) {
            // Asynchronous exits that are not idle are skipped, matching onEnter, which stored no
            // start for them.
            return;
        }
        Stage stage = createStage(interceptor, isAsynchronous);
        if (stage != null) {
            Long v = startTimes.get(stage.name);
            // Only a negative value is an open start stamp, so a missing entry or an already
            // stored duration is left untouched. Example: a start at 1000 stores -1000, and an
            // exit at 1250 stores 250.
            if (v != null && v < 0) {
                startTimes.put(stage.name, endTimestamp + v);
            }

            // Records where the request stopped, for example FROM_DISK_CACHE when it is cancelled
            // during the disk lookup. Decode and asynchronous bitmap processing carry FROM_UNKNOWN
            // and record nothing.
            if (isCancelled && stage.fromType != ImageStatistics.FromType.FROM_UNKNOWN) {
                this.request.getStatistics().setFromType(stage.fromType);
            }
        }
    }

    private void dispatchIfNeeded(Class interceptor, boolean isAsynchronous, boolean isCancelled) {
        // Fires only for the synchronous, uncancelled memory-cache exit, and only when a listener
        // is set.
        if (listener != null && !isAsynchronous && !isCancelled && interceptor == MemoryCacheProducer.class) {
            // Delivered inline when there is no scheduler, or when the scheduler targets the main
            // thread and the call is already on it; otherwise the event is queued.
            if (scheduler == null || (scheduler.isScheduleMainThread() && ThreadUtil.isMainThread())) {
                listener.onHappen(new MemoryLookupEvent(request.getImageUri()));
            } else {
                if (dispatcher == null) {
                    // The scheduled event also carries the request extras, which the inline path
                    // does not set.
                    dispatcher = new ScheduledAction(3, null, null) {
                        @Override
                        public void run(Consumer stage, ScheduleResult chain) {
                            MemoryLookupEvent result = new MemoryLookupEvent(request.getImageUri());
                            result.setExtras(request.getExtras());
                            listener.onHappen(result);
                        }
                    };
                }
                scheduler.schedule(dispatcher);
            }
        }
    }

    /**
     * Returns the live map, not a copy; stages that are still open keep negative values.
     */
    public Map<String, Long> getStartTimes() {
        return startTimes;
    }

}
