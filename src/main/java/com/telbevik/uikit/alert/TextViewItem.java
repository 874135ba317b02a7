/*
 * Describes the text, styling and optional top image for one TextView, set through fluent setters
 * and applied in one step by fill. The self-referencing type parameter lets subclasses such as
 * NoStyleTextView return their own type from every setter. Several fields use 0 or
 * TEXTSTYLE_UNDEFINED to mean unset, which MCDialog's Builder replaces with defaults before fill
 * runs.
 */
package com.telbevik.uikit.alert;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextViewItem<Item extends TextViewItem<Item>> {
    /**
     * Sentinel outside the Typeface style constants 0 to 3; fill treats it as NORMAL, and the
     * dialog Builder turns it into BOLD for titles.
     */
    public static final int TEXTSTYLE_UNDEFINED = 255;

    @Retention(RetentionPolicy.SOURCE)

    @IntDef({Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC})
    public @interface Style {
    }

    int id = 0;
    CharSequence text;

    boolean isHtml;

    /**
     * ARGB color; 0 means unset for the dialog's color check.
     */
    int textColor;

    /**
     * Color resource id; when non-zero it overrides textColor during the dialog's color check.
     */
    int textColorRes;

    /**
     * Measured in textSizeUnit, scaled pixels by default; 0 or less lets the dialog Builder pick
     * 16 or 14.
     */
    int textSize;

    int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;

    int textStyle = TEXTSTYLE_UNDEFINED;


    int gravity = Gravity.CENTER;


    int backgroundColor = 0;

    /**
     * Drawable resource shown above the text; 0 means no image.
     */
    int image;

    /**
     * In dp; drawTop converts it to px.
     */
    int imageSize = 40;

    // 行间距的乘数，默认1
    float lineSpacingMultiplier = 1;

    // 行间距的加数，默认0，单位dp
    float lineSpacingExtra;

    MovementMethod movementMethod;

    /**
     * Empty or null text hides the view and skips every other setting. Otherwise all properties
     * are reapplied, so a reused TextView takes on this item's look entirely.
     */
    public void fill(TextView textView) {
        textView.setId(id);

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (isHtml) {
                // toString() is taken before parsing, so any spans already in a styled
                // CharSequence are dropped in HTML mode.
                textView.setText(Html.fromHtml(text.toString()));
            } else {
                textView.setText(text);
            }
            textView.setTextColor(textColor);
            textView.setTextSize(textSizeUnit, textSize);
            int style = textStyle == TextViewItem.TEXTSTYLE_UNDEFINED ? Typeface.NORMAL : textStyle;
            textView.setTypeface(Typeface.defaultFromStyle(style));
            textView.setGravity(gravity);
            textView.setMovementMethod(movementMethod);
            float scale = textView.getContext().getResources().getDisplayMetrics().density;
            // Extra spacing is stored in dp. At density 3, lineSpacingExtra 4 becomes 12 px added
            // to each line.
            textView.setLineSpacing(lineSpacingExtra * scale, lineSpacingMultiplier);
            fillBackground(textView);
            drawTop(textView);
        }

    }

    void fillBackground(TextView tv) {
        // The default 0 is transparent, so an item with no background set clears any background
        // color on the view.
        tv.setBackgroundColor(backgroundColor);
    }

    /**
     * Only acts when image is set. It pads top and bottom by 20 dp, sets left and right padding to
     * 0, and sizes the drawable explicitly, because setCompoundDrawables draws using the
     * drawable's bounds. At density 3, the default 40 dp becomes 120 px.
     */
    void drawTop(TextView tv) {
        if (image != 0) {
            int padding = Utils.dp2px(tv.getContext(), 20);
            int imageSize = Utils.dp2px(tv.getContext(), this.imageSize);
            tv.setPadding(0, padding, 0, padding);
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), image);
            if (drawable != null)
                drawable.setBounds(0, 0, imageSize, imageSize);
            tv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public Item lineSpacingExtra(float paddingDp){
        lineSpacingExtra = paddingDp;
        // The unchecked cast holds only when each subclass names itself as Item, as
        // NoStyleTextView does.
        return (Item) this;
    }
    public Item lineSpacingMultiplier(float paddingMultiplier){
        lineSpacingMultiplier = paddingMultiplier;
        return (Item) this;
    }


    public Item id(int id) {
        this.id = id;
        return (Item) this;
    }

    public Item text(CharSequence text) {
        this.text = text;
        return (Item) this;
    }

    public Item isHtml(boolean isHtml) {
        this.isHtml = isHtml;
        return (Item) this;
    }

    public Item textColor(int textColor) {
        this.textColor = textColor;
        return (Item) this;
    }

    public Item textColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
        return (Item) this;
    }


    /**
     * Interpreted in the unit set by textSizeUnit.
     */
    public Item textSize(int textSize) {
        this.textSize = textSize;
        return (Item) this;
    }

    public Item textSizeUnit(int textSizeUnit) {
        this.textSizeUnit = textSizeUnit;
        return (Item) this;
    }

    public Item gravity(int gravity) {
        this.gravity = gravity;
        return (Item) this;
    }

    public Item backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return (Item) this;
    }

    public Item textStyle(@Style int style) {
        this.textStyle = style;
        return (Item) this;
    }

    public Item image(@DrawableRes int imgId) {
        this.image = imgId;
        return (Item) this;
    }

    /**
     * Takes dp, not px.
     */
    public Item imageSize(int imageSizeDp) {
        this.imageSize = imageSizeDp;
        return (Item) this;
    }

    public Item movementMethod(MovementMethod movementMethod) {
        this.movementMethod = movementMethod;
        return (Item) this;
    }
}
