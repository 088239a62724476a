package com.telmerex.mobile.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Records the calls that the SDK makes on listeners: listener(...) gives one object implementing
 * the listener interfaces asked for.
 */
public class ListenerRecorder implements InvocationHandler {

    /**
     * Each entry is {method name, argument array} in call order; access goes through this list's
     * monitor because callbacks can arrive from SDK threads.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T listener(Class<?>... types) {
        // One proxy can implement several listener interfaces at once, and all of their methods go
        // to invoke below.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), types, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object's methods are answered here with identity semantics, so registering or comparing
        // the proxy is never recorded as a listener call.
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "recorded listener";
            default:
                synchronized (calls) {
                    calls.add(new Object[] {method.getName(), args});
                }
                // A listener method with a primitive return type would fail on this null, so only
                // void listener methods can be recorded.
                return null;
        }
    }

    /**
     * Calls are matched by method name only, so overloads that share a name are counted together.
     */
    public int count(String event) {
        int n = 0;
        synchronized (calls) {
            for (Object[] call : calls) {
                n += call[0].equals(event) ? 1 : 0;
            }
        }
        return n;
    }

    /** Waits for the n-th call of the event and gives its first argument. */
    public <T> T await(String event, int n) {
        Object[] args = awaitArgs(event, n);
        @SuppressWarnings("unchecked")
        T first = (args == null) ? null : (T) args[0];
        return first;
    }

    /** Waits for the n-th call of the event and gives its arguments. */
    public Object[] awaitArgs(String event, int n) {
        // n counts from 1: n = 1 waits for the first call of the event.
        await(() -> count(event) >= n);
        synchronized (calls) {
            int seen = 0;
            for (Object[] call : calls) {
                // seen only increases on matching names, so the n-th match is found in recording
                // order.
                if (call[0].equals(event) && ++seen == n) {
                    return (Object[]) call[1];
                }
            }
        }
        return null;
    }

    /** Waits for a call of the event with these arguments. */
    public void awaitCall(String event, Object... args) {
        await(() -> {
            synchronized (calls) {
                for (Object[] call : calls) {
                    // deepEquals compares byte arrays and nested arrays by content.
                    if (call[0].equals(event) && Arrays.deepEquals((Object[]) call[1], args)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Runs the main looper, where backend answers arrive, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // The limit is 10 s of wall time; each round advances the main looper by 50 ms and then
        // sleeps 10 ms so that background threads can make progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than dropped; the loop still runs until
                // the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so it can still be met on the last
        // round; otherwise the test fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
