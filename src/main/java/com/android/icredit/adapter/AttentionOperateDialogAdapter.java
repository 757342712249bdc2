/*
 * Shows a single-choice list of group names for a dialog in a RecyclerView, with one check image
 * per row. Tapping a row stores its position in selectedPosition and refreshes the list, so on
 * rebind only that row's check image is selected. Callers read the choice through
 * getSelectedPosition; it starts at 0, so the first row is checked before any tap.
 */
package com.android.icredit.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;

import java.util.List;

public class AttentionOperateDialogAdapter extends RecyclerView.Adapter<AttentionOperateDialogAdapter.ViewHolder> {
	private final Activity activity;
	List<AttentionVO> attentions;
	int selectedPosition = 0;
	
	public AttentionOperateDialogAdapter(Activity activity) {
		this.activity = activity;
	}

	public ViewHolder createHolder(ViewGroup parent,
			int viewType) {
		// The row is inflated without a parent, so its layout params are set here: full width,
		// with height taken from a dimension resource.
		View chooseView = LayoutInflater.from(activity).inflate( R.layout.item_add_company,null,false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dialog_item_add_company_height));
		chooseView.setLayoutParams(params);
		return new ViewHolder(chooseView);
	}

	public void bindHolder(final ViewHolder holder,
			final int position) {
		// An empty or null name clears the text view.
		if(!TextUtils.isEmpty(attentions.get(position).getGroup_name()) ) {
			holder.nameText.setText(attentions.get(position)
					.getGroup_name());
		} else {
			holder.nameText.setText("");
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {

					
					@Override
					public void onClick(View v) {
						// Toggles the row's own selected state, which is separate from the check
						// image that follows selectedPosition.
						holder.itemView.setSelected(holder.itemView.isSelected() ? false:true);
						// The position captured at bind time becomes the choice.
						selectedPosition = position;
						notifyDataSetChanged();
					}
				});
		
		// Exactly one row is checked when selectedPosition is in range; if it is out of range, no
		// row is.
		if(selectedPosition == position) {
			holder.checkImage.setSelected(true);
		}
		
		else {
			holder.checkImage.setSelected(false);
		}
		
	}

	public void setAttentions(List<AttentionVO> attentions) {
		this.attentions = attentions;
	}
 

	public class ViewHolder extends RecyclerView.ViewHolder {
		View itemView;
		TextView nameText;
		ImageView checkImage;

		public ViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			nameText = (TextView) itemView.findViewById(R.id.add_company_group_tv);
			checkImage = (ImageView) itemView.findViewById(R.id.add_company_group_img);
		}
	}

	@Override
	public int getItemCount() {
		if(attentions==null) {
			return 0;
		} else {
			return attentions.size();
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		// Refreshes so that the check images follow the new choice.
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

}
