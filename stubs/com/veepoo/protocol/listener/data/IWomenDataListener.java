package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.WomenData;

/** Stand-in for the watch SDK's IWomenDataListener, written from this module's calls: hears the women's health setting. */
public interface IWomenDataListener {
    void onWomenDataChange(WomenData womenData);
}
