/*
 * Holds one plugin's outcome: the plugin, whether it succeeded and a message. Setting success to
 * true overwrites the message with a fixed success text. The three-argument constructor keeps its
 * own message only because it sets the message after success.
 */
package com.alibaba.android.fh.aliha;

/**
 * 插件初始化结果
 */
public class PluginInitResult {
    private FHAliHAPlugin plugin;
    private boolean success;
    private String message;

    protected PluginInitResult(FHAliHAPlugin plugin, boolean success){
        this.setPlugin(plugin);
        this.setSuccess(success);
    }

    protected PluginInitResult(FHAliHAPlugin plugin, boolean success, String message){
        this.setPlugin(plugin);
        this.setSuccess(success);
        this.setMessage(message);
    }

    public void setPlugin(FHAliHAPlugin plugin) {
        this.plugin = plugin;
    }

    public void setSuccess(boolean success) {
        this.success = success;
        if (this.success){
            this.setMessage("初始化成功");
        }
    }

    public void setMessage(String msg){
        this.message = msg;
    }

}
