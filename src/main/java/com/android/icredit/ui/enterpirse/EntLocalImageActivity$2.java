/*
 * Handles the result of the image scan. On a non-empty list it puts a camera entry first, shows
 * the list in the grid through a new LocalImageAdapter and hides the progress bar; on a null or
 * empty list it shows a toast and only hides the progress bar.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.adapter.LocalImageAdapter;
import com.android.icredit.appmodel.enterprise.ImageVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;

import java.util.List;

/*package*/ class EntLocalImageActivity$2 extends SimpleActionListener<List<ImageVO>> {
  final EntLocalImageActivity activity;

  EntLocalImageActivity$2(EntLocalImageActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onResult(String actionTag, List<ImageVO> data) {
    super.onResult(actionTag, data);
    if (data != null && data.size() > 0) {
      // The camera entry uses a drawable id as its local path; with three scanned images the
      // adapter gets four items, with the camera at index 0.
      ImageVO cameraVO = new ImageVO(false, "camera", false);
      cameraVO.setLocalPath(R.drawable.picture_camera);
      data.add(0, cameraVO);
      activity.adapter = new LocalImageAdapter(activity.context, data);
      activity.gvImages.setAdapter(activity.adapter);
      activity.pbLoading.setVisibility(View.INVISIBLE);
      activity.gvImages.setVisibility(View.VISIBLE);
    } else {
      activity.showToastMessage("未扫描到图片");
      activity.pbLoading.setVisibility(View.INVISIBLE);
    }
  }
}
