/*
 * Tests WXEntryActivity, the activity that receives WeChat responses, by creating it with no
 * Intent and calling its callbacks directly. A login response must reach MainActivity as an Intent
 * that brings the existing activity back to the top. A payment response goes through WXPayResult's
 * listener, other failures show a toast, and every response or request finishes the activity. A
 * launched MainActivity with listen() on the wechat channel plays the Dart side, so each test
 * checks what Dart would receive.
 */
package com.ea.time.roulette.timeroulette.wxapi;

import static com.ea.time.roulette.timeroulette.MainActivityTest.listen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ea.time.roulette.timeroulette.MainActivity;
import com.ea.time.roulette.timeroulette.MainActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    static final String CHANNEL = "plugins.flutter.io/wechat";

    WXEntryActivity startFromWeChat() {
        // No Intent is given; the tests drive onResp and onReq directly rather than through the
        // WeChat API.
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    @Test
    public void loginCodeReachesDartSide() {
        ActivityController<MainActivity> main = MainActivityTest.launch();
        List<MethodCall> calls = listen(main.get().getFlutterEngine(), CHANNEL);
        WXEntryActivity entry = startFromWeChat();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        entry.onResp(resp);

        // A successful login does not send on the channel itself. It starts MainActivity with
        // CLEAR_TOP and SINGLE_TOP so the running instance gets onNewIntent, then finishes and
        // shows no toast.
        Intent jump = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, jump.getFlags());
        assertTrue(entry.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        // Robolectric only records started Intents, so the test delivers this one to the running
        // MainActivity by hand.
        main.newIntent(jump);
        assertEquals("wx_auth_code", calls.get(0).method);
        assertEquals("auth-code-1", calls.get(0).arguments);
    }

    @Test
    public void payResultReachesDartSide() {
        List<MethodCall> calls = listen(MainActivityTest.launch().get().getFlutterEngine(), CHANNEL);
        PayResp resp = new PayResp();
        // ERR_COMM is a failure, yet it is still forwarded as onPayFinish with the raw code.
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        startFromWeChat().onResp(resp);
        assertEquals("onPayFinish", calls.get(0).method);
        assertEquals(BaseResp.ErrCode.ERR_COMM, calls.get(0).arguments);
    }

    @Test
    public void failuresToastTheirText() {
        // Codes and expected texts are paired by index.
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT,
                BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] texts = {"微信操作被拒绝", "不支持错误", "微信操作取消", "未知错误"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            // A fresh activity for each code, since every response finishes the activity that got
            // it.
            WXEntryActivity entry = startFromWeChat();
            entry.onResp(resp);
            // The toast appends the response type, and SendMessageToWX.Resp reports type 2.
            assertEquals(texts[i] + ", type=2", ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void requestClosesActivity() {
        WXEntryActivity entry = startFromWeChat();
        // A request from WeChat also ends the activity.
        entry.onReq(new SendAuth.Req());
        assertTrue(entry.isFinishing());
    }
}
