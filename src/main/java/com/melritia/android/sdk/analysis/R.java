package com.melritia.android.sdk.analysis;

public final class R {
    private R() {
    }
}
