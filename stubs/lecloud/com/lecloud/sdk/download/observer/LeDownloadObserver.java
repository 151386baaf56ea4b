// Stand-in for the LeCloud SDK class LeDownloadObserver, written from the app's callers
// (DownloadPlayActivity).
package com.lecloud.sdk.download.observer;

import com.lecloud.sdk.download.info.LeDownloadInfo;

import java.util.LinkedHashMap;

/**
 * Told by DownloadCenter about each download's changes, on the main thread.
 */
public interface LeDownloadObserver {

    void onGetVideoInfoRate(LeDownloadInfo info, LinkedHashMap<String, String> rateMap);

    void onDownloadWait(LeDownloadInfo info);

    void onDownloadStop(LeDownloadInfo info);

    void onDownloadSuccess(LeDownloadInfo info);

    void onDownloadStart(LeDownloadInfo info);

    void onDownloadProgress(LeDownloadInfo info);

    void onDownloadInit(LeDownloadInfo info, String message);

    void onDownloadFailed(LeDownloadInfo info, String error);

    void onDownloadCancel(LeDownloadInfo info);
}
