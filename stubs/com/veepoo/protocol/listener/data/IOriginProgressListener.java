package com.veepoo.protocol.listener.data;

/** Stand-in for the watch SDK's IOriginProgressListener, written from this module's calls: hears the progress of a health (origin) data read. */
public interface IOriginProgressListener {
    void onReadOriginProgress(float progress);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginComplete();
}
