/*
 * Starts the AliHA crash, TLog, Telescope and OnlineMonitor plugins in a fixed order, and offers
 * static logging helpers that write to TLog and, when one is set, to a Logger. init passes a null
 * plugin list, which initWithPlugins widens to all five FHAliHAPlugin values. Setup runs top to
 * bottom: crash reporter, an AccsException-guarded setup, the upload channel, TLog settings and
 * public key, the Telescope boot path, and then starting TLog, Telescope and OnlineMonitor.
 * Failures collect in one list. A failed ACCS step or TLog start returns early and hands the
 * listener every failure gathered so far.
 */
package com.alibaba.android.fh.aliha;

import android.text.TextUtils;

import com.alibaba.android.fh.commons.utils.Logger;
import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.motu.tbrest.c.f;
import com.taobao.accs.AccsException;
import com.taobao.accs.a_2;
import com.taobao.accs.b_2;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogInitializer;
import com.uploader.a.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AliHA 的初始化
 */
public class AliHaInitializer {

    /**
     * Optional extra log sink; while it is null, the log helpers write to TLog only.
     */
    private static Logger logger = null;

    /**
     * 初始化 AliHA, 有插件初始化失败时回调结果
     * @param config AliHA Config
     * @param publishKey 日志加密公钥
     * @param bootPath Telescope
     * @param listener InitResultListener
     */
    public static void init(AliHaConfig config, String publishKey,
                            String bootPath, InitResultListener listener){
       initWithPlugins(config, publishKey, bootPath, null, listener);
    }

    /**
     * 根据提定插件进行初始化
     * @param config AliHA Config
     * @param publishKey 日志加密公钥
     * @param bootPath Telescope
     * @param plugins 哪些插件可以被初始化, 默认为全部初始化
     * @param listener InitResultListener
     */
    private static void initWithPlugins(AliHaConfig config, String publishKey,
                                        String bootPath, List<FHAliHAPlugin> plugins, InitResultListener listener){
        if (plugins == null){
            // Arrays.asList gives a fixed-size list, which is fine here because the list is only
            // queried with contains below.
            plugins = Arrays.asList(
                    FHAliHAPlugin.CRASH,FHAliHAPlugin.ONLINE_MONITOR,
                    FHAliHAPlugin.TELESCOPE,FHAliHAPlugin.TLOG, FHAliHAPlugin.PARAM_INVALID);
        }

        List<PluginInitResult> resultList = new ArrayList<>();

        // config、appKey、context 或 publishKey 无效且需要报告时, 回调结果并不进行初始化.
        if (isInvalidConfig(config, publishKey) && plugins.contains(FHAliHAPlugin.PARAM_INVALID)){
            resultList.add(new PluginInitResult(FHAliHAPlugin.PARAM_INVALID, false, "缺少必填参数，请检查appKey、context、publishKey等参数是否正确"));
            if (listener != null) {
                listener.onResult(resultList);
            }
            // No plugin has been started on this path, so the listener's list holds only the
            // PARAM_INVALID entry.
            return;
        }

        if (plugins.contains(FHAliHAPlugin.CRASH)) {
            // A crash reporter failure is recorded but does not stop the remaining setup.
            if (!AliHaAdapter.getInstance().startWithPlugin(config, Plugin.crashreporter)) {
                resultList.add(new PluginInitResult(FHAliHAPlugin.CRASH, false));
            }
        }
        try {
            b_2.a builder =
                    new b_2.a().a(config.appKey).f("default");
            a_2.a(config.context, builder.a());
        }catch (AccsException e){
            f.c(e.toString());
            resultList.add(new PluginInitResult(FHAliHAPlugin.TLOG, false, "accs初始化失败" +e.toString()));
            if (listener != null) {
                listener.onResult(resultList);
            }
            return;
        }
        // init upload channel
        m.a(config.context);
        m.a(0, config.appKey);

        com.uploader.b.c cfg = new com.uploader.b.c(config.context);
        cfg.a(0);
        m.a(new com.uploader.b.a(config.context, cfg));

        // These TLog settings are applied before the TLog plugin is started further down.
        if (plugins.contains(FHAliHAPlugin.TLOG)) {
            AliHaAdapter.getInstance().tLogService.changeRemoteDebugOssBucket("motu-debug-log");
            AliHaAdapter.getInstance().tLogService.changeAccsServiceId("ha-remote-debug");
        }

        // change tlog publishKey
        TLogInitializer.getInstance().changeRsaPublishKey(publishKey);

        // A null or empty bootPath only skips this step, and Telescope still starts below if
        // listed. Otherwise the path is sent as a one-element array stamped with the current time
        // in milliseconds.
        if (plugins.contains(FHAliHAPlugin.TELESCOPE)) {
            // set boot path to telescope
            if (!TextUtils.isEmpty(bootPath)) {
                AliHaAdapter.getInstance().telescopeService.setBootPath(new String[]{bootPath}, System.currentTimeMillis());
            }
        }

        // start tlog
        if (plugins.contains(FHAliHAPlugin.TLOG)) {
            // A TLog start failure returns at once, so Telescope and OnlineMonitor are not started
            // and the listener gets the failures so far.
            if (!AliHaAdapter.getInstance().startWithPlugin(config, Plugin.tlog)) {
                resultList.add(new PluginInitResult(FHAliHAPlugin.TLOG, false, "tlog插件初始化失败"));
                if (listener != null) {
                    listener.onResult(resultList);
                }
                return;
            }
        }

        // Telescope and OnlineMonitor failures, like the crash one, are recorded without stopping
        // later steps.
        if (plugins.contains(FHAliHAPlugin.TELESCOPE)) {
            // Telescope
            if (!AliHaAdapter.getInstance().startWithPlugin(config, Plugin.telescope)){
                resultList.add(new PluginInitResult(FHAliHAPlugin.TELESCOPE, false));
            }
        }

        if (plugins.contains(FHAliHAPlugin.ONLINE_MONITOR)) {
            // OnlineMonitor
            if (!AliHaAdapter.getInstance().startWithPlugin(config, Plugin.onlineMonitor)){
                resultList.add(new PluginInitResult(FHAliHAPlugin.ONLINE_MONITOR, false));
            }
        }
        // The listener is called only when something failed, so a fully successful start produces
        // no callback at all.
        if (!resultList.isEmpty()){
            if (listener != null){
                listener.onResult(resultList);
            }
        }
    }

    /**
     * Invalid means a null config, an empty appKey, a null context or an empty publishKey;
     * TextUtils.isEmpty treats null as empty.
     */
    private static boolean isInvalidConfig(AliHaConfig config, String publishKey){
        return config == null || TextUtils.isEmpty(config.appKey) || config.context == null || TextUtils.isEmpty(publishKey);
    }

    /**
     * 设置用户昵称
     * @param nick 用户昵称
     */
    public static void setUserNick(String nick) {
        // A null nick is sent as an empty string.
        String user = nick != null ? nick : "";
        AliHaAdapter.getInstance().updateUserNick(user);
    }

    /**
     * 记录 i 日志
     * @param tag 类名
     * @param str 日志数据
     */
    public static void info(String tag, String str){
        log(tag, str, "i");
    }

    /**
     * 记录 v 日志
     * @param tag 类名
     * @param str 日志数据
     */
    public static void verbose(String tag, String str){
        log(tag, str, "v");
    }

    /**
     * 记录 d 日志
     * @param tag 类名
     * @param str 日志数据
     */
    public static void debug(String tag, String str){
        log(tag, str, "d");
    }

    /**
     * 记录 w 日志
     * @param tag 类名
     * @param str 日志数据
     */
    public static void warn(String tag, String str){
        log(tag, str, "w");
    }

    /**
     * 记录 e 日志
     * @param tag 类名
     * @param str 日志数据
     */
    public static void error(String tag, String str){
        log(tag, str, "e");
    }

    @SuppressWarnings("ConstantConditions")
    private static void log(String tag, String str, String type){
        // Null tag or message become empty strings, so neither TLog nor the Logger receives null.
        tag = tag != null ? tag : "";
        str = str != null ? str : "";

        if (TextUtils.equals("d", type)){
            TLog.logd(tag, "", str);
        }else if (TextUtils.equals("e", type)){
            TLog.loge(tag, "", str);
        }else if (TextUtils.equals("i", type)){
            TLog.logi(tag, "", str);
        }else if (TextUtils.equals("v", type)){
            TLog.logv(tag, "", str);
        }else {
            TLog.logw(tag, "", str);
        }

        // Forwarding happens after the TLog write and reaches the Logger only if one is set.
        forwardToLogger(tag, str, type);
    }

    // 优先级与 android.util.Log 的级别一致: v=2, d=3, i=4, w=5, e=6
    private static void forwardToLogger(String tag, String msg, String type) {
        int priority = 2;
        if (logger != null) {
            // For example, type d gives 3 and e gives 6; a type outside the five letters is
            // forwarded at 4.
            switch (type) {
                case "v":
                    break;
                case "d":
                    priority = 3;
                    break;
                case "i":
                    priority = 4;
                    break;
                case "w":
                    priority = 5;
                    break;
                case "e":
                    priority = 6;
                    break;
                default:
                    priority = 4;
                    break;
            }
            logger.log(priority, tag, msg);
        }
    }
}
