/*
 * Shows a list of image URLs as thumbnail rows in a ListView. Each row loads its image with
 * Picasso, and a tap posts a SeeImageEvent or a SeeReplyEvent on EventBus, depending on imageMode.
 * Rows are reused through the ViewHolder stored in the convertView tag.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.SeeImageEvent;
import com.android.icredit.event.SeeReplyEvent;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CommentPicAdapter extends QBaseAdapter<String> {
	/**
	 * Read when a tap happens, so a change also affects rows that are already shown, without
	 * rebinding them.
	 */
	boolean imageMode = true;

	public CommentPicAdapter(Context context, List<String> list) {
		super(context, list);
	}

	public void setImageMode(boolean imageMode) {
		this.imageMode = imageMode;
	}

	public boolean isImageMode() {
		return imageMode;
	}

	static class ViewHolder {
		@Bind(R.id.id_item_image) ImageView idItemImage;
		@Bind(R.id.id_item_select) ImageButton idItemSelect;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String url = items.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate( R.layout.item_griderror_images, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The select button is hidden on every row.
		holder.idItemSelect.setVisibility(View.GONE);

		// A fixed suffix is added to the URL for the request; if loading fails, the loading
		// drawable is shown instead.
		Picasso
				.with(context)
				.load(url+"@150h_150w_0e").error(R.drawable.pictures_loading)
				.into(holder.idItemImage);
		
		// The URL stored on the view's tag is read back by the click handler, which keeps it
		// correct when the view is reused for another row.
		holder.idItemImage.setTag(url);
		
		holder.idItemImage.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							String url = (String)v.getTag();
							
							if(imageMode) {
							EventBus.getDefault().post(
								new SeeImageEvent(url));
							} else {
								EventBus.getDefault().post(
										new SeeReplyEvent(url));
							}
						}
					});

		return convertView;
	}
}
