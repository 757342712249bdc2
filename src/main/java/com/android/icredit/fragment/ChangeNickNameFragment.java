/*
 * Lets the user edit their nickname, reusing the email screen's layout and view ids with a
 * nickname hint. newInstance stores the current nickname in the arguments, getLayoutId reads it
 * back, and initViews pre-fills the field. A save button throttled to one handled click per second
 * reports the login record's nickname and the typed text to the host, which onAttach requires to
 * implement IUserChangeListener.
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
 * 修改昵称
 */
public class ChangeNickNameFragment extends BaseFragment {
    /**
     * The field names and ids come from the shared email layout; here they hold the nickname.
     */
    @Bind(R.id.edt_setting_email)
    EditText edtEmail;
    @Bind(R.id.btn_setting_email)
    Button btnEmail;
    String nickname;
    IUserChangeListener listener;

    public static ChangeNickNameFragment newInstance(String nickname) {
        ChangeNickNameFragment fragment = new ChangeNickNameFragment();
        Bundle args = new Bundle();
        // Stored under "nickname" with putSerializable and read back with getString in
        // getLayoutId.
        args.putSerializable("nickname", nickname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        Bundle args = getArguments();
        if (args != null) { // 参数判断
            // With no arguments, nickname stays null and the field shows only the hint.
            this.nickname = args.getString("nickname");
        }
        return R.layout.fragment_setting_chanemail;
    }

    @Override
    protected void initViews(Context activity) {
        // The layout is the email screen's, so the hint is replaced to ask for a nickname.
        edtEmail.setHint(R.string.setting_hint_nickname);
        if (!TextUtils.isEmpty(nickname)) {
            edtEmail.setText(nickname);
            // Puts the cursor after the pre-filled text.
            edtEmail.setSelection(nickname.length());
        }
        // Clicks within one second of a handled click are dropped, so a double tap saves once.
        RxView.clicks(btnEmail).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                nickname = edtEmail.getText().toString();
                if(listener != null){
                    // Passes the nickname from the login record, which must be non-null here, as
                    // the old value and the typed text as the new one.
                    listener.onUserPasswordChanged(AppApplication.getInstance().getLoginVO().getNickname(), nickname);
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
            // Fails at attach time if the host does not implement IUserChangeListener, so listener
            // is set whenever attach succeeds.
            this.listener = ((IUserChangeListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement IUserChangeListener");
        }
    }
}
