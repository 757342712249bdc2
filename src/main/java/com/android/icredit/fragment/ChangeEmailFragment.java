/*
 * Lets the user edit their email address. newInstance stores the current address in the arguments,
 * getLayoutId reads it back, and initViews pre-fills the field and wires a throttled save button.
 * Each save hands the address held in the login record and the typed text to the host activity,
 * which onAttach requires to implement IUserChangeListener.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.listener.IUserChangeListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 修改邮箱
 */
public class ChangeEmailFragment extends BaseFragment {
    @Bind(R.id.edt_setting_email)
    EditText edtSettingEmail;
    @Bind(R.id.btn_setting_email)
    Button btnSettingEmail;
    String email;
    IUserChangeListener listener;

    /**
     * Stored under "useremail" with putSerializable; getLayoutId reads it back with getString,
     * which works because a String is Serializable.
     */
    public static ChangeEmailFragment newInstance(String email) {
        ChangeEmailFragment fragment = new ChangeEmailFragment();
        Bundle args = new Bundle();
        args.putSerializable("useremail", email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        Bundle args = getArguments();
        if (args != null) { // 参数判断
            // With no arguments, email stays null and the field is left empty.
            this.email = args.getString("useremail");
        }
        return R.layout.fragment_setting_chanemail;
    }

    @Override
    protected void initViews(Context activity) {
        if (!TextUtils.isEmpty(email)) {
            edtSettingEmail.setText(email);
            // Puts the cursor after the pre-filled text.
            edtSettingEmail.setSelection(email.length());
        }
        // throttleFirst drops clicks within one second of a handled one: taps at 0.0s, 0.4s and
        // 1.2s trigger the handler only at 0.0s and 1.2s.
        RxView.clicks(btnSettingEmail).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                email = edtSettingEmail.getText().toString();
                if (listener != null) {
                    // The old value comes from the login record rather than from the argument, and
                    // getLoginVO must be non-null here; the host decides what to do with the pair.
                    listener.onUserInfoChanged(AppApplication.getInstance().getLoginVO().getEmail(), email);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails at attach time with a message naming the host if it does not implement
            // IUserChangeListener, so listener is set whenever attach succeeds.
            this.listener = ((IUserChangeListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement IUserChangeListener");
        }
    }
}
