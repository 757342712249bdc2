/*
 * Builds a list row as a horizontal scroll view whose single child row holds an image-and-text
 * content area about a screen wide, followed by a fixed-width delete button past the right edge.
 * Dragging scrolls the row, and on release settleScroll snaps it fully open or fully closed
 * through SlideToDelViewHandler, so the scroll itself runs later from the message queue. The owner
 * sets the group and child positions and an OnDelViewBeTouchListener, which receives those
 * positions on delete and item clicks. setCanSlide can switch swiping off.
 */
package com.android.icredit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;
import com.squareup.picasso.Picasso;

public class SlideToDelView extends HorizontalScrollView {
    private Activity activity;
    private CircleImageView image;
    private TextView contentText;
    private Button deleteButton;

    private LinearLayout.LayoutParams imageParams;
    private LinearLayout.LayoutParams contentParams;
    private ViewGroup.LayoutParams deleteParams;
    OnDelViewBeTouchListener listener;
    /**
     * Identify this row to the listener in onDeleteClick and onItemClick; both stay 0 until their
     * setters are called.
     */
    int groupPosition = 0, childPosition = 0;
    boolean canSlide = true;
    /**
     * Created with the view, so it runs on the thread that built it; message 0 scrolls fully right
     * to reveal the delete button, and message 1 scrolls back to the start.
     */
    SlideToDelViewHandler handler = new SlideToDelViewHandler();

    public SlideToDelView(Context context) {
        super(context);
        // The context must be an Activity, because initView reads the display metrics through its
        // window manager; any other Context fails this cast in each constructor.
        this.activity = (Activity) context;
        initView();
    }

    public SlideToDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initView();
    }

    public SlideToDelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (Activity) context;
        initView();
    }

    // 绘制底部分隔线
    private void drawBottomLine(Canvas canvas) {
        Paint p = new Paint(Paint.DITHER_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(3);
        p.setColor(Color.GRAY);
        p.setAntiAlias(true);
        int startX = CommonUtils.dpToPx(activity, 25);
        int startY = getHeight();
        int endX = getWidth();
        int endY = getHeight();
        canvas.drawLine(startX, startY, endX, endY, p);
    }

    // 根据是否跟随指针决定屏幕滑动至删除按钮或原位置
    private void settleScroll() {
        // The threshold is half the button width with integer division: for a 110 px button, a
        // release at scrollX 60 snaps open and one at scrollX 40 snaps closed.
        int deleteButtonWidth = deleteButton.getWidth();
        // 超过1/2时,平滑显示删除按钮
        if (getScrollX() >= deleteButtonWidth / 2) {
            Message m = new Message();
            m.what = 0;
            handler.sendMessage(m);
            // Only the opening path notifies the listener, passing this view as the row that was
            // opened.
            if (listener != null)
                listener.onSlideViewClick(this);
        } else if (getScrollX() < deleteButtonWidth / 2) {
            Message m = new Message();
            m.what = 1;
            handler.sendMessage(m);
        }
    }

    public void initView() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int imageLeft = (int) CommonUtils.dpToPx(activity, 30);
        int imageWidth = (int) CommonUtils.dpToPx(activity, 35);
        imageParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        imageParams.setMargins(imageLeft, 0, 0, 0);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        // The text width is the screen width minus the image margin and image size, so the content
        // fills about the screen and the 55 dp delete button lies beyond it, visible only after
        // scrolling.
        contentParams = new LinearLayout.LayoutParams(outMetrics.widthPixels - imageLeft - imageWidth, (int) activity.getResources().getDimension(R.dimen.title_expand_item_height));
        contentParams.setMargins(CommonUtils.dpToPx(activity, 10), 0, 0, 0);
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        deleteParams = new ViewGroup.LayoutParams(CommonUtils.dpToPx(activity, 55), ViewGroup.LayoutParams.MATCH_PARENT);

        image = new CircleImageView(getContext());
        image.setLayoutParams(imageParams);
        image.setImageResource(R.drawable.company_default_pic);
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        contentText = new TextView(getContext());
        contentText.setBackgroundResource(R.drawable.selector_common_click);
        contentText.setTextColor(getResources().getColor(R.color.common_black));
        contentText.setLayoutParams(contentParams);
        contentText.setTextSize(14);
        contentText.setMaxLines(2);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        contentText.setPadding(0, 0, CommonUtils.dpToPx(activity, 60), 0);
        contentText.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(image);
        content.addView(contentText);
        deleteButton = new Button(getContext());
        deleteButton.setText("删除");
        deleteButton.setTextSize(16);
        deleteButton.setTextColor(Color.WHITE);
        deleteButton.setPadding(0, 0, 0, 0);
        deleteButton.setLayoutParams(deleteParams);
        deleteButton.setBackgroundColor(getResources().getColor(R.color.attention_group_delete));
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(groupPosition, childPosition);
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the row is even partly scrolled only closes it; onTouchUp and then
                // onItemClick fire only when scrollX is 0.
                if (getScrollX() > 0) {
                    Message m = new Message();
                    m.what = 1;
                    handler.sendMessage(m);
                } else {
                    if (listener != null) {
                        listener.onTouchUp();
                        listener.onItemClick(groupPosition, childPosition);
                    }
                }
            }
        });

        content.setBackgroundResource(R.drawable.selector_common_click);
        ll.addView(content);
        ll.addView(deleteButton);
        addView(ll);
        setHorizontalScrollBarEnabled(false);
    }

    // 关闭删除按钮显示
    public void close() {
        Message m = new Message();
        m.what = 1;
        handler.sendMessage(m);
    }

    public int getChildPosition() {
        return childPosition;
    }

    // 获得父子
    public int getGroupPosition() {
        return groupPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With sliding off, the event is refused before the scroll view sees it, so no drag, no
        // settle and no onTouchUp happen.
        if (!canSlide)
            return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onTouchUp();
                // The settle is requested before the superclass handles the release, but the
                // scroll runs afterward because it is queued as a message.
                settleScroll();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setButtonText(String text) {
        if (deleteButton != null)
            deleteButton.setText(text);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    // 设置父子数据
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setImageUrl(String url) {
        // Picasso loads the URL into the round image and shows the default company picture if
        // loading fails.
        if (image != null)
            Picasso.with(getContext()).load(url).error(R.drawable.company_default_pic).into(image);
    }

    public void setOnDelViewBeTouchListener(OnDelViewBeTouchListener touch) {
        this.listener = touch;
    }

    public void setText(String text) {
        if (contentText != null)
            contentText.setText(text);
    }

    class SlideToDelViewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // fullScroll moves to an end of the child row: FOCUS_RIGHT exposes the delete
                    // button, and FOCUS_LEFT returns to scrollX 0.
                    fullScroll(View.FOCUS_RIGHT);
                    break;
                case 1:
                    fullScroll(View.FOCUS_LEFT);
                    break;
            }
        }
    }

    /**
     * Callbacks from the row; group and child are the values set through setGroupPosition and
     * setChildPosition.
     */
    public interface OnDelViewBeTouchListener {
        void onDeleteClick(int group, int child);

        void onTouchUp();

        void onItemClick(int group, int child);

        void onItemLongClick(int group, int child);

        void onSlideViewClick(View view);
    }
}
