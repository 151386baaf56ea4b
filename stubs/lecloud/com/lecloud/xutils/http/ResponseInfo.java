// Stand-in for the LeCloud SDK's bundled xUtils class ResponseInfo, written from the app's callers
// (YatiLookDetailActivity).
package com.lecloud.xutils.http;

/**
 * The outcome of a successful request; for a download, result is the saved file.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
