// Small working replacement of zhy flowlayout's TagView: the frame TagFlowLayout puts around each
// tag view. Checked means selected; the tag view inside shares the frame's state, so a selector
// on state_selected shows it.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    public boolean isChecked() {
        return isSelected();
    }
}
