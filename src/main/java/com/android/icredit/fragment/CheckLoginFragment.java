/*
 * Shows a phone-number field with a login button, and when the button is clicked passes the typed
 * number to the host's ILoginActionListener through its onLoginError method.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.listener.ILoginActionListener;

public class CheckLoginFragment extends BaseFragment {

    @Bind(R.id.edt_phonelogin_phone)
    EditText edtPhone;
    @Bind(R.id.btn_phonelogin_login)
    Button btnLogin;

    private ILoginActionListener listener;

    /**
     * 创建一个快速登录界面
     */
    public static CheckLoginFragment newInstance() {
        return new CheckLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checklogin;
    }

    @Override
    protected void initViews(Context context) {

    }

    public void setLoginEnabled(boolean enabled) {
        // The null check lets the host call this before the views are bound or after they are
        // cleared.
        if (btnLogin != null) {
            btnLogin.setEnabled(enabled);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ILoginActionListener fails here with a
            // ClassCastException whose message includes the context.
            listener = (ILoginActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
        }
    }

    @OnClick(R.id.btn_phonelogin_login)
    public void onClick() {
        // The text is sent as typed, with no trimming and no check for an empty number.
        String phoneNum = edtPhone.getText().toString();
        if (listener != null) {
            listener.onLoginError(phoneNum);
        }
    }
}
