/*
 * Shows password login for a known phone number and avatar passed in through newInstance
 * arguments. getLayoutId copies those arguments into fields that initViews uses to fill the phone
 * text and load the avatar. The login button passes the phone number and typed password to the
 * host activity, which onAttach requires to implement ILoginActionListener. The forgot-password
 * link opens a separate page with the phone number.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.listener.ILoginActionListener;
import com.jakewharton.rxbinding.view.RxView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PhoneLoginFragment
        extends BaseFragment
{
    @Bind(R.id.btn_phonelogin_login)
    Button btnLogin;
    @Bind(R.id.civ_entindex_comlogo)
    CircleImageView civComlogo;
    @Bind(R.id.edt_phonelogin_password)
    EditText edtPassword;
    private ILoginActionListener loginListener;
    String phoneNum;
    private String profileImg;
    @Bind(R.id.tv_phonelogin_forget)
    TextView tvForget;
    @Bind(R.id.tv_login_phone)
    TextView tvPhone;

    public static PhoneLoginFragment newInstance(String phoneNum, String profileImg)
    {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the values
        // are Strings.
        bundle.putSerializable("phonenum", phoneNum);
        bundle.putSerializable("profileimg", profileImg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides picking the layout, copies phoneNum and profileImg from the arguments; without
     * arguments both stay null and initViews skips them.
     */
    protected int getLayoutId()
    {
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            this.phoneNum = arguments.getString("phonenum");
            this.profileImg = arguments.getString("profileimg");
        }
        return R.layout.fragment_phonelogin;
    }

    protected void initData() {}

    protected void initViews(Context context)
    {
        if (!TextUtils.isEmpty(this.phoneNum)) {
            this.tvPhone.setText(this.phoneNum);
        }
        if (!TextUtils.isEmpty(this.profileImg)) {
            ImageLoader.getInstance().displayImage(this.profileImg, this.civComlogo);
        }
        // throttleFirst lets the first tap through and drops further taps for the next 500 ms, so
        // a double tap opens one page.
        RxView.clicks(this.tvForget).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>()
        {
            public void call(Void v)
            {
                Intent intent = new Intent();
                intent.putExtra("titleName", getString(R.string.login_forget_pw));
                intent.putExtra("changetab", 5);
                intent.putExtra("phonenum", PhoneLoginFragment.this.phoneNum);
                // The page is started with request code 10 so its result comes back to this
                // fragment's host.
                startPageForResult("com.android.icredit.ui.person.UserChangeActivity", 10, intent);
            }
        });
    }

    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // Fails with ClassCastException when the host does not implement the listener, and the
            // rethrown error names the context.
            this.loginListener = ((ILoginActionListener)context);
            return;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
        }
    }

    @OnClick({R.id.btn_phonelogin_login})
    public void onClick()
    {
        String password = this.edtPassword.getText().toString();
        if (this.loginListener != null) {
            // The password goes to the listener as typed, even when empty; the constant arguments
            // are passed as they stand.
            this.loginListener.onLoginSuccess("2", "1", this.phoneNum, password, "");
        }
    }

    /**
     * The button field is null before binding and after unbind, so calls at those times are
     * ignored.
     */
    public void setLoginEnabled(boolean enabled)
    {
        if (this.btnLogin != null) {
            this.btnLogin.setEnabled(enabled);
        }
    }
}
