package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.enums.ECameraStatus;

/** Stand-in for the watch SDK's ICameraDataListener, written from this module's calls: hears the camera (remote shutter) mode state. */
public interface ICameraDataListener {
    void OnCameraDataChange(ECameraStatus eCameraStatus);
}
