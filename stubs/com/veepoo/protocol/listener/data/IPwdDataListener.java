package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.PwdData;

/** Stand-in for the watch SDK's IPwdDataListener, written from this module's calls: hears the answer to a password check or change. */
public interface IPwdDataListener {
    void onPwdDataChange(PwdData pwdData);
}
