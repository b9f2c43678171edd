package com.prilenia.xianyu.retrofit;

/**
 * A refusal from the server: its code and message.
 */
public class ResultException extends RuntimeException {
    private final int errCode;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
