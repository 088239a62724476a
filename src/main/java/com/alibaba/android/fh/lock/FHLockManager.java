/*
 * Drives the hotel lock service. It builds a session around the lock SDK manager, wires the
 * account, sync and BLE services to it, and relays their results to one FHLockCallback and to
 * one-shot life-cycle listeners. init runs doInit, which goes through these steps in order: config
 * load, SDK creation, hardware check, account load, sync init, BLE attach and SDK listener
 * registration, then asks the account service to register. A failed step schedules a retry on the
 * Timer, which clears the session and services and runs doInit again after 3000 ms. Keys are
 * cached in keys and reloaded from the SDK's files after a sync or registration.
 */
package com.alibaba.android.fh.lock;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.lock.common.FHLockError;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.alibaba.android.fh.lock.common.LockUtils;
import com.alibaba.android.fh.lock.sdk.SdkManagerHelper;
import com.alibaba.android.fh.lock.service.account.RegisterCallback;
import com.alibaba.android.fh.lock.service.account.RegisterManager;
import com.alibaba.android.fh.lock.service.sync.SyncCallback;
import com.alibaba.android.fh.lock.service.sync.SyncManager;
import com.alibaba.android.fh.lock.service.ble.LockBLEService;
import com.alibaba.android.fh.lock.service.ble.LockKey;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 酒店锁服务管理的顶层类, 包括生命周期管理, 锁数据获取等.
 */
public class FHLockManager {
    private static FHLockManager instance;
    /**
     * Cached keys read from the SDK's files; if this is null or empty, getKeys reloads it.
     */
    private List<LockKey> keys;
    // 重试计数器
    private int retryCount = 3;

    /**
     * Null until doInit gets past SDK creation, and reset to null before each scheduled retry;
     * doInit only does work while it is null.
     */
    public FHLockSession session;
    /**
     * Only replaced by a non-null argument, so retries started with doInit(null) keep the caller's
     * callback.
     */
    public FHLockCallback callback;

    private TelmerexMobileSdkManager sdkManager;
    private LockBLEService bleService;
    private SyncManager syncService;
    private RegisterManager accountService;
    /**
     * Runs the retry tasks; init cancels and replaces it, which drops any retry still pending.
     */
    private Timer timer;

    /**
     * The null check is repeated inside the class lock, so a thread that waited on the lock reuses
     * the instance the other thread made.
     */
    public static FHLockManager getInstance() {
        if (instance == null) {
            synchronized (FHLockManager.class) {
                if (instance == null) {
                    instance = new FHLockManager();
                }
            }
        }
        return instance;
    }

    /**
     * 进行初始化, 以正确的拿到锁相关的SDK对象
     */
    public void init(FHLockCallback lockCallback) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // If a session already exists, doInit does nothing, so calling init again only resets the
        // timer.
        doInit(lockCallback);
    }

    /**
     * 进行初始化
     */
    private void doInit(FHLockCallback lockCallback) {
        // A non-null session means an earlier attempt got this far or ended in NOT_SUPPORT;
        // resetState clears it before each retry so the retry can run.
        if (session == null) {
            Log.i("FHLockManager", "FHLockManager init start");

            if (lockCallback != null) {
                this.callback = lockCallback;
            }

            Application application = AppContext.getApplication();

            // load config
            if (!LockConfig.loadManufactureConfig()) {
                LockUtils.logError("LockInitFailed", "init config",
                        LockUtils.singleEntryMap("reason", "config"), null, null);
                // A config failure creates no session and schedules no retry, so the state stays
                // NOT_INIT until init is called again.
                return;
            }

            // Sdk management
            if (sdkManager == null) {
                sdkManager = SdkManagerHelper.createManager(application);
            }

            // When LockUtils.throwIfLcuDebug() returns true, this and the later failure checks are
            // skipped and setup goes on, even with a null SDK manager.
            if (sdkManager == null && !LockUtils.throwIfLcuDebug()) {
                LockUtils.logError("LockInitFailed", "init mobileSdkManager",
                        LockUtils.singleEntryMap("reason", "mobileSdk"), null, null);
                scheduleRetry();
            } else {

                session = new FHLockSession(sdkManager);

                // 设备不支持时, 标记为NOT_SUPPORT
                if (LockUtils.isBleAdvertisingUnavailable() && !LockUtils.throwIfLcuDebug()) {
                    // NOT_SUPPORT cannot be overwritten in FHLockSession.setState, and no retry is
                    // scheduled, so the session stays non-null and later init calls do nothing.
                    session.setState(FHLockState.NOT_SUPPORT);
                    LockUtils.logError("LockInitFailed", "Hardware not support",
                            LockUtils.singleEntryMap("reason", "mobileSdk"), null, null);
                } else {

                    accountService = new RegisterManager();
                    accountService.callback = createAccountListener();
                    // data loaded
                    boolean accountServiceDataLoaded = accountService.setLockManager(session);

                    syncService = new SyncManager();
                    syncService.callback = createSyncListener();
                    // The && chain stops at the first failure: if account data did not load,
                    // syncService.init is never called, bleService.attachLock is then skipped too,
                    // and bleAttached is false.
                    boolean syncInited = accountServiceDataLoaded && syncService.init(session);

                    bleService = new LockBLEService();
                    bleService.activationCallback = createBleListener();
                    boolean bleAttached = syncInited && bleService.attachLock(session);

                    // 各种服务都已经初始化成功了的话, 才进行下一步. 否则不进行下一步
                    if (!bleAttached && !LockUtils.throwIfLcuDebug()) {
                        // 只要有一项服务初始化失败, 则认为状态是失败的
                        session.setState(FHLockState.INIT_FAILED);
                        scheduleRetry();
                    } else {
                        // SDK events are routed to the services only after all three are set up;
                        // registration is requested last because its result comes back through the
                        // account listener.
                        boolean registerListeners = registerListeners(sdkManager);

                        if (registerListeners || LockUtils.throwIfLcuDebug()) {
                            // This only requests registration; onInitFinish is sent later from
                            // onRegisterResult or onRegisterFailed.
                            accountService.register();
                            LockUtils.logDebug("LockInitSuccess", "initSuccess", null, null, null);
                        } else {
                            // 只要有一项服务初始化失败, 则认为状态是失败的
                            session.setState(FHLockState.INIT_FAILED);
                            LockUtils.logError("LockInitFailed", "some service init failed",
                                    LockUtils.singleEntryMap("reason", "services"), null, null);
                            scheduleRetry();
                        }
                    }
                }
            }
        }
    }

    /**
     * Each task waits 3000 ms and, if the network is up, spends one retry and runs doInit(null).
     * With the start value 3, the fourth failed attempt (the first plus three retries) finds
     * retryCount at 0. It then schedules nothing and leaves the failed session in place, so
     * getState keeps reporting INIT_FAILED, or NOT_INIT if the SDK manager was never created.
     */
    private void scheduleRetry() {
        if (retryCount > 0) {
            // Cleared before the wait so that doInit's session null check lets the retry rebuild
            // everything.
            resetState();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While offline the task queues itself again without spending a retry, so it
                    // keeps polling every 3000 ms until the network returns.
                    if (!LockUtils.isNetworkAvailable()) {
                        scheduleRetry();
                    } else {
                        retryCount--;
                        doInit(null);
                    }
                }
            }, 3000);
        }

    }

    /**
     * Leaves sdkManager and callback as they are, so the retry reuses the SDK manager already
     * created.
     */
    private void resetState() {
        // The SDK forgets this attempt's listeners, so only the next attempt's hear its events.
        if (sdkManager != null) {
            sdkManager.unregisterForSynchronizeEvents(syncService);
            sdkManager.unregisterForFileEvents(bleService);
            sdkManager.unregisterForReaderEvents(bleService);
            sdkManager.unregisterForRegistrationEvents(accountService);
            sdkManager.unregisterForSdkEvents(bleService);
        }
        session = null;
        accountService = null;
        syncService = null;
        bleService = null;
    }

    /**
     * 此方法用以标识获取的xml文件中的config, 能够正常在sdk中注册, 是否可以用. 后续可以访问到Key等数据
     *
     * @return 是否已注册
     */
    public boolean isReady() {
        // False between retries too, since resetState sets accountService to null until the next
        // attempt creates it.
        return accountService != null && accountService.isAlreadyRegistered();
    }

    /**
     * 若还没有注册过, 进行注册动作
     */
    public void registerAccount() {
        // Does nothing before doInit has created the account service.
        if (!isReady() && accountService != null) {
            accountService.register();
        }
    }

    /**
     * 获取此酒店锁服务的生命周期状态.
     */
    public FHLockState getState() {
        // NOT_INIT covers both a manager never started and a session cleared between retries.
        return session != null ? session.getState() : FHLockState.NOT_INIT;
    }

    /**
     * 添加一个生命周期监听器.
     *
     * @param type     类型
     * @param listener 监听器
     */
    public void addLifeCycleListener(FHLockSingleLifeCycleListener.Type type, FHLockSingleLifeCycleListener listener) {
        // Listeners are dropped when no session exists, and those held by a session that a retry
        // clears are lost with it.
        if (session != null) {
            session.addListener(type, listener);
        }
    }

    /**
     * takeListeners removes the list, so each listener fires at most once; it runs on the thread
     * that delivered the event.
     */
    private void notifyLifeCycleListeners(FHLockSingleLifeCycleListener.Type type, boolean succ, FHLockError error) {
        if (session != null) {
            List<FHLockSingleLifeCycleListener> listeners = session.takeListeners(type);
            if (listeners != null) {
                for (FHLockSingleLifeCycleListener listener : listeners) {
                    listener.onResult(succ, error);
                }
            }
        }
    }

    private void setKeys(List<LockKey> list) {
        this.keys = list;
    }

    /**
     * 关闭key同步
     */
    public void disableSync() {
        setSyncEnabled(false);
    }

    /**
     * 释放锁所占用的相关资源, 暂时不用
     */
    public void release() {

    }

    /**
     * 触发一次锁更新动作
     */
    public void startSync() {
        // Ignored until doInit has created the sync service; progress comes back through the sync
        // listener.
        if (syncService != null) {
            syncService.synchronize();
        }
    }

    /**
     * 获取可展示的key列表.
     *
     * @return 可展示的key列表.
     */
    public List<LockKeyAppearance> getKeys() {
        // A non-empty cache is returned as it is; an empty or null cache makes every call reload
        // from the SDK files.
        if (keys != null && keys.size() > 0) {
            return LockKey.LockKeyUtil.toAppearances(keys);
        }
        setKeys(loadKeys());
        return LockKey.LockKeyUtil.toAppearances(keys);
    }

    private List<LockKey> loadKeys() {
        if (sdkManager != null) {
            try {
                // An SDK failure is logged and gives null, the same result as having no SDK
                // manager.
                return LockKey.LockKeyUtil.fromFiles(sdkManager.getAllFiles());
            } catch (TelmerexMobileSdkException ignored) {
                Log.e("FHLockManager", "getAllKeys failed :" + ignored.getMessage());
            }
        }
        return null;
    }

    /**
     * 请求去开锁
     *
     * @param key 可用的key
     * @return 开锁请求的错误信息
     */
    public FHLockError accessLock(LockKeyAppearance key) {
        // The argument is checked before the init state, so a null key gets PARAM_ERROR even
        // before init.
        if (key == null) {
            return FHLockError.PARAM_ERROR;
        }
        if (bleService == null) {
            return FHLockError.NOT_INIT_SUCCESS;
        }
        LockKey k2 = LockKey.LockKeyUtil.asLockKey(key);
        // The returned value reports only the request; the unlock outcome goes through the BLE
        // listener.
        return bleService.activateKey(k2);
    }

    public List<String> getSyncIds() {
        return syncService == null ? null : syncService.getKeyIdList();
    }

    public String getAccountId() {
        return syncService == null ? null : syncService.getKeyIds();
    }

    /**
     * 获取首个key数据
     *
     * @return 秘钥
     */
    public LockKeyAppearance getFirstKey() {
        // Reads only the cache and never reloads, unlike getKeys, so it returns null until keys
        // have been loaded.
        return keys != null && keys.size() > 0 ? keys.get(0) : null;
    }

    /**
     * 通过房间号获取key
     *
     * @param roomNumber the room number
     * @return Key of a specific room number.
     */
    public LockKeyAppearance findKeyById(String roomNumber) {
        if (keys == null || keys.size() == 0) {
            return null;
        }
        for (LockKey key : keys) {
            // A null roomNumber argument matches nothing.
            if (roomNumber != null && roomNumber.equals(key.getRoomNumber())) {
                return key;
            }
        }
        return null;
    }

    /**
     * 订单号
     *
     * @param reservationNumber the reservation number
     * @return Key of a specific reservation number.
     */
    public LockKeyAppearance findKeyByName(String reservationNumber) {
        // Matches on reservation number and returns the first hit; a null argument returns null.
        if (keys == null || keys.size() == 0 || reservationNumber == null) {
            return null;
        }
        for (LockKey key : keys) {
            if (reservationNumber.equals(key.getReservationNumber())) {
                return key;
            }
        }
        return null;
    }


    /**
     * @param enabled 是否需要启动key同步功能
     */
    public void setSyncEnabled(boolean enabled) {
        if (syncService != null) {
            // true turns the periodic key check on and false turns it off; registration also sets
            // it from the register result.
            syncService.scheduleKeyCheck(enabled);
        }
    }

    /**
     * Create synchronize listener.
     *
     * @return the synchronize listener
     */
    private SyncCallback createSyncListener() {
        // Every handler except onKeyUpdated acts only while a session exists, so events that
        // arrive after resetState are dropped.
        return new SyncCallback() {
            @Override
            public void onSyncStarted() {
                if (session != null) {
                    session.setState(FHLockState.UPDATING);
                    if (callback != null) {
                        callback.onUpdateStart();
                    }
                }
            }

            @Override
            public void onSyncFailed(FHLockError error) {
                if (session != null) {

                    // A failed sync leaves the cache unchanged, so READY or NO_KEY comes from the
                    // keys held before it; getKeys reloads them if the cache is empty.
                    session.setState(LockUtils.hasDeployedKey(getKeys()) ? FHLockState.READY : FHLockState.NO_KEY);
                    tellH5SyncEnd();
                    if (callback != null) {
                        callback.onUpdateFinish(false, error);
                    }

                    notifyLifeCycleListeners(FHLockSingleLifeCycleListener.Type.UPDATE, false, error);
                }
            }

            @Override
            public void onSyncDone() {
                if (session != null) {
                    // The keys are reloaded first, so the state follows what the sync left.
                    setKeys(loadKeys());
                    session.setState(LockUtils.hasDeployedKey(getKeys()) ? FHLockState.READY : FHLockState.NO_KEY);
                    tellH5SyncEnd();
                    if (callback != null) {
                        callback.onUpdateFinish(true, null);
                    }
                    notifyLifeCycleListeners(FHLockSingleLifeCycleListener.Type.UPDATE, true, null);
                }
            }

            @Override
            public void onKeyUpdated(String key) {
                // Only LCU mode forwards single key updates; in other modes the event is ignored.
                if (callback != null && LockConfig.mode == LockConfig.Mode.LCU) {
                    callback.onLcuMessage(key);
                }
            }

            private void tellH5SyncEnd() {
                if (LockConfig.mode == LockConfig.Mode.DEVICE) {
                    // 同步完成后要告诉H5没有数据加载了, 通过反射调用
                    try {
                        // The class is found by name at run time, and the method must be static
                        // with no arguments because it is invoked with a null target. Any failure,
                        // such as the class being absent, is only logged, and the sync result is
                        // still reported.
                        Class<?> aClass = Class.forName("com.alibaba.android.fh.lock.wv.FHLockWVService");
                        Method method = aClass.getDeclaredMethod("tellSyncEndToH5");
                        method.invoke(null);
                    } catch (Exception e) {
                        Log.e(LockConfig.class.getSimpleName(), "invoke tellSyncEndToH5 method failed: " + e.getMessage());
                    }

                }
            }
        };
    }

    private LockBLEService.ActivationCallback createBleListener() {
        return new LockBLEService.ActivationCallback() {
            @Override
            public void onSuccess() {
                Log.i("FHLockManager", "onAccessGrantedAndFinish");
                if (callback != null) {
                    callback.onAccessGranted();
                }
                notifyLifeCycleListeners(FHLockSingleLifeCycleListener.Type.UNLOCK, true, null);
            }

            @Override
            public void onFailure(FHLockError error) {
                Log.i("FHLockManager", "onAccessFailureAndFinish " + error.toString());
                if (callback != null) {
                    callback.onAccessFailed(error);
                }
                notifyLifeCycleListeners(FHLockSingleLifeCycleListener.Type.UNLOCK, false, error);
            }

            @Override
            public void onError(FHLockError error) {
                // Unlike onFailure, this does not notify UNLOCK listeners, so they stay queued
                // until a later success or failure.
                Log.i("FHLockManager", "onAccessFailure " + error.toString());
                if (callback != null) {
                    callback.onAccessFailure(error);
                }
            }
        };
    }

    /**
     * Create registration listener.
     *
     * @return the registration listener
     */
    private RegisterCallback createAccountListener() {
        return new RegisterCallback() {
            @Override
            public void onRegisterResult(boolean success) {
                // Reports onInitFinish(true) even when success is false; the flag only decides
                // whether the SDK manager is started and whether the key check is turned on.
                if (session != null) {
                    if (success) {
                        SdkManagerHelper.startManager(session.sdkManager);
                    }
                    // The state uses the keys cached at this point, which getKeys loads if the
                    // cache is empty; the cache is reloaded again after the callback is told.
                    session.setState(LockUtils.hasDeployedKey(getKeys()) ? FHLockState.READY : FHLockState.NO_KEY);
                    if (callback != null) {
                        callback.onInitFinish(true, null);
                    }
                    setKeys(loadKeys());

                    if (syncService != null) {
                        syncService.scheduleKeyCheck(success);
                    }
                }
            }

            @Override
            public void onRegisterFailed(FHLockError error) {
                if (session != null) {
                    // 只要有一项服务初始化失败, 则认为状态是失败的
                    session.setState(FHLockState.INIT_FAILED);
                    LockUtils.logError("LockInitFailed", "register failed.",
                            LockUtils.singleEntryMap("reason", "lock account register"), null, null);
                    if (callback != null) {
                        callback.onInitFinish(false, error);
                    }
                    // resetState, run from scheduleRetry, clears this session; once the retries
                    // are spent, the session is kept and stays INIT_FAILED.
                    scheduleRetry();
                }
            }
        };
    }

    /**
     * Register for synchronize and file events
     */
    private boolean registerListeners(TelmerexMobileSdkManager sdkManager) {
        // Returns false for a null SDK manager or any SDK exception. An exception partway through
        // leaves the earlier registrations in place, and resetState unregisters them before the
        // retry.
        boolean regSucc = false;
        if (sdkManager != null) {
            try {
                sdkManager.registerForSynchronizeEvents(syncService);
                sdkManager.registerForFileEvents(bleService);
                sdkManager.registerForReaderEvents(bleService);
                sdkManager.registerForRegistrationEvents(accountService);
                sdkManager.registerForSdkEvents(bleService);
                regSucc = true;
            } catch (TelmerexMobileSdkException e) {
                LockUtils.logError(
                        "LockInitFailed", "failed for register listener:" + e.getMessage(),
                        LockUtils.singleEntryMap("reason", "register"), null, null);
            }
        }
        return regSucc;
    }

}
