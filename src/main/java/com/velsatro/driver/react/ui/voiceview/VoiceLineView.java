/*
 * Draws three fading sine waves whose height follows the last volume set. setVolume only stores a
 * target. Each onDraw eases the drawn amplitude 20% toward that target and, while running, shifts
 * the phase and schedules the next frame 30 ms later. startVoiceAnim starts this loop and
 * stopVoiceAnim ends it.
 */
package com.velsatro.driver.react.ui.voiceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音输入时随音量起伏的波形
 */
public class VoiceLineView extends View {

    private static final int MAX_VOLUME = 30;
    private static final int LINE_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float amplitude;
    private float targetAmplitude;
    private float phase;
    private boolean running;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#0DAF52"));
    }

    /** 音量 0~30 */
    public void setVolume(int volume) {
        // The volume is clamped and then scaled to 0..1: 45 gives 1.0, 15 gives 0.5, and -3 gives
        // 0.
        targetAmplitude = Math.min(Math.max(volume, 0), MAX_VOLUME) / (float) MAX_VOLUME;
    }

    public void startVoiceAnim() {
        running = true;
        invalidate();
    }

    public void stopVoiceAnim() {
        running = false;
        targetAmplitude = 0;
        amplitude = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // The 0.05 floor keeps a small wave visible during silence. Going from 0 toward 0.5, the
        // first frame reaches 0.1.
        amplitude += (Math.max(targetAmplitude, 0.05f) - amplitude) * 0.2f;
        for (int line = 0; line < LINE_COUNT; line++) {
            // Each further line is 30% lower and 70 alpha fainter.
            float scale = amplitude * (1 - line * 0.3f) * centerY;
            paint.setAlpha(255 - line * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // The envelope is 0 at both edges, so every wave starts and ends on the centre
                // line.
                float attenuation = (float) Math.sin(Math.PI * x / width);
                float y = centerY + scale * attenuation * (float) Math.sin(2 * Math.PI * 1.5 * x / width + phase + line);
                if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
        if (running) {
            phase -= 0.3f;
            postInvalidateDelayed(30);
        }
    }
}
