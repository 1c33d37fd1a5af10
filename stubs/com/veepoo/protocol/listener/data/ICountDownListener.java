package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.CountDownData;

/** Stand-in for the watch SDK's ICountDownListener, written from this module's calls: hears countdown snapshots and its end. */
public interface ICountDownListener {
    void OnCountDownDataChange(CountDownData countDownData);
}
