/*
 * Screen for entering an SMS verification code for a phone number passed in through the arguments.
 * The login button hands the typed code and the number to the ILoginActionListener host. The
 * resend text hides the keyboard and asks the host to handle a new code for the same number.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.listener.ILoginActionListener;

/**
 * 描述：短信验证登陆界面
 */
public class SmsLoginFragment extends BaseFragment {

	/**
	 * 电话号码 验证码 登陆按钮
	 */
	@Bind(R.id.tv_smslogin_phonenum)
	TextView tvPhonenum;
	@Bind(R.id.edt_smslogin_code)
	EditText edtSmsCode;
	@Bind(R.id.tv_nosend_smscode)
	TextView tvNoSmscode;
	@Bind(R.id.btn_smslogin_login)
	Button btnSmsLogin;

	private String phoneNumber;

	private ILoginActionListener listener;

	InputMethodManager inputMethodManager;

	public static SmsLoginFragment newInstance(String param) {
		SmsLoginFragment fragment = new SmsLoginFragment();
		Bundle args = new Bundle();
		// Stored as a Serializable but read back with getString in getLayoutId, which works
		// because the value is a String.
		args.putSerializable("phonenum", param);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		// phoneNumber is filled from the arguments here, alongside choosing the layout, so it
		// stays null until this runs. It also stays null when there are no arguments.
		Bundle bundle = getArguments();
		if (bundle != null) {
			phoneNumber = bundle.getString("phonenum");
		}
		return R.layout.fragment_smslogin;
	}

	@Override
	protected void initViews(Context context) {
		if (!TextUtils.isEmpty(phoneNumber))
			tvPhonenum.setText(phoneNumber);

	}

	public void setLoginEnabled(boolean enabled) {
		// btnSmsLogin is null before the binder runs and after unbind, so calls outside that
		// window are ignored.
		if (btnSmsLogin != null)
			btnSmsLogin.setEnabled(enabled);
	}

	@Override
	protected void initData() {
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@OnClick({R.id.tv_nosend_smscode, R.id.btn_smslogin_login})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_smslogin_login:
			// The code is not checked; an empty field is passed on as an empty string.
			String smsCode = edtSmsCode.getText().toString();
			if (listener != null){
				listener.onLoginSuccess("1", "1", phoneNumber, "", smsCode);
			}
			break;
		case R.id.tv_nosend_smscode:
			if (listener != null) {
				if (inputMethodManager.isActive())
					inputMethodManager.hideSoftInputFromWindow(edtSmsCode.getWindowToken(), 0);
				listener.onLoginCodeChanged(phoneNumber);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			listener = (ILoginActionListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
		}
	}
}
