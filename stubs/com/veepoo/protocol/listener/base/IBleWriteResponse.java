package com.veepoo.protocol.listener.base;

/** Stand-in for the watch SDK's IBleWriteResponse, written from this module's calls: hears the status code of each command written to the watch. */
public interface IBleWriteResponse {
    void onResponse(int code);
}
