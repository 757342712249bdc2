/*
 * Shows QBaseAdapter items as rows in a ListView, with a ChooseDelViewForNew built fresh on every
 * getView call. Tapping edit opens one shared rename dialog. On confirm, the new name is written
 * to the entry in AppApplication's attention list at the position the dialog builder holds, the
 * server helper is called when the name changed, and an AttentionUpdateEvent is posted on
 * EventBus. Delete merges the group and points items at the application list. The flags are sized
 * from items in the constructor, so initFlags must be run again when the item count changes, or
 * selectedFlags[position] can throw.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.ChooseDelViewForNew;
import com.android.icredit.view.RenameGroupNameDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AttentionOperateListViewAdapter extends QBaseAdapter<AttentionVO> {
	boolean[] selectedFlags;
	boolean[] swipedFlags;
	boolean editMode = false;
	/**
	 * Row whose delete image was tapped last; it is closed before another row opens or a rename
	 * starts.
	 */
	ChooseDelViewForNew openedView = null;

	public AttentionOperateListViewAdapter(Context context, List<AttentionVO> list) {
		super(context, list);
		
		initFlags();
	}

	/**
	 * The builder and dialog are created on first use and reused for every later rename.
	 */
	RenameGroupNameDialog.Builder dialogBuilder;
	RenameGroupNameDialog dialog;

	private void showKeyboard(final EditText editText) {

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED asks for the soft keyboard even without an explicit user request.
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		
	}
	

	private void closeView(final ChooseDelViewForNew chooseView) {
		chooseView.slideClose();
	}

	/**
	 * Title, buttons and listeners are applied only when the builder is first created, so later
	 * calls keep the first ones. Those listeners read the row position from the builder, so they
	 * still act on the row passed in most recently. The edit field is prefilled with the row's
	 * current text.
	 */
	public void showRenameDialog(final ChooseDelViewForNew chooseView,
			String titletext, String positivetext, String negativetext,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {

		if(dialogBuilder == null) {
			dialogBuilder = new RenameGroupNameDialog.Builder(
					context).setTitle(titletext).setNegativeButton(
					negativetext, negativeListener);
			
			if(positiveListener!=null) {
			dialogBuilder.setPositiveButton(positivetext,
					positiveListener);
			}
		}
		
		// the builder keeps the position of the group being renamed
		dialogBuilder.setInputType(chooseView.getPosition());
		
		if(dialog == null) {
			dialog = dialogBuilder
					.create();
		}
		dialogBuilder.getMessageEdit().setText(chooseView.getEditView().getText().toString()
								);
		
		// Integer math sets the width to three quarters of the screen: a width of 1080 gives 810,
		// and 1081 gives 3243 / 4 = 810.
		int width = CommonUtils.getScreenWidth(context) * 3 / 4;
		dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

		if (!dialog.isShowing()) {
			dialog.show();
		}

		dialogBuilder.getMessageEdit().requestFocus();
		showKeyboard(dialogBuilder.getMessageEdit());
	
	}


	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public void clearSelected() {
		for (int i = 0; i < selectedFlags.length; i++) {
			selectedFlags[i] = false;
		}

	}

	public void clearSwiped() {
		for (int i = 0; i < swipedFlags.length; i++) {
			swipedFlags[i] = false;
		}
	}

	/**
	 * Both arrays start all false, one entry for each current item.
	 */
	public void initFlags() {
		selectedFlags = new boolean[items.size()];
		swipedFlags = new boolean[items.size()];
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * Never stored as a view tag; every getView builds a new one.
	 */
	static class ViewHolder {
		protected ChooseDelViewForNew chooseView;

		public ViewHolder(View view) {
			this.chooseView = (ChooseDelViewForNew) view;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so a row's state comes only from editMode and selectedFlags.
		AttentionVO vo = items.get(position);
		ChooseDelViewForNew chooseView = new ChooseDelViewForNew(context);
		final ViewHolder holder = new ViewHolder(chooseView);
		holder.chooseView.setText(vo.getGroup_name());
		holder.chooseView.setPosition(position);
		holder.chooseView
				.setChooseDelViewListener(new ChooseDelViewForNew.ChooseDelViewListener() {

					@Override
					public void onEditClick(View v) {
						
						try {
							if (openedView != null) {
								openedView.slideOpen();
								openedView.slideClose();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						openedView = null;
						
						final String btnText_positive = context.getResources()
								.getString(
										R.string.attention_add_group_dialog_positive);
						final String btnText_negative = context
								.getResources()
								.getString(
										R.string.attention_add_group_dialog_negative);
						
						// The title is a literal string; the button labels come from resources.
						showRenameDialog(holder.chooseView,
								"修改分组名", btnText_positive, btnText_negative,
																new DialogInterface.OnClickListener() {

																	@Override
																	public void onClick(
																			DialogInterface dialogInterface,
																			int which) {
																		// Empty input shows a toast, and this listener
																		// neither dismisses the dialog nor changes any name.
																		if (TextUtils
																				.isEmpty(dialogBuilder
																						.getMessage()
																						.toString())) {
																			showToast("请输入新的组名");
																		} else {
																			dialog
																					.dismiss();
		
																			// The position comes from the builder, so the rename
																			// applies to the row the dialog was last opened for.
																			int position = dialogBuilder
																					.getInputType();
																			if (AppApplication
																					.getInstance()
																					.getAttentionList()
																					.size() > position) {
																				AttentionVO vo = AppApplication.getInstance().getAttentionList().get(position);
																				String old_group_name = vo.getGroup_name();
																				String new_group_name = dialogBuilder.getMessageEdit().getText().toString();
																				// Same rule as a slide-close commit: the server is
																				// called only for a non-empty old name that differs,
																				// while the local name is always set.
																				if(!TextUtils.isEmpty(old_group_name) && !old_group_name.equals(new_group_name)) {
																					AttentionOperateHelper.addAttentionToGroup(vo.getFollow_group_id(), new_group_name, null);
																				}
																				vo.setGroup_name(new_group_name);
																				// Listeners are notified and the list refreshes; the
																				// field is then cleared for the next rename.
																				EventBus.getDefault().post(new AttentionUpdateEvent());
																				notifyDataSetChanged();
																				dialogBuilder
																				.getMessageEdit()
																				.setText("");
																			}
																		
																		}
																	}
																}, new DialogInterface.OnClickListener() {
		
																	@Override
																	public void onClick(
																			DialogInterface dialogInterface,
																			int which) {
																		// Cancel clears the field before dismissing, so the
																		// next open starts from the row's text.
																		dialogBuilder
																				.getMessageEdit()
																				.setText("");
																		dialog.dismiss();
																	}
																});
					}

					@Override
					public void onSlideChange(View view, boolean isOpened) {
						
						// A row sliding closed commits its edit text the same way, but no
						// AttentionUpdateEvent is posted on this path.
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
						// Same order as in the RecyclerView adapter: helper call, merge, re-point
						// items, refresh. The event is posted after the refresh.
						int position = ((ChooseDelViewForNew) view)
								.getPosition();
						AttentionVO vo = AppApplication.getInstance().getAttentionList().get(position);
						String old_group_name = vo.getGroup_name();
						String group_id = vo.getFollow_group_id();
						AttentionOperateHelper.updateAttentionGroup(group_id, old_group_name, null);
						if (AppApplication.getInstance()
								.getAttentionList().size() > position) {
							AppApplication.getInstance().mergeGroup(group_id);
							items = AppApplication.getInstance().getAttentionList();
						}
						notifyDataSetChanged();
						EventBus.getDefault().post(new AttentionUpdateEvent());
					}

					@Override
					public void onDelImageClick(View v) {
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

		// In edit mode the row is opened and closed once. A selected row then ends with slideOpen;
		// any other row ends with slideClose.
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

		return chooseView;
	}
}
