package com.android.icredit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.android.icredit.R;
import com.android.icredit.base.BaseFragment;

public class GuideViewFragment extends BaseFragment {
    private int imageResId;
    ImageView imageView;

    /**
     * The image id goes into the arguments so it comes back when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(int imageId) {
        Fragment fragment = new GuideViewFragment();
        Bundle args = new Bundle();
        args.putInt("imgId", imageId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through newInstance.
        imageResId = getArguments().getInt("imgId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_view;
    }

    @Override
    protected void initViews(Context context) {
        imageView = (ImageView) getRootView().findViewById(R.id.guide_image_view);
        imageView.setImageResource(imageResId);
    }

    @Override
    protected void initData() {

    }
}
