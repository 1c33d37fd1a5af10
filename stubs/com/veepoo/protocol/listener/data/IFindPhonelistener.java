package com.veepoo.protocol.listener.data;

/** Stand-in for the watch SDK's IFindPhonelistener, written from this module's calls: hears the watch asking for the phone. */
public interface IFindPhonelistener {
    void findPhone();
}
