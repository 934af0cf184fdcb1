/*
 * Wraps the user plugin that PluginFactory creates in one shared instance. exit does nothing and
 * isSupport answers false while the plugin is null, as when its class could not be found.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IUser;

/**
 * 用户插件代理
 */
public class YMUser {
    private static YMUser instance;
    private IUser userPlugin;

    public static YMUser getInstance() {
        if (instance == null) {
            instance = new YMUser();
        }
        return instance;
    }

    public void init() {
        // Calling init again replaces the plugin with a newly created one, or with null if
        // creation fails.
        userPlugin = (IUser) PluginFactory.getInstance().initPlugin(YMSDK.TYPE_USER);
    }

    public void exit() {
        if (userPlugin != null) {
            userPlugin.exit();
        }
    }

    public boolean isSupport(String method) {
        return userPlugin != null && userPlugin.isSupportMethod(method);
    }
}
