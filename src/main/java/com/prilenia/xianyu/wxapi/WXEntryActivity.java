/*
 * Receives WeChat's callback intents. onCreate and onNewIntent both pass the intent to the SDK
 * handle, which then calls onResp with the result. onResp stores the result on the app object and
 * finishes at once, so this activity shows nothing of its own.
 */
package com.prilenia.xianyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.xianyu.MyApp;
import com.prilenia.xianyu.MyConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this with a sign-in or share result. The result goes to MyApp.setResp, where the calling
 * screen reads it in onResume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyConstants.WX_APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest callback rather than the intent that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MyApp.getInstance().setResp(resp);
        finish();
    }
}
