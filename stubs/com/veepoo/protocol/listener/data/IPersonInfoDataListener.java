package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.enums.EOprateStauts;

/** Stand-in for the watch SDK's IPersonInfoDataListener, written from this module's calls: hears whether syncing the wearer's personal info succeeded. */
public interface IPersonInfoDataListener {
    void OnPersoninfoDataChange(EOprateStauts eOprateStauts);
}
