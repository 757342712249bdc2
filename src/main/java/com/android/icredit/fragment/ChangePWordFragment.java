/*
 * Builds the password-change screen and fits it to the login state. newInstance stores a phone
 * number in the arguments, and getLayoutId reads it back into phoneNum. initViews either keeps
 * that number or replaces it with the logged-in user's phone, then shows only the fields the
 * current case needs. Clicks on the two buttons are throttled and passed to ChangePWordFragment$1
 * and $2, which read the bound fields and the phoneNum and listener fields directly. The listener
 * comes from the host in onAttach, and setCodeCountdown sets the SMS button from a countdown
 * value.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.listener.IUserChangeListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class ChangePWordFragment extends BaseFragment {

    @Bind(R.id.edt_setting_phone)
    EditText edtPhone;
    @Bind(R.id.edt_setting_newpw)
    EditText edtNewpw;
    @Bind(R.id.edt_setting_newconpw)
    EditText edtNewconpw;
    @Bind(R.id.edt_setting_oldpw)
    EditText edtOldpw;
    @Bind(R.id.ll_setting_codeparent)
    LinearLayout llParent;
    @Bind(R.id.edt_setting_smscode)
    EditText edtSmscode;
    @Bind(R.id.btn_setting_smscode)
    Button btnSmscode;
    @Bind(R.id.btn_setting_phone)
    Button btnPhone;

    String phoneNum;
    IUserChangeListener listener;

    final String typeNone = "0";
    final String typeActive = "1";
    final String typeOther = "2";

    public static ChangePWordFragment newInstance(String phoneNum) {
        ChangePWordFragment fragment = new ChangePWordFragment();
        Bundle args = new Bundle();
        // The number is stored as a Serializable but read back with getString, which works because
        // the value is a String.
        args.putSerializable("phonenum", phoneNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        Bundle args = getArguments();
        if (args != null) {
            phoneNum = args.getString("phonenum");
        }
        return R.layout.fragment_setting_chanpword;
    }

    @Override
    protected void initViews(Context context) {
        // There are three cases. When is_active is "0", the SMS row shows and the old password is
        // hidden. For any other is_active value, the SMS row is hidden and the old password stays.
        // With no login, the old password is hidden and the SMS row stays. Every case hides the
        // phone field.
        if (AppApplication.getInstance().getLoginVO() != null) {
            if (typeNone.equals(AppApplication.getInstance().getLoginVO().getIs_active())) {
                edtOldpw.setVisibility(View.GONE);
                edtPhone.setVisibility(View.GONE);
            } else {
                llParent.setVisibility(View.GONE);
                edtPhone.setVisibility(View.GONE);
            }
            // When a user is logged in, this replaces any number passed in through newInstance.
            phoneNum = AppApplication.getInstance().getLoginVO().getPhone();
        } else {
            edtPhone.setVisibility(View.GONE);
            edtOldpw.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            edtPhone.setText(phoneNum);
            edtPhone.setSelection(phoneNum.length());
        }

        RxView.clicks(btnSmscode)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new ChangePWordFragment$1(this));

        RxView.clicks(btnPhone)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new ChangePWordFragment$2(this));
    }

    public void setCodeCountdown(int counter){
        // Zero re-enables the button with its request text; any other count, for example 45,
        // disables it and formats 45 into the resend text.
        if(counter == 0){
            btnSmscode.setEnabled(true);
            btnSmscode.setText(R.string.setting_submit_smscode);
        }else{
            btnSmscode.setEnabled(false);
            btnSmscode.setText(String.format(getString(R.string.setting_resubmit_smscode),counter));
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
