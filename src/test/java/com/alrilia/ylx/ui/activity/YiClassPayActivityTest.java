/*
 * Tests YiClassPayActivity and its PayActivity subclass paying the order given under "doid". start
 * logs in, opens the screen and waits until either the amount shows or a toast appears. pay clicks
 * the pay button. charge waits for the payment request, runs Pingpp's PaymentActivity on it, feeds
 * that activity's result back and returns the charge JSON. seed reads and edits entries of the
 * server's users and orders lists, so tests can check or change balance and order status.
 */
package com.alrilia.ylx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alrilia.ylx.AppTest;
import com.alrilia.ylx.R;
import com.google.gson.JsonObject;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class YiClassPayActivityTest extends AppTest {
    private static JsonObject seed(String list, int i) {
        return server.state().getAsJsonArray(list).get(i).getAsJsonObject();
    }

    private static YiClassPayActivity start(Class<? extends YiClassPayActivity> type, String doid) throws Exception {
        loginUser();
        final YiClassPayActivity a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("doid", doid)).setup().get();
        // Waiting for either condition lets start return both for orders that load and for ones
        // that fail, such as D9.
        waitUntil(() -> a.payZje.length() > 0 || ShadowToast.shownToastCount() > 0);
        return a;
    }

    private static void pay(Activity a) {
        click(a.findViewById(R.id.pay_enter));
    }

    /** Waits for the charge, runs the payment stand-in on it and hands its answer back. */
    private static String charge(Activity a) throws Exception {
        final ShadowActivity shadow = shadowOf(a);
        // The charge is requested asynchronously, so the test polls for a queued start-for-result,
        // which must carry Pingpp's payment request code.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        Activity payment = Robolectric.buildActivity(Pingpp.PaymentActivity.class, started.intent).setup().get();
        // receiveResult hands the payment activity's result code and intent to the pay screen as
        // its activity result.
        shadow.receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return started.intent.getStringExtra("charge");
    }

    @Test
    public void balanceCoversTheOrderPaysByBalanceThenOpensMain() throws Exception {
        YiClassPayActivity a = start(YiClassPayActivity.class, "D2");
        // Order D2 costs 50.00, the user holds 200.00 and two coupons are available.
        assertEquals("玄机大师\n订单编号：D2\n订单名称：易学堂·入门\n订单金额：50.00元\n可用优惠券数量 :2张\n余额：200.00元\n",
                texts(a.findViewById(R.id.nickName)) + texts(a.payDdh) + texts(a.payDDName) + texts(a.payZje)
                        + texts(a.payUseYhqTv) + texts(a.payUseYeSelectText));
        // The balance option toggles: after the first tap no method is chosen and paying toasts,
        // and the second tap selects balance again.
        click(a.findViewById(R.id.pay_use_ye_layout));
        pay(a);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.pay_use_ye_layout));
        pay(a);
        waitUntil(() -> texts(a.findViewById(android.R.id.content)).contains("支付成功!"));
        // 200.00 minus 50.00 leaves 150.00, and the order is marked paid.
        assertEquals("paid 150.00", seed("orders", 1).get("Status").getAsString() + " " + seed("users", 0).get("Balance").getAsString());
        // Advancing the looper by five seconds runs the delayed start of MainActivity with
        // open_type 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(9, main.getIntExtra("open_type", 0));
    }

    @Test
    public void shortBalanceNeedsWechatOrAlipayWhichChargesTheRest() throws Exception {
        YiClassPayActivity a = start(YiClassPayActivity.class, "D3");
        // D3 costs more than the balance, so balance alone is refused with a toast asking for
        // WeChat or Alipay to cover the difference.
        pay(a);
        assertEquals("余额不够支付,请添加支付宝或者微信支付补齐差价", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.pay_use_wx_layout));
        pay(a);
        String charge = charge(a);
        // D3 is 300.00 against a 200.00 balance, so WeChat is charged the remaining 100.00,
        // written in hundredths as 10000.
        assertTrue(charge, charge.contains("\"channel\":\"wx\"") && charge.contains("\"amount\":10000"));
        waitForToast("支付插件未安装");
        click(a.findViewById(R.id.pay_use_zfb_layout));
        pay(a);
        charge = charge(a);
        assertTrue(charge, charge.contains("\"channel\":\"alipay\""));
        // Marking D3 paid in the server state makes the next attempt fail with the failure toast.
        seed("orders", 2).addProperty("Status", "paid");
        pay(a);
        waitForToast("交易失败！");
    }

    @Test
    public void noBalanceNoMethodToastsThenWechatChargesTheWholeAmount() throws Exception {
        seed("users", 0).addProperty("Balance", "0.00");
        YiClassPayActivity a = start(YiClassPayActivity.class, "D3");
        click(a.findViewById(R.id.pay_use_ye_layout));
        pay(a);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.pay_use_wx_layout));
        pay(a);
        String charge = charge(a);
        // With the balance zeroed before start, tapping the balance option still leaves no method,
        // and WeChat is charged the full 300.00, written as 30000.
        assertTrue(charge, charge.contains("\"amount\":30000"));
    }

    @Test
    public void serverRefusalsToast() throws Exception {
        // D1 is already paid, so paying it toasts the server's refusal. reset clears the recorded
        // toasts so the D9 checks see only new ones.
        YiClassPayActivity a = start(PayActivity.class, "D1");
        pay(a);
        waitForToast("订单已支付");
        ShadowToast.reset();
        a = start(PayActivity.class, "D9");
        // D9 does not exist: loading it toasts, and paying after that toasts a data error.
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        pay(a);
        assertEquals("获取数据异常", ShadowToast.getTextOfLatestToast());
    }
}
