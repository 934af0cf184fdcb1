/*
 * Keeps one lazily created, shared pair of maps from a billing-point index string to an LCCode (a
 * price in fen, per the class doc) and to a product name. PluginFactory.getPayParams clears the
 * pair and fills it, and the pay side reads from it.
 */
package com.ym.sdk.plugins;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付参数: 计费点序号对应的LCCode(价格, 单位分)和商品名
 */
public class PayParams {
    private static PayParams instance;
    private Map<String, String> lcCodes = new HashMap<String, String>();
    private Map<String, String> productNames = new HashMap<String, String>();

    public static PayParams getInstance() {
        if (instance == null) {
            instance = new PayParams();
        }
        return instance;
    }

    void clear() {
        lcCodes.clear();
        productNames.clear();
    }

    /**
     * Both maps are keyed alike, so putting an index again overwrites both values and the last
     * entry for that index wins.
     */
    void put(String index, String lcCode, String productName) {
        lcCodes.put(index, lcCode);
        productNames.put(index, productName);
    }

    /**
     * Gives null for an index that was never put, or for any index after clear.
     */
    public String getLCCode(String index) {
        return lcCodes.get(index);
    }

    public String getProductName(String index) {
        return productNames.get(index);
    }
}
