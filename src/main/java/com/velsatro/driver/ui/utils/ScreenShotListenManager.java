/*
 * Detects screenshots by watching the internal and external image collections of the media store
 * and inspecting the newest row after each change. handleChange accepts that row only if it was
 * added after this manager was created, at most ten seconds before the check, differs from the
 * last reported path, and has a lowercased path containing a screenshot keyword; then it calls the
 * listener. startListen registers both observers on the main looper and stopListen unregisters
 * them, so each start should be paired with a stop.
 */
package com.velsatro.driver.ui.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 监听系统截屏: 媒体库新增的、路径含截屏关键字的图片
 */
public class ScreenShotListenManager {

    /**
     * Matched as substrings of the lowercased path, so e.g. Screenshot_123.png matches through
     * screenshot.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"};
    /**
     * Rows older than this many seconds at check time are skipped, so changes to older images are
     * not reported.
     */
    private static final long MAX_DELAY_SECONDS = 10;

    private final Context context;
    /**
     * Seconds since the epoch, the same unit as DATE_ADDED, so the two compare directly.
     */
    private final long startTime;
    private OnScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    /**
     * One image can trigger several change notifications; remembering the path stops duplicate
     * callbacks.
     */
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        // Application context, so a long-lived manager does not hold an activity.
        this.context = context.getApplicationContext();
        this.startTime = System.currentTimeMillis() / 1000;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Callbacks run on the main thread, so the query in handleChange and the listener call run
        // there too.
        Handler handler = new Handler(Looper.getMainLooper());
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        // Descendant notifications are on, so changes to individual image rows also trigger the
        // observer.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    private void handleChange(Uri contentUri) {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        // Sorted newest first, so moveToFirst lands on the most recent image.
        try (Cursor cursor = context.getContentResolver().query(contentUri, columns, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            // An empty collection or a null cursor means nothing to report.
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(0);
            long dateAdded = cursor.getLong(1);
            // Example: created at 1000 s, image added at 1005 s, checked at 1012 s: 1005 ≥ 1000
            // and 1012 − 1005 = 7 ≤ 10, so it passes.
            if (path == null || path.equals(lastPath) || dateAdded < startTime
                    || System.currentTimeMillis() / 1000 - dateAdded > MAX_DELAY_SECONDS) {
                return;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    // Recorded only on a match, so other images never block a later report.
                    lastPath = path;
                    if (listener != null) listener.onShot(path);
                    return;
                }
            }
        } catch (Exception e) {
            // Query errors are printed and otherwise ignored, so one failing check does not stop
            // listening.
            e.printStackTrace();
        }
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri, Handler handler) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each observer passes its own collection Uri, so only that collection is queried.
            handleChange(contentUri);
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
