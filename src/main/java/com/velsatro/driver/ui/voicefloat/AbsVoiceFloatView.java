/*
 * Inflates the shared voice-broadcast float layout for an Activity, starts its looping Lottie
 * animation and sends background-button clicks to a VoiceFloatListener. Touch handling is left to
 * subclasses through initEvent. The constructor inflates, then runs initFloatView, which ends by
 * calling initEvent, so initEvent runs inside the superclass constructor before any subclass field
 * initializers. Subclasses therefore assign their listeners there rather than in field
 * declarations. Callers update the shown text and count with setMessage and setMsgCount.
 */
package com.velsatro.driver.ui.voicefloat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velsatro.driver.lib.ui.common.R;

public abstract class AbsVoiceFloatView {
    private static final String TAG = "AbsVoiceFloatView";

    public Activity mContext;
    public View floatView;
    public LottieAnimationView voiceAnimal;
    public TextView voiceCount;
    public TextView voiceText;
    public Button backgroundBtn;

    public GestureDetector mGestureDetector;
    public VoiceFloatListener floatListener;

    public AbsVoiceFloatView(Activity context) {
        mContext = context;
        // Inflating with a null root drops the XML root's layout attributes, so each subclass's
        // show method supplies its own layout params.
        floatView = LayoutInflater.from(mContext).inflate(R.layout.ui_common_floating_window_voice, null, false);
        initFloatView();
    }

    private void initFloatView() {
        floatView.setAlpha(0.95f);

        voiceAnimal =  floatView.findViewById(R.id.voiceAnimal);
        voiceCount = floatView.findViewById(R.id.voiceCount);
        voiceText = floatView.findViewById(R.id.voiceText);
        backgroundBtn = floatView.findViewById(R.id.backgroundBtn);

        voiceAnimal.setImageAssetsFolder("images");
        voiceAnimal.setAnimation("yinpin.json");
        voiceAnimal.loop(true);
        voiceAnimal.playAnimation();

        // floatListener is read at click time, so a listener set after construction still receives
        // clicks.
        backgroundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (floatListener != null) {
                    floatListener.backgroundPlay();
                }
            }
        });
        initEvent();
    }

    public abstract void initEvent();

    /**
     * 文字播报
     */
    public void setMessage(String msg) {
        // A null or empty message keeps whatever text was shown before.
        if (!TextUtils.isEmpty(msg)) {
            voiceText.setText(msg);
        }
    }

    /**
     * 设置播报数量
     */
    public void setMsgCount(int count) {
        // INVISIBLE keeps the badge's space in the layout, and the text is still formatted for
        // zero. For example, count 3 makes the badge visible and fills the resource string with
        // "3".
        if (count == 0) {
            voiceCount.setVisibility(View.INVISIBLE);
        } else {
            voiceCount.setVisibility(View.VISIBLE);
        }
        voiceCount.setText(String.format(mContext.getResources().getString(R.string.ui_common_voice_count), String.valueOf(count)));
    }

    public void setFloatListener(VoiceFloatListener floatListener) {
        this.floatListener = floatListener;
    }
}
