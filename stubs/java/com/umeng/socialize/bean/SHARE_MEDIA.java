// Stands in for umeng's SHARE_MEDIA (com.umeng.socialize): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
