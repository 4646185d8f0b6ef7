/*
 * Builds and shows modal dialogs from custom layouts, tinting them with App's theme colours. Each
 * method inflates its layout, wires its buttons to dismiss the dialog, turns off closing by an
 * outside touch, and shows the dialog before returning. showAlert and showFingerprintDialog return
 * the dialog so the caller can dismiss it later.
 */
package com.renvetix.y.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvetix.klic.R;
import com.renvetix.y.app.App;
import com.renvetix.ui.helper.DrawableHelper;
import com.renvetix.core.utils.FontTextView;

public class DialogHelper {

	/**
	 * Cannot be closed by back or by an outside touch, so the OK button or a dismiss on the
	 * returned Dialog is the only way out.
	 */
	public static Dialog showAlert(Context context, String message) {
		

		final Dialog dialog = new Dialog(context,
				R.style.no_title);
		View view = View.inflate(context,
				R.layout.custom_alert_view, null);
		// The theme getters are used as resource ids for the backgrounds of the view and the
		// title.
		view.setBackgroundResource(App.getInstance().getThemeColors().getAppBg());
		TextView title = ((TextView) view
				.findViewById(R.id.tv_title));
		title.setBackgroundResource(App.getInstance().getThemeColors().getPrimaryColor());
		TextView ok = (TextView) view
				.findViewById(R.id.bt_ok);
		// The focused and window-focused drawables are passed as -1 to DrawableHelper.createStateDrawable.
		ok.setBackgroundDrawable(DrawableHelper.createStateDrawable(
				ok.getContext(), App.getInstance().getThemeColors()
						.getPrimaryColor(), App.getInstance().getThemeColors()
						.getButtonBg(), -1, -1));

		// A null or empty message keeps the layout's own text.
		if (!TextUtils.isEmpty(message)) {
			((TextView) view.findViewById(R.id.tv_content))
					.setText(message);
		}

		((TextView) view.findViewById(R.id.bt_ok))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Type 0, 1 and 2 colour the icon grey, green and red; any other value leaves the layout's
	 * colour. The dialog has no button and cannot be cancelled, so the caller must dismiss the
	 * returned dialog.
	 */
	public static Dialog showFingerprintDialog(Context context, String message, int type) {
		
		final Dialog dialog = new Dialog(context,
				R.style.no_title);
		View view = View.inflate(context,
				R.layout.view_zhiwen_show, null);
		switch (type){
			case 0:
				FontTextView fontTextView = (FontTextView) view.findViewById(R.id.ft_zhiwen);
				fontTextView.setTextColor(Color.GRAY);
				break;
			case 1:
				FontTextView fontTextView2 = (FontTextView) view.findViewById(R.id.ft_zhiwen);
				fontTextView2.setTextColor(Color.GREEN);
				break;
			case 2:
				FontTextView fontTextView3 = (FontTextView) view.findViewById(R.id.ft_zhiwen);
				fontTextView3.setTextColor(Color.RED);
				break;
		}

		// Only null is skipped here, so an empty string blanks the hint.
		if (message != null) {
			((TextView) view.findViewById(R.id.tv_hint)).setText(message);
		}

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Like showAlert, except that OK runs the listener before dismissing; a null listener only
	 * dismisses. Nothing is returned.
	 */
	public static void showConfirm(Context context, String message,
			final View.OnClickListener listener) {

		final Dialog dialog = new Dialog(context,
				R.style.no_title);
		View view = View.inflate(context,
				R.layout.custom_alert_view, null);
		view.setBackgroundResource(App.getInstance().getThemeColors().getAppBg());
		TextView title = ((TextView) view
				.findViewById(R.id.tv_title));
		title.setBackgroundResource(App.getInstance().getThemeColors().getPrimaryColor());
		TextView ok = (TextView) view
				.findViewById(R.id.bt_ok);
		ok.setBackgroundDrawable(DrawableHelper.createStateDrawable(
				ok.getContext(), App.getInstance().getThemeColors()
						.getPrimaryColor(), App.getInstance().getThemeColors()
						.getButtonBg(), -1, -1));

		if (!TextUtils.isEmpty(message)) {
			((TextView) view.findViewById(R.id.tv_content))
					.setText(message);
		}

		((TextView) view.findViewById(R.id.bt_ok))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onClick(v);
						}
						dialog.dismiss();
					}
				});

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();
	}
	
	public static void showConfirmWithCancel(Context context, String message,
			final View.OnClickListener listener) {

		final Dialog dialog = new Dialog(context,
				R.style.no_title);
		View view = View.inflate(context,
				R.layout.custom_alert_view, null);
		view.setBackgroundResource(App.getInstance().getThemeColors().getAppBg());
		TextView title = ((TextView) view
				.findViewById(R.id.tv_title));
		title.setBackgroundResource(App.getInstance().getThemeColors().getPrimaryColor());
		TextView ok = (TextView) view
				.findViewById(R.id.bt_ok);
		ok.setBackgroundDrawable(DrawableHelper.createStateDrawable(
				ok.getContext(), App.getInstance().getThemeColors()
						.getPrimaryColor(), App.getInstance().getThemeColors()
						.getButtonBg(), -1, -1));
		TextView cancel = (TextView) view
				.findViewById(R.id.bt_cancel);
		// Colour resource ids are passed directly here, not the theme colours used for OK.
		cancel.setBackgroundDrawable(DrawableHelper.createStateDrawable(
				cancel.getContext(), R.color.text_dark
						, R.color.text_gray, -1, -1));

		if (!TextUtils.isEmpty(message)) {
			((TextView) view.findViewById(R.id.tv_content))
					.setText(message);
		}
		((TextView) view.findViewById(R.id.bt_cancel)).setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.bt_cancel))
				.setOnClickListener(new View.OnClickListener() {

					// The cancel button only dismisses and never calls the listener.
					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

		((TextView) view.findViewById(R.id.bt_ok))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onClick(v);
						}
						dialog.dismiss();
					}
				});

		dialog.setCanceledOnTouchOutside(false);
		// Back closes this dialog, also without calling the listener, while outside touches still
		// do not close it.
		dialog.setCancelable(true);
		dialog.setContentView(view);
		dialog.show();
	}
}
