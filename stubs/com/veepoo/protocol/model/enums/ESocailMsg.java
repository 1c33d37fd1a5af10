package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's ESocailMsg (spelling kept), written from this module's calls: the app or channel a
 * message notice comes from.
 */
public enum ESocailMsg {
    PHONE,
    SMS,
    WECHAT,
    QQ,
    FACEBOOK,
    TWITTER,
    SKYPE,
    WHATS,
    LINKIN,
    INSTAGRAM,
    LINE,
    MESSENGER,
    GMAIL,
    SINA,
    SNAPCHAT,
    TELEGRAM,
    DINGDING,
    FLICKR,
    TIKTOK,
    CONNECTED2_ME,
    WXWORK,
    OTHER
}
