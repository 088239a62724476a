/*
 * Receives the plugin failures collected during AliHA initialization.
 */
package com.alibaba.android.fh.aliha;

import java.util.List;

/**
 * 初始化 AliHA 的结果监听
 */
public interface InitResultListener {
    void onResult(List<PluginInitResult> resultList);
}
