/*
 * Builds and shows toasts with a rounded, semi-transparent custom background. Every show method
 * goes through a chain of builders that each fill in one default (black background, 16sp text,
 * radius 10) before reaching buildToast. buildToast reuses a single static Toast and gives it a
 * newly built content view on each call. Overloads without a Context use the instance from
 * AppApplication.
 */
package com.android.icredit.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.icredit.AppApplication;

/**
 * Toast
 */
public class ToolToast {

	/**
	 * Created on the first buildToast call and returned by every later one, so all toasts from
	 * this class share one Toast object.
	 */
	private static Toast toast;

	/**
	 * Show the view for the specified duration.
	 */
	public static void showLong(Context context, int textResId) {
		// This local variable shadows the static field but refers to the same Toast that
		// buildToast stored there.
		Toast toast = buildToastFromResId(context, textResId, Toast.LENGTH_LONG);
		toast.show();
	}

	public static void showLong(int textResId) {
		Toast toast = buildToastFromResId(AppApplication.getInstance(),
				textResId, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Show the view for the specified duration.
	 */
	public static void showLong(Context context, String text) {
		Toast toast = buildDefaultToast(context, text, Toast.LENGTH_LONG);
		toast.show();
	}

	public static void showLong(String text) {
		Toast toast = buildDefaultToast(AppApplication.getInstance(), text,
				Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Show the view for the specified duration.
	 */
	public static void showShort(Context context, int textResId) {
		Toast toast = buildToastFromResId(context, textResId, Toast.LENGTH_SHORT);
		toast.show();
	}


	public static void showShort(int textResId) {
		Toast toast = buildToastFromResId(AppApplication.getInstance(),
				textResId, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Show the view for the specified duration.
	 */
	public static void showShort(Context context, String text) {
		Toast toast = buildDefaultToast(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}


	public static void showShort(String text) {
		Toast toast = buildDefaultToast(AppApplication.getInstance(), text,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	private static Toast buildToastFromResId(Context context, int textResId,
											int duration) {
		// The resource id is resolved to text first; after that, the text follows the same path as
		// the String overloads.
		String text = context.getString(textResId);
		return buildDefaultToast(context, text, duration);
	}

	private static Toast buildDefaultToast(Context context, String text, int duration) {
		String defaultColorValue = "#000000";
		return buildColoredToast(context, text, duration, defaultColorValue);
	}

	public static Toast buildColoredToast(Context context, String text, int duration, String colorValue) {
		int defaultTextSize = 16;
		return buildSizedToast(context, text, duration, colorValue, defaultTextSize);
	}
	
	public static Toast buildSizedToast(Context context, String text, int duration, String colorValue, int textSizeSp) {
		// GradientDrawable corner radii are in pixels, so this 10 is not scaled for screen
		// density.
		int defaultRaduis = 10;
		return buildToast(context, text, duration, colorValue, textSizeSp, defaultRaduis);
	}

	public static Toast buildToast(Context context, String text,
								   int duration, String colorValue,
								   int textSizeSp, int raduis) {
		// The application context and centre gravity of the first call are kept for as long as
		// this static field holds the toast.
		context = context.getApplicationContext();
		// setGravity runs only when the toast is first created, so every toast is centred; the
		// duration, by contrast, is reset on every call.
		if (toast == null) {
			// The text is left empty here because setView below replaces the content on every call.
			toast = Toast.makeText(context, "", duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.setDuration(duration);

		// A new TextView and layout are built on each call, with white text over the coloured
		// background.
		TextView tv = new TextView(context);
		int margin = CommonUtils.dpToPx(context, 10.0F);
		tv.setPadding(margin, margin, margin, margin);
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);

		LinearLayout toastView = new LinearLayout(context);
		//实例化一个大小可以随意改变的形状(默认矩形)
		GradientDrawable gd = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
		// example "000000" without the leading '#'.
		gd.setColor(Color.parseColor(colorValue));//设置该形状的颜色
		gd.setCornerRadius(raduis);//设置角度，数字越大角越圆
		gd.setStroke(1, Color.parseColor(colorValue)); //设置边框属性
		// An alpha of 180 out of 255 leaves the background about 71 percent opaque.
		gd.setAlpha(180);
		// View.setBackground exists from API 16 (JELLY_BEAN); older versions fall back to
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			toastView.setBackground(gd);
		} else {
			toastView.setBackgroundDrawable(gd);
		}
		toastView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		toastView.setLayoutParams(params);
		toastView.setGravity(Gravity.CENTER);
		toastView.addView(tv);

		// The new layout replaces whatever view the shared toast held before.
		toast.setView(toastView);

		return toast;
	}
}
