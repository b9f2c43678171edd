/*
 * Holds one process-wide WeChat API handle. It is created and registered under the app id on the
 * first getInstance call, and the pay and auth requests are sent through it. Sending a request
 * only hands over to WeChat; the result comes back through separate callback activities.
 */
package com.prilenia.xianyu.utils;

import android.content.Context;

import com.prilenia.xianyu.MyConstants;
import com.prilenia.xianyu.bean.PayBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay and sign-in through the WeChat SDK. WeChat answers through the activities in wxapi.
 */
public class WxUtil {
    private static WxUtil instance;
    private final IWXAPI api;

    private WxUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context, MyConstants.WX_APP_ID, true);
        api.registerApp(MyConstants.WX_APP_ID);
    }

    /**
     * Synchronized so that two threads can't each create and register a handle.
     */
    public static synchronized WxUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton never keeps an Activity alive.
            instance = new WxUtil(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void wxPay(PayBean.PayData data) {
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        // This package value is fixed; every other field is copied unchanged from the PayBean
        // data.
        req.packageValue = "Sign=WXPay";
        req.sign = data.sign;
        api.sendReq(req);
    }

    public void wxAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // WeChat returns state unchanged in its response; the scope asks for the user's profile
        // information.
        req.scope = "snsapi_userinfo";
        req.state = "xianyu_auth";
        api.sendReq(req);
    }
}
