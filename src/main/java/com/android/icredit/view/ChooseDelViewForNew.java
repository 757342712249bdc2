/*
 * Implements a list row that slides sideways to uncover a delete button. The scroll view holds a
 * vertical container with a horizontal row above a one-pixel divider. The row holds a hidden left
 * icon, a text view as wide as the screen, and then the delete button, which therefore starts
 * off-screen to the right. slideOpen and slideClose change the text's left padding and post a
 * message to the view's handler, which scrolls fully right or left. Position 0 turns off sliding,
 * opening, closing and the edit-mode methods.
 */
package com.android.icredit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;

/**
 * attention联系人分组item 带删除按钮的view
 */
public class ChooseDelViewForNew extends HorizontalScrollView {
	/**
	 * Cast from the constructor's context; initViews reads the screen size and resources through
	 * it, so the context must be an Activity.
	 */
	private Activity activity;
	private ViewGroup.LayoutParams editParams;
	private TextView editView;
	private ViewGroup.LayoutParams delParams;
	private Button deleteButton;
	private LinearLayout.LayoutParams buttonParams;
	private LinearLayout layout;
	ImageView delImage;
	/**
	 * Default left text padding in pixels (8dp); slideClose and hideDelButton restore it.
	 */
	int padding = 0;
	/**
	 * Set by setPosition; most methods return early when it is 0, so that row never slides or
	 * shows edit controls.
	 */
	int position = 0;
	/**
	 * When false, onTouchEvent refuses drags, so the row cannot be scrolled by hand.
	 */
	boolean canSlide = false;
	/**
	 * Only stored and returned by setIsEditStatus and isEditing; nothing here acts on it.
	 */
	boolean editStatus = false;
	ChooseDelViewListener listener;

	public ChooseDelViewForNew(Context context) {
		super(context);
		activity = (Activity) context;
		initViews();
	}

	public ChooseDelViewForNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
		initViews();
	}

	public ChooseDelViewForNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (Activity) context;
		initViews();
	}
	/**
	 * Performs the scrolls requested by slideOpen (what 0, right end, delete button visible) and
	 * slideClose (what 1, left end) as queued messages.
	 */
	class MyViewHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				/* 滚动到最右边 */
				fullScroll(View.FOCUS_RIGHT);
				break;

			case 1:
				fullScroll(View.FOCUS_LEFT);
				break;
			}
		}
	}

	/**
	 * The no-argument Handler constructor binds it to the Looper of the thread that builds the
	 * view.
	 */
	MyViewHandler handler = new MyViewHandler();

	/**
	 * item滑动接口
	 */
	public interface ChooseDelViewListener {
		/**
		 * 删除事件
		 */
		public void onDeleteClick(View v);

		/**
		 * 点击编辑事件
		 */
		public void onEditClick(View v);

		/**
		 * 点击左侧删除图标事件
		 */
		public void onDelImageClick(View v);

		/**
		 * 滑动状态改变
		 * 
		 * @param v
		 *            正在滑动的View
		 * @param isOpen
		 *            最终状态 true=打开,false=关闭
		 */
		public void onSlideChange(View v, boolean isOpen);
	}

	/**
	 * Snaps a partial drag using half the delete button's width as threshold: with a 110-pixel
	 * button, scrollX 55 opens the row and 54 closes it.
	 */
	private void settleScroll() {
		int hiddenWidth = deleteButton.getWidth();
		if (getScrollX() >= hiddenWidth / 2) {
			// 滑过删除按钮宽度的一半则展开,否则收起
			slideOpen();
		} else if (getScrollX() < hiddenWidth / 2) {
			slideClose();
		}
	}

	/**
	 * Indents the text by 80dp, then queues message 0 so the handler scrolls to the right edge and
	 * the delete button comes into view.
	 */
	public void slideOpen() {
		if (position == 0) {
			return;
		}
		int margin = CommonUtils.dpToPx(activity, 80);
		editView.setPadding(margin, 0, 0, 0);
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}

	/**
	 * Restores the 8dp padding and queues message 1 so the handler scrolls back to the left edge.
	 */
	public void slideClose() {
		if (position == 0) {
			return;
		}
		editView.setPadding(padding, 0, 0, 0);
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	/**
	 * 功能描述：初始化视图。
	 */
	public void initViews() {

		padding = CommonUtils.dpToPx(activity, 8);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = CommonUtils.dpToPx(activity, 40);
		int width = dm.widthPixels;
		buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, height);
		buttonParams.setMargins(padding, 0, padding, 0);
		// Screen-width text pushes the delete button past the right edge; that overflow is how far
		// the row can scroll.
		editParams = new ViewGroup.LayoutParams(width, height);
		delParams = new ViewGroup.LayoutParams(
				CommonUtils.dpToPx(activity, 55), LinearLayout.LayoutParams.FILL_PARENT);

		LinearLayout container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		layout = new LinearLayout(getContext());
		delImage = new ImageView(getContext());
		delImage.setLayoutParams(buttonParams);
		delImage.setImageResource(R.drawable.del_btn);
		// Starts hidden; showDelButton, resetBackground or setCanSlide(false) make it visible.
		delImage.setVisibility(View.GONE);
		delImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDelImageClick(ChooseDelViewForNew.this);
				}
				// Reports the tap first, then opens the row to reveal the delete button.
				slideOpen();
			}
		});

		editView = new TextView(getContext());
		editView.setBackgroundDrawable(null);
		editView.setTextSize(15);
		editView.setSingleLine();
		editView.setTextColor(activity.getResources().getColor(
				R.color.common_black));
		editView.setPadding(padding, 0, 0, 0);
		editView.setLayoutParams(editParams);

		deleteButton = new Button(getContext());
		deleteButton.setText("删除");
		deleteButton.setTextSize(16);
		deleteButton.setPadding(0, 0, 0, 0);
		deleteButton.setTextColor(Color.WHITE);
		deleteButton.setLayoutParams(delParams);
		deleteButton.setBackgroundColor(getResources().getColor(
				R.color.attention_group_delete));

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDeleteClick(ChooseDelViewForNew.this);
				}
			}
		});

		layout.addView(delImage);
		layout.addView(editView);
		layout.addView(deleteButton);
		layout.setBackgroundColor(getResources().getColor(
				R.color.common_transparent));
		container.addView(layout);
		View line = new View(activity);
		line.setBackgroundColor(getResources().getColor(
				R.color.attention_group_item_line));
		LinearLayout.LayoutParams linep = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		linep.setMargins(padding, 0, 0, 0);
		container.addView(line, linep);

		// A HorizontalScrollView takes a single direct child, so everything goes into this one
		// container.
		this.addView(container);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * 功能描述：进入编辑界面。
	 */
	public void showDelButton() {
		if (position == 0) {
			return;
		}

		delImage.setVisibility(View.VISIBLE);
		slideClose();
		layout.setBackgroundResource(R.drawable.selector_common_click);
		layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Edit clicks are forwarded only while the icon is visible, so after hideDelButton
				// the row stays clickable but reports nothing; the callback gets the inner row
				// layout, not this view.
				if (delImage.getVisibility() == View.VISIBLE
						&& listener != null) {
					listener.onEditClick(v);
				}
			}
		});
	}

	/**
	 * 功能描述：恢复背景颜色
	 */
	public void resetBackground() {
		if (position == 0) {
			return;
		}

		delImage.setVisibility(View.VISIBLE);// 默认显示
		layout.setBackgroundColor(getResources().getColor(
				R.color.common_transparent));
	}

	/**
	 * 功能描述：退出编辑界面。
	 */
	public void hideDelButton() {
		if (position == 0) {
			return;
		}

		delImage.setVisibility(View.GONE);
		editView.setPadding(padding, 0, 0, 0);
		slideClose();

	}


	public void refreshButton() {
		if (deleteButton != null) {
		}
	}

	public TextView getEditView() {
		return editView;
	}

	public ImageView getImg() {
		return delImage;
	}

	public int getPosition() {
		return position;
	}

	public boolean isEditing() {
		return editStatus;
	}

	protected void onFocusChanged(boolean focused, int direction,
								  Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false leaves the touch unconsumed, so locked rows and row 0 never scroll by
		// finger.
		if (!canSlide || position == 0) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
		}
		return super.onTouchEvent(ev);
	}

	public void setButtonText(String text) {
		if (deleteButton != null) {
			deleteButton.setText(text);
		}
	}

	public void setCanSlide(boolean canSlide) {
		this.canSlide = canSlide;
		// With sliding off, the icon is shown on every row except position 0, and its click
		// handler becomes the way to open the row.
		if (!canSlide && position != 0) {
			delImage.setVisibility(View.VISIBLE);
		}
	}

	public void setChooseDelViewListener(ChooseDelViewListener listener) {
		this.listener = listener;
	}

	public void setDelDrawable(int resId) {
		delImage.setImageResource(resId);
	}

	public void setIsEditStatus(boolean bool) {
		editStatus = bool;
	}

	/**
	 * Set this before calling the slide or edit methods, since they read position to decide
	 * whether to act.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public void setText(String text) {
		if (editView != null) {
			editView.setText(text);
		}
	}
}
