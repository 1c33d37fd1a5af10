package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Stand-in for the watch SDK's FunctionSocailMsgData, written from this module's calls: the reminder switch of each
 * social app.
 */
public class FunctionSocailMsgData extends Model {
    private EFunctionStatus phone;
    private EFunctionStatus msg;
    private EFunctionStatus wechat;
    private EFunctionStatus qq;
    private EFunctionStatus facebook;
    private EFunctionStatus twitter;
    private EFunctionStatus whats;
    private EFunctionStatus sina;
    private EFunctionStatus flickr;
    private EFunctionStatus linkin;
    private EFunctionStatus line;
    private EFunctionStatus instagram;
    private EFunctionStatus snapchat;
    private EFunctionStatus skype;

    public EFunctionStatus getPhone() {
        return phone;
    }

    public EFunctionStatus getMsg() {
        return msg;
    }

    public EFunctionStatus getWechat() {
        return wechat;
    }

    public EFunctionStatus getQq() {
        return qq;
    }

    public EFunctionStatus getFacebook() {
        return facebook;
    }

    public EFunctionStatus getTwitter() {
        return twitter;
    }

    public EFunctionStatus getWhats() {
        return whats;
    }

    public EFunctionStatus getSina() {
        return sina;
    }

    public EFunctionStatus getFlickr() {
        return flickr;
    }

    public EFunctionStatus getLinkin() {
        return linkin;
    }

    public EFunctionStatus getLine() {
        return line;
    }

    public EFunctionStatus getInstagram() {
        return instagram;
    }

    public EFunctionStatus getSnapchat() {
        return snapchat;
    }

    public EFunctionStatus getSkype() {
        return skype;
    }

    public void setPhone(EFunctionStatus phone) {
        this.phone = phone;
    }

    public void setMsg(EFunctionStatus msg) {
        this.msg = msg;
    }

    public void setWechat(EFunctionStatus wechat) {
        this.wechat = wechat;
    }

    public void setQq(EFunctionStatus qq) {
        this.qq = qq;
    }

    public void setFacebook(EFunctionStatus facebook) {
        this.facebook = facebook;
    }

    public void setTwitter(EFunctionStatus twitter) {
        this.twitter = twitter;
    }

    public void setWhats(EFunctionStatus whats) {
        this.whats = whats;
    }

    public void setSina(EFunctionStatus sina) {
        this.sina = sina;
    }

    public void setFlickr(EFunctionStatus flickr) {
        this.flickr = flickr;
    }

    public void setLinkin(EFunctionStatus linkin) {
        this.linkin = linkin;
    }

    public void setLine(EFunctionStatus line) {
        this.line = line;
    }

    public void setInstagram(EFunctionStatus instagram) {
        this.instagram = instagram;
    }

    public void setSnapchat(EFunctionStatus snapchat) {
        this.snapchat = snapchat;
    }

    public void setSkype(EFunctionStatus skype) {
        this.skype = skype;
    }
}
