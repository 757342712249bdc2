/*
 * Builds the screen for adding or changing a phone number. newInstance records the mode in the
 * arguments, and getLayoutId reads it into phoneType. initViews changes the hint for the add mode
 * and wires throttled clicks on both buttons to ChangePhoneFragment$1 and $2. The host must
 * implement IUserChangeListener, which is taken in onAttach, and setCodeCountdown sets the SMS
 * button from a countdown value.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.listener.IUserChangeListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class ChangePhoneFragment extends BaseFragment {

    /**
     * These are the mode values for phoneType; only TYPE_ADD is ever compared here, so any other
     * value acts as a change.
     */
    public static final String TYPE_CHANGE = "change";
    public static final String TYPE_ADD = "add";

    @Bind(R.id.edt_setting_phone)
    EditText edtPhone;
    @Bind(R.id.edt_setting_smscode)
    EditText edtSmscode;
    @Bind(R.id.btn_setting_smscode)
    Button btnSmscode;
    @Bind(R.id.btn_setting_phone)
    Button btnPhone;

    String phoneType;
    IUserChangeListener listener;

    public static ChangePhoneFragment newInstance(String phoneType) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        Bundle args = new Bundle();
        args.putSerializable("phonetype", phoneType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        Bundle args = getArguments();
        if (args != null) {
            phoneType = args.getString("phonetype");
        }
        return R.layout.fragment_setting_chanphone;
    }

    @Override
    protected void initViews(Context context) {
        if (TYPE_ADD.equals(phoneType)) {
            edtPhone.setHint(getString(R.string.setting_hint_addphone));
        }

        // throttleFirst passes the first click in each one-second window and drops the rest, so
        // clicks at 0 ms, 400 ms and 1200 ms give two requests.
        RxView.clicks(btnSmscode)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new ChangePhoneFragment$1(this));

        RxView.clicks(btnPhone)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new ChangePhoneFragment$2(this));
    }

    public void setCodeCountdown(int counter) {
        // Zero restores the enabled request button; any other count, for example 42, disables it
        // and formats 42 into the resend text.
        if (counter == 0) {
            btnSmscode.setEnabled(true);
            btnSmscode.setText(R.string.setting_submit_smscode);
        } else {
            btnSmscode.setEnabled(false);
            btnSmscode.setText(String.format(getString(R.string.setting_resubmit_smscode), counter));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (IUserChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IUserChangeListener");
        }
    }
}
