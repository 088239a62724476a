/*
 * Holds a database path's connections as a queue of idle connections and forwards the whole Queue
 * interface to that queue. A dispatcher takes a connection with poll and hands it back with offer.
 * Creating the pool opens one connection and points the temp directory at the database file's
 * parent directory. setConnectionCount can later grow or shrink the set, and connectionCount
 * tracks the connections opened minus those closed. The primary field holds the connection that a
 * transaction request runs on.
 */
package com.taobao.android.alivfsdb;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConnectionPool implements Queue<AliVfsDB>{
    private String path;
    private String key;
    private int flags;
    /**
     * Differs from size() while connections are lent out. Opens that return null and closes that
     * isClosed doesn't confirm are not counted.
     */
    private int connectionCount = 0;
    private LinkedBlockingQueue<AliVfsDB> idle;
    public AliVfsDB primary; // 事务请求所使用的连接


    private ConnectionPool(){
        idle = new LinkedBlockingQueue<>();
    }

    public static ConnectionPool open(AliVfsDB.ProgressListener upgradeListener, String path, int flags, String key) throws AliDBException {
        ConnectionPool pool = new ConnectionPool();
        pool.initialize(upgradeListener, path, flags, key);
        return pool;
    }

    private void setTempDirectory(String path) throws AliDBException {
        if (idle != null && idle.size() >= 1){
            AliVfsDB conn = idle.poll();
            File dbfile = new File(path);
            //设置临时目录
            if (dbfile != null && dbfile.getParent() != null){
                // Single quotes in the directory are doubled so the path stays inside the SQL
                // string literal; a directory named O'Dir becomes 'O''Dir'.
                String sql = "PRAGMA temp_store_directory='" + dbfile.getParent().replace("'", "''") + "'";
                com.taobao.android.cipherdb.CipherUpdateResult result = conn.cipherDB.update(sql);
                if (result.status != null && result.status.code != 0){
                    throw new AliDBException(result.status.code, result.status.message);
                }
            }
            idle.offer(conn);
        }
    }

    private void initialize(AliVfsDB.ProgressListener upgradeListener, String path, int flags, String key) throws AliDBException {
        this.path = path;
        this.key = key;
        this.flags = flags;

        int ret = 0;
        // In-memory and file databases both start with exactly one connection.
        if (this.path.trim().toLowerCase().equals(":memory:")){
            ret = openConnections(1, upgradeListener);
        } else {
            ret = openConnections(1, upgradeListener);
        }
        connectionCount = ret;
        setTempDirectory(path);
    }
    /*
     * 动态调整链接数量，返回调整后的数量，可能无法达到目标数量，负数时直接返回当前的数目
     *
     * */
    public synchronized int setConnectionCount(int count){
        // An in-memory database keeps its single connection, so any count other than 0 is refused
        // and the current count is returned.
        if (this.path.trim().toLowerCase().equals(":memory:") && count != 0){
            return connectionCount;
        }

        // Negative or unchanged counts do nothing. Resize errors are printed and swallowed, so the
        // caller learns the outcome only from the return value: asking for 3 with 1 open gives 3
        // if both new opens succeed, or 2 if one returns null.
        if (count >= 0 && connectionCount != count){
            try{
                resizePool(count);
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return connectionCount;
    }

    /*关闭所有连接，返回剩余的连接数，0表示全部关闭*/

    public synchronized int refreshConnectionCount() {
        // Asks for zero connections, which closes only idle ones. A non-zero result means some
        // connections were still lent out or did not confirm closing.
        return setConnectionCount(0);
    }
    private int openConnections(int count, AliVfsDB.ProgressListener upgradeListener) throws AliDBException {
        int openCount = 0;
        if (count > 0 && idle != null){
            for (int i = 0; i < count; i++) {
                AliVfsDB conn = null;
                // Only the first connection gets the upgrade listener, so upgrade progress is
                // reported once rather than once per connection.
                if (i == 0) {
                    conn = AliVfsDB.open(upgradeListener, path, flags, key);
                } else {
                    conn = AliVfsDB.open(null, path, flags, key);
                }
                // A null connection is skipped and not counted, so the result can be lower than
                // count.
                if (conn != null){
                    if (idle.offer(conn)){
                        openCount += 1;
                    }
                }
            }
        }
        return openCount;
    }


    private int closeConnections(int count){
        int closeCount = 0;
        if (count > 0 && idle != null){
            for (int i = 0; i < count; i++){
                // Stops at the first empty poll, so when fewer connections are idle than
                // requested, the busy ones stay open.
                AliVfsDB conn = idle.poll();
                if (conn == null){
                    break;
                } else {
                    conn.cipherDB.close();
                    // A connection counts as closed only when isClosed confirms it after the close
                    // call.
                    closeCount = conn.isClosed() ? closeCount + 1 : closeCount;
                }
            }
        }
        return closeCount;
    }


    private void resizePool(int target) throws Exception{
        int numDelta = 0;
        if (idle != null){
            // A positive delta opens that many more connections, without an upgrade listener; a
            // negative delta closes up to that many. For example, a target of 1 with 3 open closes
            // 2.
            numDelta = target - connectionCount;
            if (numDelta > 0){
                connectionCount += openConnections(numDelta, null);
            } else if (numDelta < 0){
                int delta = closeConnections(-numDelta);
                connectionCount -= delta;
            }
        }
    }

    // 在所有空闲连接上依次执行该请求，出错即停止
    public void runRequest(SqlRequest request){
        // poll takes from the head and offer returns to the tail, so each idle connection runs the
        // request once in turn.
        for (int i = 0; i < size(); i++){
            AliVfsDB conn = poll();
            // The connection is offered back before the error is checked, so a failing request
            // still leaves its connection idle.
            Result result = conn.executeWithStat(request);
            offer(conn);
            if (result.error != null){
                break;
            }
        }
    }

    /**
     * Counts the connections the pool opened, including lent ones, unlike size, which counts only
     * idle ones.
     */
    public int getConnectionCount(){
        return connectionCount;
    }

    /**
     * From here on, each Queue method delegates directly to the idle queue.
     */
    @Override
    public int size() {
        return idle.size();
    }

    @Override
    public boolean isEmpty() {
        return idle.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return idle.contains(object);
    }

    @Override
    public Iterator<AliVfsDB> iterator() {
        return idle.iterator();
    }

    @Override
    public Object[] toArray() {
        return idle.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return idle.toArray(array);
    }

    @Override
    public boolean remove(Object object) {
        return idle.remove(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return idle.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends AliVfsDB> collection) {
        return idle.addAll(collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return idle.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return idle.retainAll(collection);
    }

    @Override
    public void clear() {
        idle.clear();
    }

    @Override
    public boolean add(AliVfsDB AliVfsDB) {
        return idle.add(AliVfsDB);
    }

    @Override
    public boolean offer(AliVfsDB AliVfsDB) {
        return idle.offer(AliVfsDB);
    }

    @Override
    public AliVfsDB remove() {
        return idle.remove();
    }

    @Override
    public AliVfsDB poll() {
        return idle.poll();
    }

    @Override
    public AliVfsDB element() {
        return idle.element();
    }

    @Override
    public AliVfsDB peek() {
        return idle.peek();
    }

}
