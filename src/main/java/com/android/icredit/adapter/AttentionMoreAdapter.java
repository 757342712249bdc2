/*
 * Lists followed companies as slide-to-delete rows. getView builds each row from scratch as a
 * vertical layout. The layout holds a SlideToDelView, which gets its position, a logo address made
 * from the company key number, the name and a delete button. Below it sits a 1-pixel separator
 * indented 25 dp. Callers register one delete listener for all rows, track the row currently slid
 * open through setCurrentView and resetCurrentView, and drop an entry by index with removeItem.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionListItemVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.SlideToDelView;

import java.util.List;

public class AttentionMoreAdapter extends QBaseAdapter<AttentionListItemVO> {

    /**
     * Read when each row is built, so it must be set before rows are shown for them to receive it.
     */
    private SlideToDelView.OnDelViewBeTouchListener deleteListener;
    private SlideToDelView currentView;

    public AttentionMoreAdapter(Context context, List<AttentionListItemVO> items) {
        super(context, items);
    }

    public SlideToDelView.OnDelViewBeTouchListener getDelListener() {
        return deleteListener;
    }

    /**
     * Removing by index shifts later items down; the refresh rebuilds the rows, giving each
     * SlideToDelView its new position.
     */
    public void removeItem(int position){
        this.items.remove(position);
        AttentionMoreAdapter.this.notifyDataSetChanged();
    }

    /**
     * The view passed in must be a SlideToDelView, or the cast throws.
     */
    public void setCurrentView(View currentView) {
        this.currentView = (SlideToDelView) currentView;
    }

    public void setDelListener(SlideToDelView.OnDelViewBeTouchListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Closes the open row and forgets it; when no row is open, the call does nothing.
     */
    public void resetCurrentView(){
        if (currentView==null)return;
        currentView.close();
        currentView = null;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        AttentionListItemVO item = items.get(position);
        LinearLayout itemLayout = new LinearLayout(context);
        SlideToDelView slideToDelView = new SlideToDelView(context);

        slideToDelView.setChildPosition(position);
        itemLayout.setOrientation(LinearLayout.VERTICAL);

        String companyName = item.getCompany_name();
        // A null or empty company name is replaced by fixed placeholder text.
        if (TextUtils.isEmpty(companyName)){
            companyName = "后台数据为空！需要修改";
        }
        slideToDelView.setImageUrl(String.format("http://co-image.qichacha.com/CompanyImage/%1$s.jpg",item.getCompany_keyno()));
        slideToDelView.setText(companyName);
        slideToDelView.setButtonText("删除");
        slideToDelView.setOnDelViewBeTouchListener(deleteListener);
        itemLayout.addView(slideToDelView);

        TextView line = new TextView(context);
        line.setBackgroundResource(R.color.attention_group_item_line);
        line.setHeight(1);
        int screenWidth = CommonUtils.getScreenWidth(context);
        line.setWidth(screenWidth);
        int margin = CommonUtils.dpToPx(context, 25);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin,0,0,0);
        line.setLayoutParams(layoutParams);
        itemLayout.addView(line);

        return itemLayout;
    }

    static class ViewHolder {
        @Bind(R.id.attention_more_tv)
        TextView attentionMoreTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
