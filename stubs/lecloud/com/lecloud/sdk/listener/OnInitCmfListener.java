// Stand-in for the LeCloud SDK class OnInitCmfListener, written from the app's callers
// (SysApplication, InstantSDKService).
package com.lecloud.sdk.listener;

/**
 * Told by LeCloudPlayerConfig.init how the player core and the local CDE start went.
 */
public interface OnInitCmfListener {

    void onCmfCoreInitSuccess();

    void onCmfCoreInitFail();

    void onCdeStartSuccess();

    void onCdeStartFail();

    void onCmfDisconnected();
}
