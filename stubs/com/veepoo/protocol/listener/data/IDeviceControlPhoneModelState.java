package com.veepoo.protocol.listener.data;

/** Stand-in for the watch SDK's IDeviceControlPhoneModelState, written from this module's calls: hears what the wearer does on the watch (calls, music keys, knocks, sos, PTT mode). */
public interface IDeviceControlPhoneModelState {
    void rejectPhone();
    void cliencePhone();
    void voiceUp();
    void voiceDown();
    void knocknotify(int type);
    void sos();
    void nextMusic();
    void previousMusic();
    void pauseMusic();
    void pauseAndPlayMusic();
    void playMusic();
    void oprateMusicFail();
    void oprateMusicSuccess();
    void inPttModel();
    void outPttModel();
}
