/*
 * Shows one editable list row that can slide horizontally to reveal a delete button. The row holds
 * a delete icon, a text field as wide as the screen and a delete button, so the button sits off to
 * the right until the view scrolls to its end. scrollToDelete and scrollToHide change the field's
 * left padding, then post a message so MyViewHandler performs the full scroll. Row position 0 is
 * fixed: sliding, edit mode and the delete icon are skipped for it. Clicks, focus loss and touches
 * are reported through ChooseDelViewListener.
 */
package com.android.icredit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;

public class ChooseDelView extends HorizontalScrollView {

    /**
     * Each constructor casts the context to Activity, so the view must be created from an
     * Activity.
     */
    private Activity activity;

    private EditText editView;
    private LinearLayout.LayoutParams iconLayoutParams;
    private ViewGroup.LayoutParams editLayoutParams;
    private ViewGroup.LayoutParams fullLayoutParams;
    private ImageView deleteIcon;
    private Button deleteButton;

    /**
     * Drag scrolling only happens when this is true and position is not 0; see onTouchEvent.
     */
    boolean canSlide = false;
    boolean editStatus = false;
    int slideMargin = 0;
    int position = 0;

    ChooseDelViewListener listener;

    /**
     * Created with the view, so its messages run on the looper of the thread that constructed it.
     */
    MyViewHandler handler = new MyViewHandler();

    public ChooseDelView(Context context) {
        super(context);
        this.activity = (Activity) context;
        initViews();

    }

    public ChooseDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initViews();
    }

    public ChooseDelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (Activity) context;
        initViews();
    }

    /**
     * Snaps to whichever end is nearer the halfway mark of the delete button. With a 200 px
     * button, scrollX 120 reveals it and scrollX 80 hides it.
     */
    private void settleScroll() {
        int delButtonWidth = deleteButton.getWidth();
        if (this.getScrollX() >= (delButtonWidth / 2)) {
            scrollToDelete();
        } else if (this.getScrollX() < (delButtonWidth / 2)) {
            scrollToHide();
        }
    }

    public void scrollToDelete() {
        if (position == 0) {
            return;
        }
        // The revealed state uses a wider 80 dp left padding, against slideMargin when hidden.
        int padding = CommonUtils.dpToPx(activity, 80);
        this.editView.setPadding(padding, 0, 0, 0);
        // The scroll is posted rather than called directly, so it runs on a later turn of the
        // message loop, after this call and the padding change.
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    public void scrollToHide() {
        if (position == 0) {
            return;
        }
        this.editView.setPadding(slideMargin, 0, 0, 0);
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    public void initViews() {
        // The heights of 110 below are raw pixels, while the margins use 8 dp converted to pixels.
        slideMargin = CommonUtils.dpToPx(activity, 8);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,110);

        iconLayoutParams.setMargins(slideMargin, 0, slideMargin, 0);

        // Making the text field exactly screen-wide pushes the delete button past the visible edge
        // until the row is scrolled.
        editLayoutParams = new ViewGroup.LayoutParams(screenWidth, 110);
        fullLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(getContext());
        deleteIcon = new ImageView(getContext());

        deleteIcon.setLayoutParams(iconLayoutParams);
        deleteIcon.setImageResource(R.drawable.del_btn);
        deleteIcon.setVisibility(View.GONE);
        // Notifies the listener and then slides the row open. The listener must be set before the
        // icon can be tapped.
        deleteIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.onDeleteIconClicked(ChooseDelView.this);
                scrollToDelete();
            }
        });

        editView = new EditText(getContext());
        editView.setBackgroundDrawable(null);
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.setTextSize(15);
        editView.setSingleLine();
        // A null key listener keeps the field from taking typed input until enterEditMode installs
        // one.
        editView.setKeyListener(null);
        editView.setTextColor(activity.getResources().getColor(R.color.common_black));
        editView.setPadding(slideMargin, 0, 0, 0);
        editView.setLayoutParams(editLayoutParams);

        deleteButton = new Button(getContext());
        deleteButton.setText("删除");
        deleteButton.setTextSize(16);
        deleteButton.setPadding(0, 0, 0, 0);
        deleteButton.setLayoutParams(fullLayoutParams);
        deleteButton.setBackgroundColor(getResources().getColor(R.color.attention_group_delete));
        deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked(ChooseDelView.this);
                }
            }
        });

        row.addView(deleteIcon);
        row.addView(editView);
        row.addView(deleteButton);

        layout.addView(row);

        View view=new View(activity);
        view.setBackgroundColor(getResources().getColor(R.color.attention_group_item_line));

        //分割线：宽度填满，高度为1像素
        LinearLayout.LayoutParams p2=new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
        // The left margin lines the divider up with the text field's hidden-state padding.
        p2.setMargins(slideMargin, 0, 0, 0);//设置各个属性值
        layout.addView(view,p2);

        addView(layout);
        setHorizontalScrollBarEnabled(false);
    }


    /**
     * Slides the row back to its hidden state, makes the field typeable with a TextKeyListener,
     * and starts reporting focus loss and finger-up touches.
     */
    public void enterEditMode(){
        if(position == 0){
            return;
        }
        deleteIcon.setVisibility(View.VISIBLE);
        scrollToHide();
        editView.setPadding(slideMargin, 0, 0, 0);
        editView.setKeyListener(TextKeyListener.getInstance());
        editView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only loss of focus is forwarded; gaining focus is ignored.
                if (listener != null && hasFocus == false) {
                    listener.onEditFocusChanged(ChooseDelView.this, hasFocus);
                }
            }
        });
        editView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onEditTouched(ChooseDelView.this);
                }
                // Returning false leaves the touch to the EditText, so cursor placement and focus
                // still work after the listener hears about ACTION_UP.
                return false;
            }
        });
    }

    public void showDeleteIcon(){
        if(position == 0){
            return;
        }
        this.deleteIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses enterEditMode except for the focus listener, which stays attached. The touch
     * listener is swapped for one that reports nothing.
     */
    public void exitEditMode(){
        if(position == 0){
            return;
        }
        deleteIcon.setVisibility(View.GONE);
        this.editView.setPadding(slideMargin, 0, 0, 0);
        this.scrollToHide();
        editView.setKeyListener(null);
        editView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void verifyButton(){
        if(deleteButton != null){
        }
    }

    public EditText getEditView(){
        return editView;
    }

    public ImageView getImg() {
        return deleteIcon;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canSlide && position != 0) {
            if(event.getAction() == MotionEvent.ACTION_UP){
            }
            return super.onTouchEvent(event);
        }
        // Returning false without calling super means the scroll view ignores the gesture, so a
        // row that cannot slide never moves.
        return false;
    }

    public void setButtonText(
            String newString) {
        if(deleteButton != null){
            deleteButton.setText(
                    newString);
        }
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
        // When sliding is turned off on a non-zero row, the delete icon is shown so deletion is
        // reached by tapping it.
        if(!canSlide && position != 0){
            this.deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setChooseDelViewListener(ChooseDelViewListener listener) {
        this.listener = listener;
    }

    public void setDelDrawable(int resid){
        this.deleteIcon.setImageResource(resid);
    }

    public void setIsEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    /**
     * Defaults to 0, and the slide, edit and icon methods all return early on 0, so a non-zero
     * value must be set before they take effect.
     */
    public void setPosition(int position){
        this.position = position;
    }

    public void setText(
            String newText) {
        if(editView != null){
            editView.setText(newText);
        }
    }


    class MyViewHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 scrolls to the right end and reveals the delete button; code 1 scrolls back
            // to the left end and hides it.
            switch (msg.what) {
                case 0:
                    fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    break;
                case 1:
                    fullScroll(HorizontalScrollView.FOCUS_LEFT);
                    break;
            }
        }
    }


    /**
     * Each callback receives this row as the View argument, so a list can tell which item acted.
     */
    public interface ChooseDelViewListener {


        void onDeleteClicked(View chooseDelView);

        void onDeleteIconClicked(View chooseDelView);

        void onEditFocusChanged(View chooseDelView, boolean hasFocus);

        void onEditTouched(View chooseDelView);

    }
}
