/*
 * Copies an input stream to an output stream through a 4096-byte buffer. Buffers come from a small
 * free list guarded by a lock and go back to it afterwards, so repeated copies can reuse them
 * instead of allocating new ones.
 */
package com.taobao.alivfssdk.fresco.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 操作IO流的工具类
 *
 */
public final class StreamUtil {
    /**
     * Copy一个流
     *
     * @param from   源流
     * @param to     目标流
     * @return 复制了多少字节
     */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        long count = 0L;
        // The buffer is recycled in finally, so it returns to the pool even when read or write
        // throws.
        BufferPool buffer = BufferPool.obtain();
        try {
            byte[] tmp = buffer.buffer;
            int n;
            // read returns -1 only at end of stream, and the count adds exactly the bytes passed
            // to write on each pass.
            while ((n = from.read(tmp)) != -1) {
                to.write(tmp, 0, n);
                count += (long) n;
            }
            return count;
        } finally {
            buffer.recycle();
        }
    }

    /**
     * 以单链表保存的简单缓冲区池，用于复用拷贝时的缓冲区，最多保留2个
     */
    private static class BufferPool {
        byte[] buffer;
        private static final Object lock = new Object();
        private static BufferPool head;
        private BufferPool next;
        private static int size = 0;

        public BufferPool() {
            this.buffer = new byte[4096];
        }

        private void clear() {
        }

        /**
         * 获取池对象.
         * <p>
         * 池中有空闲对象时复用它，否则创建一个新的
         */
        public static BufferPool obtain() {
            // Pops the head of the free list under the lock. A new buffer is created outside the
            // lock because creating it touches no shared state.
            synchronized (lock) {
                if (head != null) {
                    BufferPool ret = head;
                    head = ret.next;
                    ret.next = null;
                    size--;
                    return ret;
                }
            }

            return new BufferPool();
        }

        /**
         * 释放这个对象，在下一次执行中可以复用
         */
        public void recycle() {
            synchronized (lock) {
                // When two buffers are already pooled, this instance is not linked in and is left
                // for the garbage collector.
                if (size < 2) {// 池中最多保留2个缓冲区
                    clear();
                    size += 1;

                    // Pushes this buffer onto the front of the list. On an empty list, next stays
                    // null, as obtain left it.
                    if (head != null) {
                        this.next = head;
                    }

                    head = this;
                }
            }
        }
    }
}
