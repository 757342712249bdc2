/*
 * Declares an image scan that reads through a ContentResolver and returns a list of ImageVO.
 */
package com.pririnex.icredit.appcore.action.entaction;

import android.content.ContentResolver;

import com.android.icredit.appmodel.enterprise.ImageVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

public interface ScanImageAction {
    void scanImages(ContentResolver resolver, ActionListener<List<ImageVO>> listener);
}
