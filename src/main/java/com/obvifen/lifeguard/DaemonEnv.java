package com.obvifen.lifeguard;

import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.obvifen.lifeguard.service.WatchDogService;

/**
 * 保活环境：工作服务、守护服务的启动与停止，后台播放无声音频
 */
public class DaemonEnv {

    private static final String TAG = "lifeguard";
    public static final String EXTRA_STOP = "lifeguard_stop";
    public static final int JOB_ID = 10086;
    public static Class<? extends Service> mWorkServiceClass;
    private static AudioTrack sSilentTrack;

    /**
     * 启动服务
     *
     * @param stop 为 true 时让服务停止工作并退出
     */
    public static void startServiceSafely(Context context, Class<? extends Service> serviceClass, boolean stop) {
        if (serviceClass == null) return;
        try {
            context.startService(new Intent(context, serviceClass).putExtra(EXTRA_STOP, stop));
        } catch (Exception e) {
            Log.e(TAG, "startServiceSafely " + serviceClass.getSimpleName() + " failed: " + e);
        }
    }

    public static void stopAllServices(Context context) {
        stopPlayMusic(context);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) scheduler.cancel(JOB_ID);
        context.stopService(new Intent(context, WatchDogService.class));
        if (mWorkServiceClass != null) context.stopService(new Intent(context, mWorkServiceClass));
    }

    /**
     * 后台循环播放一段无声音频，降低进程被回收的概率
     */
    public static synchronized void startPlayMusic(Context context) {
        if (sSilentTrack != null) return;
        int sampleRate = 8000;
        short[] silence = new short[sampleRate];
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, silence.length * 2, AudioTrack.MODE_STATIC);
        track.write(silence, 0, silence.length);
        track.setLoopPoints(0, silence.length, -1);
        track.play();
        sSilentTrack = track;
    }

    public static synchronized void stopPlayMusic(Context context) {
        if (sSilentTrack == null) return;
        sSilentTrack.stop();
        sSilentTrack.release();
        sSilentTrack = null;
    }
}
