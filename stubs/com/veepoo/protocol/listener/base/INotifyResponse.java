package com.veepoo.protocol.listener.base;

/** Stand-in for the watch SDK's INotifyResponse, written from this module's calls: hears whether notifications were switched on after connecting. */
public interface INotifyResponse {
    void notifyState(int state);
}
