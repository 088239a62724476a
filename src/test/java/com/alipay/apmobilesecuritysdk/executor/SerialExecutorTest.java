/*
 * Submits 1000 tasks to the shared SerialExecutor and checks that all of them finish within ten
 * seconds and ran in submission order. Each task adds its thread to a shared set on entry and
 * removes it on exit, with both steps guarded by the set's lock.
 */
package com.alipay.apmobilesecuritysdk.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {
    @Test
    public void runsTasksOneAtATimeInOrder() throws Exception {
        List<Integer> order = new ArrayList<>();
        Set<Thread> running = new HashSet<>();
        CountDownLatch done = new CountDownLatch(1000);
        for (int i = 0; i < 1000; i++) {
            final int n = i;
            SerialExecutor.getInstance().execute(() -> {
                synchronized (running) {
                    assertTrue(running.add(Thread.currentThread()));
                }
                // order is a plain ArrayList with no lock, so its contents are consistent only if
                // the tasks never overlap.
                order.add(n);
                synchronized (running) {
                    running.remove(Thread.currentThread());
                }
                done.countDown();
            });
        }
        // The latch reaches zero only after all 1000 tasks have counted down.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        for (int i = 0; i < 1000; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }
}
