/*
 * Adapts ImageVO items into a grid where picture items can be picked and other items act as a
 * camera tile. Selection lives in the static selectedPaths list, shared by every instance and kept
 * after the adapter goes away, capped by EntLocalImageActivity.maxCount. Each tap edits
 * selectedPaths or starts the camera, then calls notifyDataSetChanged so getView redraws every
 * tile's check mark and overlay from vo.isSelected() and selectedPaths.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.ImageVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.ui.enterpirse.EntLocalImageActivity;
import com.android.icredit.utils.Constants;
import com.android.icredit.utils.ToolToast;
import com.pririnex.icredit.appcore.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalImageAdapter extends QBaseAdapter<ImageVO> {

    public LocalImageAdapter(Context context, List<ImageVO> items) {
        super(context, items);
    }

    public static ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Linear equality scan over selectedPaths; path must be non-null because it is the receiver of
     * equals.
     */
    final boolean containsPath(String path) {
        for (String p : selectedPaths) {
            if(path.equals(p)) return true;
        }
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageVO vo = items.get(position);
        ViewHolder holder;

        // Views are recycled through ViewHolder, so every per-item property set below has to be
        // reset for each position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_images, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.id_item_image);
            holder.selectView = (ImageView) convertView.findViewById(R.id.id_item_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imageView.setTag(vo.getPath());
        // Clears any overlay left on a recycled view by a previously selected item.
        holder.imageView.setColorFilter(null);

        if(!vo.isPicture()) {
            holder.selectView.setVisibility(View.GONE);// 隐藏选择按钮
            // 资源图片
            if(holder.imageView.getTag() != null && holder.imageView.getTag().equals(vo.getPath()))
                holder.imageView.setImageResource(vo.getLocalPath());
        } else {
            holder.selectView.setVisibility(View.VISIBLE);
            ImageLoaderFactory.getInstance().displayImage(holder.imageView,vo.getPath(),position);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!vo.isPicture()) {// 开启系统拍照
                    // The photo goes to a new file in APP_IMAGE_DIR named by the current time; its
                    // path is kept in the static EntLocalImageActivity.picturePath so the activity
                    // can find it when the result arrives with request code 12. context must be an
                    // AppCompatActivity for the cast below.
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    CommonUtils.ensureDirectory(Constants.APP_IMAGE_DIR);
                    EntLocalImageActivity.picturePath = Constants.APP_IMAGE_DIR + System.currentTimeMillis() + ".jpg";
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(EntLocalImageActivity.picturePath)));

                    ((AppCompatActivity) context).startActivityForResult(intentFromCapture, 12);
                }
                else {
                    // Toggle: a selected path is removed; otherwise it is added unless the cap is
                    // reached. For example, with maxCount 9 and nine paths selected, tapping a
                    // tenth shows the toast and adds nothing, while tapping one of the nine drops
                    // the count to 8.
                    if (containsPath(vo.getPath())){
                        selectedPaths.remove(vo.getPath());
                    }else if (selectedPaths.size() >= EntLocalImageActivity.maxCount ){
                        ToolToast.showShort("已达到最大图片选择数！");
                    }else {
                        selectedPaths.add(vo.getPath());
                    }
                }
                notifyDataSetChanged();
            }
        });

        // An item is drawn selected if its own flag is set or its path is in selectedPaths; the
        // second check below only adds the selected look and never clears it.
        if(vo.isSelected()) {
            holder.selectView.setImageResource(R.drawable.picture_selected);
            holder.imageView.setColorFilter(Color.parseColor("#77000000"));
        }
        else{
            holder.selectView.setImageResource(R.drawable.picture_unselect);
            holder.imageView.setColorFilter(null);
        }

        if (selectedPaths.contains(vo.getPath())){
            holder.selectView.setImageResource(R.drawable.picture_selected);
            holder.imageView.setColorFilter(Color.parseColor("#77000000"));
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        ImageView selectView;
    }
}
