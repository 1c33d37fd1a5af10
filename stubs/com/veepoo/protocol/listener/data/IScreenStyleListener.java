package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.ScreenStyleData;

/** Stand-in for the watch SDK's IScreenStyleListener, written from this module's calls: hears the screen style (watch face) setting. */
public interface IScreenStyleListener {
    void onScreenStyleDataChange(ScreenStyleData screenStyleData);
}
