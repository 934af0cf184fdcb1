/*
 * Tests paying through the pay plugin. An index becomes a props item (id, price in yuan, title,
 * user data) sent to DKPlatform's pay center. The status code that comes back becomes a result
 * code for the game's listener, plus a toast for some codes. Each test starts the game and records
 * result codes. Because the pay status is static, it is set back to 3011 after each test.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duoku.platform.single.DKPlatform;
import com.qiyimao.UnityPlayerActivity;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.IYMSDKListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Pay for an item. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final List<Integer> results = new ArrayList<Integer>();

    @Before
    public void startGame() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        YMSDK.getInstance().setListenerCallback(new IYMSDKListener() {
            public void onResult(int code, String msg) {
                results.add(code);
            }
        });
    }

    @After
    public void unpaidAgain() {
        // Without this reset, a code set in one test would carry over to the next one.
        DKPlatform.setPayStatusCode(3011);
    }

    /**
     * After each pay, the pay center's log line is the newest DKLog entry.
     */
    private String lastPayCenterCall() {
        List<String> calls = DKLog.calls();
        return calls.get(calls.size() - 1);
    }

    @Test
    public void payReachesPayCenterAndGameGetsResult() {
        YMPay.getInstance().pay("1");
        // Index 1 gives props id 100 and price 5.5 (yuan, where PayParams holds fen). Indices 2
        // and 3 give ids 101 and 102, in line with the dksdk_propsid meta-data of 100.
        assertEquals("invokePayCenterActivity propsId=100 price=5.5 title=钻石礼包 userData=transparent status=3011",
                lastPayCenterCall());
        DKPlatform.setPayStatusCode(3010);
        YMPay.getInstance().pay("2");
        assertTrue(lastPayCenterCall().startsWith("invokePayCenterActivity propsId=101 price=0.5 title=新手礼包"));
        // Unpaid 3011 gives result 7 and success 3010 gives 6, in call order.
        assertEquals(List.of(7, 6), results);
    }

    @Test
    public void wholeYuanPriceHasNoDecimals() {
        YMPay.getInstance().pay("3");
        // The trailing space in the prefix proves a whole-yuan price prints as 10, with no decimal
        // part.
        assertTrue(lastPayCenterCall().startsWith("invokePayCenterActivity propsId=102 price=10 "));
    }

    @Test
    public void statusCodesGiveResultsAndToasts() {
        // Only 3010 gives success (6); each other code, including the unknown 4000, gives 7.
        int[] codes = {3010, 3011, 3012, 3013, 3014, 3015, 4000};
        int[] expected = {6, 7, 7, 7, 7, 7, 7};
        // A null entry means no toast is expected (3010, 3011 and 3014); that case is checked by
        // an unchanged toast count.
        String[] toasts = {null, null, "玩家取消支付", "购买出现异常", null, "用户透传数据不合法", "未知情况"};
        for (int i = 0; i < codes.length; i++) {
            int shown = ShadowToast.shownToastCount();
            DKPlatform.setPayStatusCode(codes[i]);
            YMPay.getInstance().pay("1");
            // Indexing results by i requires each pay to deliver exactly one result, in order.
            assertEquals("code " + codes[i], expected[i], (int) results.get(i));
            if (toasts[i] == null) {
                assertEquals("code " + codes[i], shown, ShadowToast.shownToastCount());
            } else {
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
