// Stand-in for the LeCloud SDK's bundled xUtils class HttpException, written from the app's callers
// (YatiLookDetailActivity).
package com.lecloud.xutils.exception;

/**
 * A failed HTTP request: an HTTP error status (as the exception code) or an I/O error (code 0).
 */
public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
