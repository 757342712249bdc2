/*
 * Builds a dialog that shows an optional title, up to two buttons and a list of the app's
 * attention entries in which one row can be selected. A caller sets text, listeners and
 * backgrounds on a Builder, then calls create to inflate and wire the layout. Afterwards it may
 * read or change the selected row through the same Builder, since the adapter lives there. A
 * button click goes to the caller's listener, or dismisses the dialog when no listener was given.
 */
package com.android.icredit.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.AttentionOperateDialogAdapter;
import com.android.icredit.utils.RecycleViewDivider;

/**
 * 关注公司的时候选择组别Dialog
 */
public class AddAttentionCompanyDialog extends Dialog{

    private static AddAttentionGroupDialog.Builder groupBuilder;
    private static AddAttentionGroupDialog groupDialog;

    /**
     * Both constructors only pass through to Dialog; create uses the themed one.
     */
    public AddAttentionCompanyDialog(Context context) {
        super(context);
    }

    public AddAttentionCompanyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    /**
     * Text, visibility and backgrounds are applied only inside create, so set them first; the
     * content click listener is read when clicked and can be set later.
     */
    public static class Builder{

        /**
         * Each Builder keeps its own activity, so creating another Builder does not change it.
         */
        private Activity activity;
        private String title = null;
        private String positiveText = null;
        private String negativeText = null;
        /**
         * A value of 0 means no custom background, so create uses the default selector.
         */
        private int positiveBackgroundRes = 0;
        private int negativeBackgroundRes = 0;
        /**
         * The button handlers read these fields when clicked rather than copying them at create.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnClickListener contentClickListener;
        /**
         * These view references are reassigned on each create, so they point at the most recently
         * built layout.
         */
        private TextView titleView;
        private Button positiveButton;
        private Button negativeButton;
        private View contentLayout;
        private View customView;
        private RecyclerView groupContainer;

        /**
         * Created in create; until then the selection methods below either do nothing or return 0.
         */
        private AttentionOperateDialogAdapter operateAdapter;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Takes the app-wide attention list as it is when create runs, shows it in a vertical
         * linear layout and adds a divider between rows.
         */
        private void setupGroupList() {
            groupContainer.setLayoutManager(new LinearLayoutManager(activity));
            operateAdapter = new AttentionOperateDialogAdapter(activity);
            operateAdapter.setAttentions(AppApplication.getInstance().getAttentionList());
            groupContainer.setAdapter(operateAdapter);
            RecycleViewDivider itemDecoration = new RecycleViewDivider(activity, 1);
            groupContainer.addItemDecoration(itemDecoration);
        }

        public Builder setTitle(int titleResId) {
            // The resource must be plain text, since getText returns a CharSequence that is cast
            // to String.
            this.title = (String) activity.getText(titleResId);
            return this;
        }

        public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) activity.getText(textResId);
            positiveListener = listener;
            return this;
        }
        public Builder setCustomView(View customView){
            this.customView = customView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            positiveListener = listener;
            return this;
        }

        public AddAttentionCompanyDialog create() {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final AddAttentionCompanyDialog dialog = new AddAttentionCompanyDialog(activity, R.style.Dialog_Normal_Msg);
            View layout = inflater.inflate(R.layout.dialog_add_attention_company, null);

            titleView = (TextView) layout.findViewById(R.id.title);
            // A null title hides the title view instead of showing empty text.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            positiveButton = (Button) layout.findViewById(R.id.positiveButton);

            // Without positive text the button is hidden, and its listener and background are
            // ignored.
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                // With a listener the dialog stays open unless the listener dismisses it; without
                // one, a click simply dismisses it.
                if (positiveListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });                }
                if(positiveBackgroundRes != 0){
                    positiveButton.setBackgroundResource(positiveBackgroundRes);
                }else{
                    positiveButton.setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }



            negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            // The negative button follows the same rules as the positive one, including the
            // default selector when no background is set.
            if (negativeText != null) {
                negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                } else {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                if(negativeBackgroundRes != 0){
                    negativeButton.setBackgroundResource(negativeBackgroundRes);
                }else{
                    negativeButton.setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // setupGroupList uses groupContainer, so the view must be looked up just before it.
            groupContainer = (RecyclerView) layout.findViewById(R.id.group_container);
            setupGroupList();

            contentLayout = layout.findViewById(R.id.ll_content);
            // The whole content area reports clicks as BUTTON_NEGATIVE, and only when a content
            // listener is set at the time of the click.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (contentClickListener != null) {
                        contentClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });


            // The layout is attached before the window is sized; the width passed next is in
            // pixels, so it does not scale with screen density, while the height wraps the
            // content.
            dialog.setContentView(layout);
            //宽度固定写死
            dialog.getWindow().setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * Not chainable, unlike the other setters; it may be called before or after create.
         */
        public void setContentClickListener(DialogInterface.OnClickListener listener) {
            this.contentClickListener = listener;
        }
        public DialogInterface.OnClickListener getContentClickListener() {
            return contentClickListener;
        }

        public Builder setNegativeBackground(int drawableRes){
            this.negativeBackgroundRes = drawableRes;
            return this;
        }

        public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) activity.getText(textResId);
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Returns the adapter's selected position rather than a count, and 0 before create, which
         * is also the first row's position.
         */
        public int getSelectedCount() {
            if(operateAdapter == null) {
                return 0;
            }
            return operateAdapter.getSelectedPosition();
        }


        public Builder setPositiveBackground(int drawableRes){
            this.positiveBackgroundRes = drawableRes;
            return this;
        }

        /**
         * Ignored before create, since the adapter does not exist yet.
         */
        public void selectGroup(int position) {
            if (operateAdapter != null) {
                operateAdapter.setSelectedPosition(position);
            }
        }
    }
}
