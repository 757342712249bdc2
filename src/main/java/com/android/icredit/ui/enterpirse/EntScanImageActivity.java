/*
 * Reads a starting image index and a serializable list of image URLs from the launching intent,
 * for a pager layout. initView and initData are empty, so the pager and indicator keep what the
 * layout defines.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.view.HackyViewPager;

import java.util.List;

public class EntScanImageActivity extends BaseActivity {
	private static final String STATE_POSITION_KEY = "STATE_POSITION";
	public static final String INDEX_EXTRA = "image_index";
	public static final String URLS_EXTRA = "image_urls";

    private int currentIndex;

	@Bind(R.id.vp_image_pager)
    HackyViewPager vpImagePager;
	@Bind(R.id.tv_imagepager_indicator)
    TextView tvIndicator;

	@Override
	protected void initLayout() {
		// The index defaults to 0 when the extra is absent.
		currentIndex = getIntent().getIntExtra(INDEX_EXTRA, 0);
		// getSerializableExtra returns null when the extra is absent; the cast to a list of
		// strings is unchecked.
		List<String> imageUrls = (List<String>) getIntent().getSerializableExtra(URLS_EXTRA);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_imagedetail_pager;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}


}
