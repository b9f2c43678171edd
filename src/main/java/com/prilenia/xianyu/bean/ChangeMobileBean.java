/*
 * Carries only a result code and message, with no data payload, and its own serialVersionUID.
 */
package com.prilenia.xianyu.bean;

import java.io.Serializable;

public class ChangeMobileBean implements Serializable {
    private static final long serialVersionUID = 3417124253705167474L;
    public int code;
    public String msg;
}
