package com.prilenia.xianyu.wxapi;

/**
 * WeChat opens this with the payment result; it is handed on as WXEntryActivity does.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
