/*
 * Replaces a host view's content with inflated error, empty or loading placeholder layouts through
 * an IVaryViewHelper, and separately manages one static full-window loading dialog. Each
 * placeholder method inflates a layout through the helper and fills its texts and icon, using
 * resource defaults when arguments are empty. Some methods register a one-shot layout listener
 * that positions the content block, and most wrap the caller's click listener so
 * helper.restoreView() runs first. Each then hands the layout to helper.showLayout. The dialog
 * field is shared by every instance; the show methods reuse a dialog that is already showing, and
 * the dismiss listener clears the field.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.uikit.R;
import com.telbevik.uikit.loading.LoadData_changeView_Dialog;

public class VaryViewHelperController {
	/**
	 * Every instance method delegates inflating, showing and restoring to this helper; it is only
	 * assigned in the constructors.
	 */
	private IVaryViewHelper helper;

	/**
	 * Convenience constructor that wraps the given view in a VaryViewHelper.
	 */
	public VaryViewHelperController(View view) {
		this(new VaryViewHelper(view));
	}

	public VaryViewHelperController(IVaryViewHelper helper) {
		this.helper = helper;
	}


	/**
	 * Shows the error layout with the default error text and button label. When onClickListener is
	 * null, no click handler is set on the button here.
	 */
	public void showError(final View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.message);
		TextView message = (TextView) layout.findViewById(R.id.message_info);
		Button btnReload = (Button) layout.findViewById(R.id.btnReload);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		message.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
		btnReload.setText(helper.getContext().getResources().getString(R.string.common_btn));

		if (null != onClickListener) {
			// Wrapping the caller's listener makes restoreView() run before the caller's onClick,
			// so the caller's code runs after the placeholder has been handed back.
			btnReload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (helper != null) {
						helper.restoreView();
				    }
					onClickListener.onClick(v);
				}
			});
		}

		helper.showLayout(layout);
	}

	/**
	 * Same as the single-argument error view, plus a top margin on the content block taken as raw
	 * pixels.
	 */
	public void showError(int marginTop,final View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.message);
		TextView message = (TextView) layout.findViewById(R.id.message_info);
		Button btnReload = (Button) layout.findViewById(R.id.btnReload);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		message.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
		btnReload.setText(helper.getContext().getResources().getString(R.string.common_btn));

		// A margin of 0 or less leaves the params from the layout file untouched.
		if(marginTop > 0){
			// Fresh params replace whatever the layout file set on this block, such as its width,
			// height, weight or gravity, with MATCH_PARENT by WRAP_CONTENT.
			LinearLayout.LayoutParams layoutParams =
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, marginTop, 0, 0);
			lly.setLayoutParams(layoutParams);
		}

		if (null != onClickListener) {
			btnReload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (helper != null) {
						helper.restoreView();
					}
					onClickListener.onClick(v);
				}
			});
		}

		helper.showLayout(layout);
	}

	/**
	 * Error view with custom text and button label; a null or empty msg or btnMsg falls back to
	 * the resource strings. marginTop is a ratio in tenths of the error container's height, not
	 * pixels.
	 */
	public void showError(String msg,String btnMsg, float marginTop, final View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.message);
		TextView message = (TextView) layout.findViewById(R.id.message_info);
		Button btnReload = (Button) layout.findViewById(R.id.btnReload);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);
		if(!TextUtils.isEmpty(msg)){
			message.setText(msg);
		}
		else message.setText(helper.getContext().getResources().getString(R.string.common_error_msg));

		if(!TextUtils.isEmpty(btnMsg)){
			btnReload.setText(btnMsg);
		}
		else btnReload.setText(helper.getContext().getResources().getString(R.string.common_btn));

		// Any ratio of 0 or below becomes 4.0, which places the block's centre at four tenths of
		// the container height.
		final float finalMarginTop = marginTop<=0?4.0f:marginTop;
		// Heights are not known until the view has been laid out, so the margin is computed on the
		// first global layout pass rather than here.
		lly.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself first, so the relayout triggered by
						// setLayoutParams below does not run the calculation again.
						lly.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						// getHeight() is an int, so dividing by 10 truncates before the ratio is
						// applied. Example: container 1009 px, ratio 4.0, block 200 px gives 100 *
						// 4.0 - 100 = 300 px. A block taller than twice the target gives a
						// negative margin, which is passed on unchanged.
						int marginTop = (int) (layoutError.getHeight() / 10 *finalMarginTop - lly.getHeight()/2);
						LinearLayout.LayoutParams layoutParams =
								new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(0, marginTop, 0, 0);
						lly.setLayoutParams(layoutParams);

					}
				});

		if (null != onClickListener) {
			btnReload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (helper != null) {
						helper.restoreView();
					}
					onClickListener.onClick(v);
				}
			});
		}

		helper.showLayout(layout);
	}

	/**
	 * Error view with an icon, ratio-based positioning and a background colour. An imgid of 0
	 * keeps the icon from the layout file.
	 */
	public void showErrorIcon(int imgid, String msg, String btnMsg, float marginMotifyRatio, int backgroundColor, final View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.message);
		ImageView icon = (ImageView) layout.findViewById(R.id.message_icon);
		TextView message = (TextView) layout.findViewById(R.id.message_info);
		Button btnReload = (Button) layout.findViewById(R.id.btnReload);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);

		if (imgid != 0) icon.setImageResource(imgid);

		if (!TextUtils.isEmpty(msg))
			message.setText(msg);
		else
			message.setText(helper.getContext().getResources().getString(R.string.common_error_msg));

		if (!TextUtils.isEmpty(btnMsg))
			btnReload.setText(btnMsg);
		else
			btnReload.setText(helper.getContext().getResources().getString(R.string.common_btn));

		// Same default and one-shot centring calculation as the ratio-based showError above, with
		// the same integer truncation of the container height.
		final float finalMarginTop = marginMotifyRatio <= 0 ? 4.0f : marginMotifyRatio;
		lly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						lly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						int marginMotify = (int) (layoutError.getHeight() / 10 * finalMarginTop - lly.getHeight() / 2);
						LinearLayout.LayoutParams layoutParams =
								new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(0, marginMotify, 0, 0);
						lly.setLayoutParams(layoutParams);

					}
				});

		// A colour of 0 is treated as "keep the layout's background", so fully transparent black
		// cannot be applied through this argument.
		if (backgroundColor != 0) layoutError.setBackgroundColor(backgroundColor);

		if (null != onClickListener) {
			btnReload.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (helper != null) {
						helper.restoreView();
					}
					onClickListener.onClick(v);
				}
			});
		}

		helper.showLayout(layout);
	}
	/**
	 * Shows the empty layout with the default empty message only. It sets no icon, no positioning
	 * and no click handling.
	 */
	public void showEmpty() {

		View layout = helper.inflate(R.layout.message_empty);
		final ImageView imgEmpty = (ImageView) layout.findViewById(R.id.imgEmpty);
		final TextView message = (TextView) layout.findViewById(R.id.message_info);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);

		message.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));

		helper.showLayout(layout);
	}

	/**
	 * Empty view with an optional icon and message; an imgid of 0 or an empty msg keeps the
	 * defaults. No vertical positioning is applied.
	 */
	public void showEmpty(int imgid, String msg) {
		View layout = helper.inflate(R.layout.message_empty);
		final ImageView imgEmpty = (ImageView) layout.findViewById(R.id.imgEmpty);
		final TextView message = (TextView) layout.findViewById(R.id.message_info);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);

		if(imgid != 0)imgEmpty.setImageResource(imgid);

		if(!TextUtils.isEmpty(msg))
			message.setText(msg);
		else
			message.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));

		helper.showLayout(layout);
	}

	/**
	 * Empty view positioned by a ratio of the container height, computed after layout exactly as
	 * in the ratio-based showError.
	 */
	public void showEmpty(int imgid, String msg, float marginMotifyRatio) {
		View layout = helper.inflate(R.layout.message_empty);
		final ImageView imgEmpty = (ImageView) layout.findViewById(R.id.imgEmpty);
		final TextView message = (TextView) layout.findViewById(R.id.message_info);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);

		if(imgid != 0)imgEmpty.setImageResource(imgid);

		if(!TextUtils.isEmpty(msg))
			message.setText(msg);
		else
			message.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));

		final float finalMarginTop = marginMotifyRatio <= 0 ? 4.0f : marginMotifyRatio;
		lly.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						lly.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int marginMotify = (int) (layoutError.getHeight() / 10 *finalMarginTop - lly.getHeight()/2);
						LinearLayout.LayoutParams layoutParams =
								new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(0, marginMotify, 0, 0);
						lly.setLayoutParams(layoutParams);

					}
				});


		helper.showLayout(layout);
	}

	/**
	 * Adds an optional background colour to the positioned empty view; 0 means keep the layout's
	 * background.
	 */
	public void showEmpty(int imgid, String msg, float marginMotifyRatio, int backgroundColor) {
		View layout = helper.inflate(R.layout.message_empty);
		final ImageView imgEmpty = (ImageView) layout.findViewById(R.id.imgEmpty);
		final TextView message = (TextView) layout.findViewById(R.id.message_info);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);

		if(imgid != 0)imgEmpty.setImageResource(imgid);

		if(!TextUtils.isEmpty(msg))
			message.setText(msg);
		else
			message.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));

		final float finalMarginTop = marginMotifyRatio <= 0 ? 4.0f : marginMotifyRatio;
		lly.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						lly.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int marginMotify = (int) (layoutError.getHeight() / 10 *finalMarginTop - lly.getHeight()/2);
						LinearLayout.LayoutParams layoutParams =
								new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(0, marginMotify, 0, 0);
						lly.setLayoutParams(layoutParams);

					}
				});

		if(backgroundColor != 0)layoutError.setBackgroundColor(backgroundColor);
		helper.showLayout(layout);
	}
	/**
	 * Positioned empty view whose whole layout, rather than a button, becomes clickable when a
	 * listener is given.
	 */
	public void showEmpty(int imgid, String msg, float marginMotifyRatio, int backgroundColor,final View.OnClickListener onClickListener) {
		View layout = helper.inflate(R.layout.message_empty);
		final ImageView imgEmpty = (ImageView) layout.findViewById(R.id.imgEmpty);
		final TextView message = (TextView) layout.findViewById(R.id.message_info);
		final LinearLayout lly = (LinearLayout) layout.findViewById(R.id.lly);
		final LinearLayout layoutError = (LinearLayout) layout.findViewById(R.id.layoutError);

		if(imgid != 0)imgEmpty.setImageResource(imgid);

		if(!TextUtils.isEmpty(msg))
			message.setText(msg);
		else
			message.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));

		final float finalMarginTop = marginMotifyRatio <= 0 ? 4.0f : marginMotifyRatio;
		lly.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						lly.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int marginMotify = (int) (layoutError.getHeight() / 10 *finalMarginTop - lly.getHeight()/2);
						LinearLayout.LayoutParams layoutParams =
								new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(0, marginMotify, 0, 0);
						lly.setLayoutParams(layoutParams);

					}
				});

		if(backgroundColor != 0)layoutError.setBackgroundColor(backgroundColor);

		if (null != onClickListener) {
			// The listener is set on the root of the inflated layout, so a tap anywhere on the
			// placeholder calls restoreView() and then the caller's onClick.
			layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (helper != null) {
						helper.restoreView();
					}
					onClickListener.onClick(v);
				}
			});
		}
		helper.showLayout(layout);
	}
	/**
	 * Shows the loading layout with a message; a null or empty message uses the common loading
	 * string resource.
	 */
	public void showMsgLoading(String loadingMsg) {
		View layout = helper.inflate(R.layout.loading_msg);
		TextView message = (TextView) layout.findViewById(R.id.loading_msg);
		if(!TextUtils.isEmpty(loadingMsg))
			message.setText(loadingMsg);
		else message.setText(R.string.common_loading_message);

		helper.showLayout(layout);
	}

	/**
	 * Shows the loading layout that has no message text.
	 */
	public void showNoMsgLoading() {
		View layout = helper.inflate(R.layout.loading_no_msg);
		helper.showLayout(layout);
	}


	/**
	 * Calls restoreView() on the helper when it is set; the placeholder methods do the same from
	 * their click wrappers.
	 */
	public void hideViewLoading(){
		if (helper != null) {
			helper.restoreView();
		}
	}

	/**
	 * Static, so a single dialog reference is shared across every controller and every Context
	 * that calls the show methods below.
	 */
	public static LoadData_changeView_Dialog loadingViewDialog;
	/**
	 * The identity check makes the dismissal of an older dialog leave the field alone when a newer
	 * dialog has already been stored there.
	 */
	private static final DialogInterface.OnDismissListener clearLoadingViewDialog = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			if (loadingViewDialog == dialog) {
				loadingViewDialog = null;
			}
		}
	};
	/**
	 * Builds a new dialog only when none is stored or the stored one is not showing. A dialog that
	 * is already showing is reused, and then only its cancelable flag is updated, not its
	 * touch-outside setting. This variant lets a touch outside the dialog cancel it.
	 */
	public static void showWindowDisTransparencyLoading(Context context){
		if(loadingViewDialog == null || !loadingViewDialog.isShowing()) {
			loadingViewDialog = new LoadData_changeView_Dialog(context, true);
			loadingViewDialog.setCanceledOnTouchOutside(true);
			loadingViewDialog.setLoadingText("");
			loadingViewDialog.setOnDismissListener(clearLoadingViewDialog);
		}
		// This runs for both new and reused dialogs, so the last caller's cancelable choice wins
		// while a dialog is showing.
		loadingViewDialog.setCancelable(true);
		loadingViewDialog.show();
	}
	/**
	 * Same reuse rules as above, but a touch outside does not cancel the dialog; the back key
	 * still can.
	 */
	public static void showWindowTransparencyLoading(Context context){
		if(loadingViewDialog == null || !loadingViewDialog.isShowing()) {
			loadingViewDialog = new LoadData_changeView_Dialog(context, true);
			loadingViewDialog.setCanceledOnTouchOutside(false);
			loadingViewDialog.setLoadingText("");
			loadingViewDialog.setOnDismissListener(clearLoadingViewDialog);
		}
		loadingViewDialog.setCancelable(true);
		loadingViewDialog.show();

	}
	/**
	 * Same reuse rules, but neither a touch outside nor the back key can cancel the dialog; only
	 * hideWindowLoading or a direct dismiss closes it.
	 */
	public static void showWindowTransparencyNoCancelLoading(Context context){
		if(loadingViewDialog == null || !loadingViewDialog.isShowing()) {
			loadingViewDialog = new LoadData_changeView_Dialog(context, true);
			loadingViewDialog.setCanceledOnTouchOutside(false);
			loadingViewDialog.setLoadingText("");
			loadingViewDialog.setOnDismissListener(clearLoadingViewDialog);
		}
		loadingViewDialog.setCancelable(false);
		loadingViewDialog.show();
	}
	/**
	 * Passes false as the dialog's second constructor argument, where the other three variants
	 * pass true. The touch-outside and cancelable settings match showWindowTransparencyLoading.
	 */
	public static void showWindowWhiteLoading(Context context){
		if(loadingViewDialog == null || !loadingViewDialog.isShowing()) {
			loadingViewDialog = new LoadData_changeView_Dialog(context, false);
			loadingViewDialog.setCanceledOnTouchOutside(false);
			loadingViewDialog.setLoadingText("");
			loadingViewDialog.setOnDismissListener(clearLoadingViewDialog);
		}
		loadingViewDialog.setCancelable(true);
		loadingViewDialog.show();
	}
	/**
	 * Dismissing a showing dialog also fires clearLoadingViewDialog. The field is cleared either
	 * way, so a stored dialog that is not showing is dropped as well.
	 */
	public static void hideWindowLoading(){
		if(loadingViewDialog != null) {
			if(loadingViewDialog.isShowing()){
				loadingViewDialog.dismiss();
			}
			loadingViewDialog = null;
		}
	}

}
