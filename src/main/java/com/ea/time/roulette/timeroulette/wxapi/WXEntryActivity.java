/*
 * Receives WeChat SDK callbacks: on creation and on each new intent it hands the intent to the
 * SDK, which then calls onReq or onResp on this activity. onReq just closes the activity. onResp
 * shows a toast for any non-success error code, sends a login authorization code on to
 * MainActivity, and reports payment results to WXPayResult.listener. It then closes the activity,
 * so the screen only stays open while a callback is handled.
 */
package com.ea.time.roulette.timeroulette.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ea.time.roulette.timeroulette.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String logTag = "MicroMsg.WXEntryActivity";
    public static String appId = "YOUR_WECHAT_APP_ID";

    public IWXAPI api;

    public ActivityHandler handler;

    /**
     * The weak reference lets the activity be reclaimed even while messages are still queued on
     * this handler.
     */
    public static class ActivityHandler extends Handler{
        public final WeakReference<WXEntryActivity> activityRef;

        public ActivityHandler(WXEntryActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK handle must exist before handleIntent is called; registerApp links it to appId.
        api = WXAPIFactory.createWXAPI(this, appId, false);//微信初始化
        api.registerApp(appId);

        handler = new ActivityHandler(this);


        // If handleIntent throws, the trace is printed and no callback runs, so finish is not
        // reached.
        try{
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent makes later getIntent calls return this newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";

        switch (resp.errCode) {


            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "微信操作被拒绝";
                break;
            // Success leaves result empty, which suppresses the toast below.
            case BaseResp.ErrCode.ERR_OK:
                result = "";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "微信操作取消";
                break;
            default:
                result = "未知错误";
                break;
        }

        if(!result.isEmpty()) {
            Toast.makeText(WXEntryActivity.this, result + ", type=" + resp.getType(), Toast.LENGTH_SHORT).show();
        }

        if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH)//登陆回调的是微信给的授权CODE
        {
            // The cast holds only if responses of type COMMAND_SENDAUTH are SendAuth.Resp.
            SendAuth.Resp authResp = (SendAuth.Resp)resp;

            String code = authResp.code;

            Intent jump = new Intent(WXEntryActivity.this, MainActivity.class);
            jump.putExtra("wx_auth_code", code);
            // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and
            // delivers the code to it through onNewIntent instead of creating a new one.
            jump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(jump);
        }

        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){//支付
            // WXPayResult.listener must be set before a payment response arrives.
            WXPayResult.listener.onPayFinish(resp.errCode);
        }

        Log.d(logTag, "--->onPayFinish,errCode=" + resp.errCode);
        // Every response type ends here, so the activity never stays open after a response.
        finish();
    }
}
