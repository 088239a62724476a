/*
 * Runs startup setup once per call. It sets the global ttid from FHClient.envProvider's composed
 * channel and initializes SessionCenter with the app key and secret from SecurityKeyManager. It
 * then runs the phenix, pexode and tao.image setup calls in the order shown, installs a tao.image
 * callback object, and registers TUrlImageView's activity callback.
 */
package com.alibaba.android.fh.image;

import android.app.Application;

import anet.channel.Config;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.SessionCenter;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.NetworkUtils;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.device.DeviceInfo;
import com.taobao.phenix.compat.a_2;
import com.taobao.phenix.compat.d;
import com.taobao.phenix.e.c;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class AppBootstrap {
    public static void init(Application application) {
        c.a(2);
        com.taobao.phenix.g.b.g().a(application);
        // The value is getChannel's composed string, not getTtid's bare ttid.
        GlobalAppRuntimeInfo.setTtid(FHClient.envProvider.getChannel(application));
        SessionCenter.init(application, new Config.Builder().setAppkey(SecurityKeyManager.getInstance().getAppKey()).setAppSecret(SecurityKeyManager.getInstance()
                .getAppSecret()).build());

        a_2.a();
        d.a(true, true);

        com.taobao.phenix.g.b.g().q();

        com.taobao.pexode.b.a(com.taobao.phenix.g.b.g().o().a());
        com.taobao.pexode.b.a(application);
        com.taobao.phenix.compat.b.a(application, new MtopErrorClassifier(), 20);
        com.taobao.phenix.compat.c.a();
        // Computed once here and captured by the anonymous class, so a() keeps returning the value
        // found at startup.
        final boolean isSupportWebP = com.taobao.pexode.b.b(com.taobao.pexode.a.a.WEBP)
                && com.taobao.pexode.b.b(com.taobao.pexode.a.a.WEBP_A);
        com.taobao.tao.image.b.a(application, new com.taobao.tao.image.a() {
            @Override
            public String a(String url, String sizeParam, final String DEFAULT_PARAM) {
                return DEFAULT_PARAM;
            }

            @Override
            public boolean a() {
                return isSupportWebP;
            }

            @Override
            public boolean b() {
                NetworkUtils.NetworkType networkType = DeviceInfo.getNetworkType();

                // Re-read on every call; true only for 2G or no network.
                return NetworkUtils.NetworkType.NETWORK_2G == networkType || NetworkUtils.NetworkType.NETWORK_NO == networkType;
            }
        });
        com.taobao.tao.image.b.a().c();
        TUrlImageView.registerActivityCallback(application);
    }
}
