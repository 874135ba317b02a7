// Stand-in for iFlytek MSC's SpeechError.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int mErrorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
