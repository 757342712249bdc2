/*
 * Fills a grid with thumbnails of locally picked images, keyed by file path, plus a trailing add
 * cell while fewer than EntLocalImageActivity.maxCount paths are held. Each image cell shows the
 * file through the shared loader and has a delete button. That button removes its path from items
 * and refreshes the grid. Tapping the add cell posts a SelectImageEvent on the default EventBus
 * for whatever subscriber handles picking, so the adapter never adds paths itself.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.SelectImageEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.ui.enterpirse.EntLocalImageActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ErrorSelectImageAdapter extends QBaseAdapter<String> {
    public ErrorSelectImageAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public int getCount() {
        // one extra cell for the "add image" button until the limit is reached
        if(items.size() == EntLocalImageActivity.maxCount) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // The position equal to items.size() is the add cell; it keeps an empty string because it
        // has no path.
        String itemString = "";
        if(position != items.size()) {
            itemString = items.get(position);
        }
        ViewHolder holder;
        if(itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_griderror_images, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }else {
            holder = (ViewHolder) itemView.getTag();
        }

        // The image's tag carries the path, and the add listener relies on an empty tag to tell
        // the add cell from image cells.
        holder.idItemImage.setTag(itemString);
        if(position != items.size()) {
            // Shows a loading drawable until the loader replaces it with the local file.
            holder.idItemImage.setImageResource(R.drawable.pictures_loading);
            holder.idItemSelect.setImageResource(R.drawable.cancel_addimage);
            holder.idItemSelect.setVisibility(View.VISIBLE);

            ImageLoaderFactory.getLoader().displayLocalImage(holder.idItemImage, itemString, position);
        } else if(items.size() != EntLocalImageActivity.maxCount) {
            holder.idItemSelect.setVisibility(View.GONE);
            holder.idItemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reused image cell may still carry this listener, but its non-empty path
                    // tag makes a tap do nothing.
                    if(TextUtils.isEmpty((String) v.getTag())) {
                        EventBus.getDefault().post(new SelectImageEvent());
                    }
                }
            });
            holder.idItemImage.setImageResource(R.drawable.addmsg_fromlocal);
        }

        holder.idItemSelect.setTag(itemString);
        // Removal is by path value, so if a path appears twice only its first occurrence goes.
        // notifyDataSetChanged redraws the grid, and the add cell returns once the count drops
        // below the limit.
        holder.idItemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String itemPath = (String) v.getTag();
                items.remove(itemPath);
                notifyDataSetChanged();

            }
        });

        return itemView;
    }

    static class ViewHolder {
        @Bind(R.id.id_item_image)
        ImageView idItemImage;
        @Bind(R.id.id_item_select)
        ImageButton idItemSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
