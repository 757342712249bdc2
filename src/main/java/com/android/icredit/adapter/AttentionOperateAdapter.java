/*
 * Shows each group name from a list of AttentionVO in a slide-to-reveal ChooseDelViewForNew row
 * for a RecyclerView. setAttentions must be called before any row is bound, because it sizes the
 * per-row flag arrays. bindHolder attaches a listener to every row: renaming happens when a row
 * slides closed, deleting merges the group, and tapping the delete image makes that row the single
 * openedView. Renames and deletes look up the entry in AppApplication's attention list by the
 * row's position, not in this adapter's own list. editMode decides whether the delete button shows
 * and which rows end up open.
 */
package com.android.icredit.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.icredit.AppApplication;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.view.ChooseDelViewForNew;

import java.util.List;

public class AttentionOperateAdapter extends RecyclerView.Adapter<AttentionOperateAdapter.ViewHolder> {
	private final Activity activity;
	/**
	 * Rows shown by the adapter; while it is null, getItemCount reports 0 rows.
	 */
	List<AttentionVO> attentions;
	/**
	 * One flag per row; true means the row is left open when bound in edit mode. Its length comes
	 * from setAttentions or resetFlags, so a position past that length throws.
	 */
	boolean[] selectedFlags;
	boolean[] swipedFlags;
	boolean editMode = false;
	/**
	 * Row whose delete image was tapped last; the listeners close it before another row opens or
	 * an edit starts.
	 */
	ChooseDelViewForNew openedView = null;
	
	public AttentionOperateAdapter(Activity activity) {
		this.activity = activity;
	}

	private void closeView(final ChooseDelViewForNew chooseView) {
		chooseView.slideClose();
	}

	private void showView(final ChooseDelViewForNew chooseView) {
		chooseView.slideOpen();
	}

	/**
	 * Each holder wraps a new ChooseDelViewForNew built with the activity; parent and viewType do
	 * not change what is created.
	 */
	public ViewHolder createHolder(ViewGroup parent,
			int viewType) {
		ChooseDelViewForNew chooseView = new ChooseDelViewForNew(activity);
		return new ViewHolder(chooseView);
	}

	/**
	 * Throws if setAttentions has not yet allocated the flags.
	 */
	public void clearSelected() {
		for (int i = 0; i < selectedFlags.length; i++) {
			selectedFlags[i] = false;
		}

	}


	public void bindHolder(final ViewHolder holder,
			final int position) {
		holder.chooseView.setText(attentions.get(position)
				.getGroup_name());
		// The position is stored on the view so that the slide and delete callbacks can read it
		// back with getPosition.
		holder.chooseView.setPosition(position);
		holder.chooseView
				.setChooseDelViewListener(new ChooseDelViewForNew.ChooseDelViewListener() {

					@Override
					public void onEditClick(View v) {
						
						// Opening and then closing the previously opened row leaves it closed; any
						// exception from this is printed and ignored.
						try {
							if (openedView != null) {
								openedView.slideOpen();
								openedView.slideClose();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						openedView = null;
						
						// Closes the tapped row, then marks only this row as selected, so the next
						// bind in edit mode leaves just this row open.
						closeView((ChooseDelViewForNew) v);
						clearSelected();
						selectedFlags[position] = true;
					}

					@Override
					public void onSlideChange(View view, boolean isOpened) {
						
						// Changes are committed only when the row slides closed. The server helper
						// runs only if the old name is non-empty and differs, but the local name
						// is always overwritten. Example: old "A" and typed "B" call
						// addAttentionToGroup(id, "B", null) and set "B"; an empty old name only
						// sets the new text locally.
						if(!isOpened) {
						
						int position = ((ChooseDelViewForNew) view)
							.getPosition();
						if (AppApplication.getInstance()
								.getAttentionList().size() > position) {
							AttentionVO vo = AppApplication.getInstance().getAttentionList().get(position);
							String old_group_name = vo.getGroup_name();
							String new_group_name = ((ChooseDelViewForNew) view).getEditView().getText().toString();
							if(!TextUtils.isEmpty(old_group_name) && !old_group_name.equals(new_group_name)) {
								AttentionOperateHelper.addAttentionToGroup(vo.getFollow_group_id(), new_group_name, null);
							}
							vo.setGroup_name(new_group_name);
							
						}
						}
					}

					@Override
					public void onDeleteClick(View view) {
						// The delete helper gets the group id and old name, then mergeGroup runs
						// and attentions is pointed at the application list before a full refresh.
						int position = ((ChooseDelViewForNew) view)
								.getPosition();
						AttentionVO vo = AppApplication.getInstance().getAttentionList().get(position);
						String old_group_name = vo.getGroup_name();
						String group_id = vo.getFollow_group_id();
						AttentionOperateHelper.updateAttentionGroup(group_id, old_group_name, null);
						if (AppApplication.getInstance()
								.getAttentionList().size() > position) {
							AppApplication.getInstance().mergeGroup(group_id);
							attentions = AppApplication.getInstance().getAttentionList();
						}
						
						notifyDataSetChanged();
					}

					@Override
					public void onDelImageClick(View v) {
						// Closes the tapped row first, then closes the previously opened one, then
						// records this row as the opened one.
						closeView((ChooseDelViewForNew) v);

						try {
							if (openedView != null) {
								openedView.slideOpen();
								openedView.slideClose();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						openedView = holder.chooseView;

					}
				});

		// In edit mode every row is first opened and closed. Selected rows then end with slideOpen
		// and all others end with slideClose.
		if (isEditMode()) {

			holder.chooseView.showDelButton();
			holder.chooseView.slideOpen();
			holder.chooseView.slideClose();


			if (!selectedFlags[position]) {
				holder.chooseView.slideOpen();
				holder.chooseView.slideClose();
			} else {
				holder.chooseView.slideClose();
				holder.chooseView.slideOpen();
			}

		} else {
			holder.chooseView.hideDelButton();
		}
		
		// The edit field is made focusable on every bind, whatever the mode.
		holder.chooseView.getEditView().setFocusable(true);
		holder.chooseView.getEditView().setFocusableInTouchMode(true);
	}

	/**
	 * Replaces the list and reallocates both flag arrays to the new size, which drops earlier
	 * selections; it does not refresh the view.
	 */
	public void setAttentions(List<AttentionVO> attentions) {
		this.attentions = attentions;
		selectedFlags = new boolean[attentions.size()];
		swipedFlags = new boolean[attentions.size()];
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		// A full refresh rebinds every row, so the delete buttons and open states follow the new
		// mode.
		notifyDataSetChanged();
	}

	public void clearSwiped() {
		for (int i = 0; i < swipedFlags.length; i++) {
			swipedFlags[i] = false;
		}
	}

	/**
	 * Rebuilds both arrays at the current list size, all false.
	 */
	public void resetFlags() {
		selectedFlags = new boolean[attentions.size()];
		swipedFlags = new boolean[attentions.size()];
	}

	public boolean isEditMode() {
		return editMode;
	}
 

	public static class ViewHolder extends RecyclerView.ViewHolder {
		protected ChooseDelViewForNew chooseView;

		public ViewHolder(View view) {
			super(view);
			this.chooseView = (ChooseDelViewForNew) view;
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

}
