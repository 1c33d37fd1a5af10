package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

/**
 * Stand-in for the uni-app host's UniModule, written from this module's uses: the base of a
 * native module. The host sets both instance fields (to the same instance) after creating the
 * module and passes permission results on to it.
 */
public abstract class UniModule {
    public AbsSDKInstance mUniSDKInstance;
    public AbsSDKInstance mWXSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
