// Stand-in for the account SDK's click listener that goes on only with a network connection.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.util.ToastUtils;

public abstract class NetworkCheckOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            afterCheck(view);
        } else {
            ToastUtils.toast(view.getContext(), "No network connection", 0);
        }
    }

    public abstract void afterCheck(View view);
}
