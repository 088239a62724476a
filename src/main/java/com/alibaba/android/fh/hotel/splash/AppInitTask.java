/*
 * Runs start-up work on an AsyncTask background thread. It passes the logged-in user id to
 * analytics and AliHaInitializer, initialises the image AppBootstrap with the application, calls
 * one more component with it, and then registers the socket.
 */
package com.alibaba.android.fh.hotel.splash;

import android.app.Application;
import android.os.AsyncTask;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.hotel.socket.SocketRegister;
import com.alibaba.android.fh.login.AccountLoginProvider;
import com.taobao.alivfsadapter.a_2;

public class AppInitTask extends AsyncTask<Void, Void, Void> {

    private Application application;

    public AppInitTask(Application application) {
        this.application = application;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        initInBackground();

        // The task returns no result; it runs only for its side effects.
        return null;
    }

    private void initInBackground() {

        com.alibaba.android.fh.network.AnalyticsHelper.updateUserAccount2(null, AccountLoginProvider.getUserId());
        AliHaInitializer.setUserNick(AccountLoginProvider.getUserId());

        com.alibaba.android.fh.image.AppBootstrap.init(application);

        a_2.a().a(application);

        new SocketRegister().register();
    }

}
