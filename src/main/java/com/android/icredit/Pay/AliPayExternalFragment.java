/*
 * Fragment that only inflates its fixed layout and has no behavior of its own.
 */
package com.android.icredit.Pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.icredit.R;

public class AliPayExternalFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false: the container supplies layout parameters, and the fragment manager
    // adds the returned view itself.
    return inflater.inflate(R.layout.fragment_ali_pay_external, container, false);
  }
}
