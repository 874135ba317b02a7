/*
 * A TextView that replaces any typeface request with a bundled DIN font: the BOLD style maps to
 * DIN-Bold, every other style maps to DIN-Medium, and the Typeface passed in is ignored. Each call
 * loads a new Typeface from the app's assets, so a missing font file in assets fails at that call.
 */
package com.velsatro.driver.newui.delivery.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DinNumTextView extends AppCompatTextView {
  public DinNumTextView(Context context) {
    super(context);
  }
  public DinNumTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public DinNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setTypeface(Typeface tf, int style) {
    if (style == Typeface.BOLD) {
      super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Bold.otf"));
    } else { // regular
      super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Medium.otf"));
    }
  }
}
