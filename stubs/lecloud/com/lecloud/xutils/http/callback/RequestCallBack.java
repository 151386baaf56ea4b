// Stand-in for the LeCloud SDK's bundled xUtils class RequestCallBack, written from the app's
// callers (YatiLookDetailActivity).
package com.lecloud.xutils.http.callback;

import com.lecloud.xutils.exception.HttpException;
import com.lecloud.xutils.http.ResponseInfo;

/**
 * Callbacks of a request, called on the main thread.
 */
public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);

    /**
     * Bytes done so far; total is -1 when the server sends no length.
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
