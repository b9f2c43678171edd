package com.prilenia.xianyu.bean;

import java.util.Map;

/**
 * The map Alipay's AuthTask.authV2 answers. result is a query string such as
 * "success=true&auth_code=A1&result_code=200", and getAuthCode reads auth_code from it.
 */
public class AuthAlipayBean {
    private String resultStatus;
    private String result;
    private String authCode;

    public AuthAlipayBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("auth_code=")) {
                    authCode = pair.substring("auth_code=".length());
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getAuthCode() {
        return authCode;
    }
}
