// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; written from its callers here. Sharing to WeChat: not rebuilt.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
