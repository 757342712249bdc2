/*
 * Map step of EntCommentImpl.submitComment that turns image paths into JPEG files. Each path is
 * decoded to a Bitmap with the fixed arguments shown, then saved under CommonUtils.IMAGE_DIR with
 * a random UUID name.
 */
package com.pririnex.icredit.appcore.actionimpl.entimpl;

import android.graphics.Bitmap;

import com.pririnex.icredit.appcore.utils.CommonUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import rx.functions.Func1;

class EntCommentImpl$7
        implements Func1<Object, File[]> {

    EntCommentImpl$7(EntCommentImpl outer, List list) {
        owner = outer;
        images = list;
    }

    public File[] compressImages(Object o) {
        // A null or empty list yields null, not an empty array.
        if (images != null && images.size() > 0) {
            File[] imgFiles = new File[images.size()];
            for (int i = 0; i < images.size(); i++) {
                Bitmap bitmap = CommonUtils.decodeSampledBitmap((String) images.get(i), 240, 400, false);
                CommonUtils.ensureDirectory(CommonUtils.IMAGE_DIR);
                // With three paths, the result holds three files named IMAGE_DIR + UUID + ".jpg",
                // where index i matches list element i. A retry repeats the work and writes fresh
                // files.
                String path = (new StringBuilder()).append(CommonUtils.IMAGE_DIR).append(UUID.randomUUID()).append(".jpg").toString();
                CommonUtils.saveBitmap(bitmap, path, 90);
                imgFiles[i] = new File(path);
            }

            return imgFiles;
        } else {
            return null;
        }
    }

    @Override
    public File[] call(Object obj) {
        return compressImages(obj);
    }

    final List images;
    final EntCommentImpl owner;
}
