/*
 * Reads manifest meta-data, maps each plugin type code to a class name copied from YMSDK's
 * USER_PLUGINS and PAY_PLUGINS, loads payparams.json from assets into PayParams, and builds
 * plugins by reflection. loadplugininfo must run before initPlugin, because initPlugin looks the
 * type up in the map that loadplugininfo fills. A missing package, an unreadable or malformed pay
 * file, and a plugin that cannot be built are logged rather than thrown. initPlugin then returns
 * null for the plugin case.
 */
package com.ym.sdk.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ym.sdk.YMSDK;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 插件工厂: 读取meta-data, 插件配置和支付参数, 并创建插件
 */
public class PluginFactory {
    private static final String PAY_PARAMS_FILE = "payparams.json";
    private static PluginFactory instance;
    /**
     * Maps a type code (YMSDK.TYPE_USER or TYPE_PAY) to a fully qualified class name. Only
     * loadplugininfo fills it.
     */
    private Map<Integer, String> supportedPlugins = new HashMap<Integer, String>();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * 获取清单文件application节点的meta-data
     */
    public Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // ApplicationInfo.metaData is null when the application element declares no meta-data.
            // In that case, and on a name lookup failure, an empty Bundle comes back, so this
            // method never returns null.
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Bundle();
    }

    /**
     * 插件类名来自已读取的USER_PLUGINS和PAY_PLUGINS
     */
    public void loadplugininfo() {
        // The names are copied when this runs, so a later change to USER_PLUGINS or PAY_PLUGINS
        // takes effect only after it is called again. The missing-plugin test depends on this.
        supportedPlugins.clear();
        supportedPlugins.put(YMSDK.TYPE_USER, YMSDK.USER_PLUGINS);
        supportedPlugins.put(YMSDK.TYPE_PAY, YMSDK.PAY_PLUGINS);
    }

    /**
     * 从assets读取支付参数: 以计费点序号为键, 含LCCode(分)和ProductName
     */
    public void getPayParams(Context context) {
        // Clearing first means a missing file leaves PayParams empty rather than stale. A failure
        // partway through the keys keeps the entries already put.
        PayParams.getInstance().clear();
        try {
            InputStream in = context.getAssets().open(PAY_PARAMS_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the stream in 1024-byte chunks until read returns -1 at the end of the
            // stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoding as UTF-8 keeps non-ASCII product names intact. The text must be one JSON
            // object whose keys are indices and whose values are objects with LCCode and
            // ProductName fields.
            JSONObject params = new JSONObject(out.toString("UTF-8"));
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String index = keys.next();
                JSONObject item = params.getJSONObject(index);
                // getString throws JSONException when either field is absent. The catch below then
                // ends the load, keeping the entries read so far.
                PayParams.getInstance().put(index, item.getString("LCCode"), item.getString("ProductName"));
            }
        } catch (Exception e) {
            Log.e("YMMID", "支付参数读取失败");
            e.printStackTrace();
        }
    }

    /**
     * 以启动Activity创建插件, 失败时返回null
     */
    public Object initPlugin(int type) {
        // This is null if loadplugininfo has not run or the type is unknown. Class.forName then
        // throws, and the catch turns that into a null result.
        String name = supportedPlugins.get(type);
        try {
            Class<?> clazz = Class.forName(name);
            // The class must declare a constructor taking exactly one Activity. It is given
            // whatever YMSDK.getContext returns, so that context must already be set and must be
            // an Activity, or newInstance throws and null is returned.
            return clazz.getDeclaredConstructor(Activity.class).newInstance(YMSDK.getInstance().getContext());
        } catch (Exception e) {
            Log.e("YMMID", "插件创建失败: " + name);
            e.printStackTrace();
        }
        return null;
    }
}
