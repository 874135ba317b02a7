/*
 * Crash screen whose behavior comes entirely from the launching intent, read through
 * CustomActivityOnCrash helpers. Its single button either restarts into the activity class the
 * intent names or just closes this screen. The error details text is shown only when the intent
 * asks for it, and is hidden otherwise. Back and menu keys are swallowed, so the button is the
 * only way out.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.utils.CustomActivityOnCrash;

public final class DefaultErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customactivityoncrash_default_error_activity);

        final TextView restartButton = (TextView) findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        // Null when the intent names no restart class; in that case the button keeps its layout
        // text and only finishes this screen.
        final Class<? extends Activity> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());
        if (restartActivityClass != null) {
            restartButton.setText("重启APP");
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(DefaultErrorActivity.this, restartActivityClass);
                    // The crash screen finishes before the restart activity starts, so it is not
                    // left in the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    DefaultErrorActivity.this.finish();
                    startActivity(intent);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //close the app
                    DefaultErrorActivity.this.finish();
                }
            });
        }

        final TextView stackTraceTextView = (TextView) findViewById(R.id.crash_content);
        // When details are off, the view is set to GONE rather than left empty, so it takes no
        // layout space.
        if (CustomActivityOnCrash.isShowErrorDetailsFromIntent(getIntent())) {
            stackTraceTextView.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent()));
        } else {
            stackTraceTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
