/*
 * Shows payment prices as tappable options, three to a row, keeps at most one of them selected and
 * reports the selected price to a listener. populate rebuilds the rows from the item list and
 * gives each option a click handler. A click goes through setCurrentSelectedView, which clears
 * every option with clearSelection and then highlights the tapped one. selectedIndex and
 * priceItems are shared by these methods and by getTotalMoney, so populate has to run before any
 * selection call.
 */
package com.android.icredit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.ParamListVO;

import java.util.List;

/**
 * Description: <若干LinearLayout, 每个LinearLayout里包含三个 R.layout.item_pay_money>
 */
public class PayOptionLinearLayout extends LinearLayout {

    /**
     * Flat index into priceItems of the highlighted option, or -1 when none is selected.
     */
    private int selectedIndex = -1;
    private List<ParamListVO.ParamItem.ValueBean.ItemValue2Bean.PaymentPriceItem> priceItems;
    OnSelectedChangeListener selectedChangeListener;

    public void clearSelection() {
        for (int i = 0; i < priceItems.size(); i++) {
            // Option i sits in row i / 3 at column i % 3, so item 4 is the second option of the
            // second row.
            View childAt = (((LinearLayout) getChildAt(i / 3)).getChildAt(i % 3));
            childAt.setSelected(false);
            ((TextView) childAt.findViewById(R.id.pay_option_money_tv)).setTextColor(Color.BLACK);
            ((TextView) childAt.findViewById(R.id.pay_option_send_tv)).setTextColor(Color.BLACK);
            ((ImageView) childAt.findViewById(R.id.pay_option_img)).setVisibility(View.GONE);
        }
        selectedIndex = -1;
    }

    public void populate(final List<ParamListVO.ParamItem.ValueBean.ItemValue2Bean.PaymentPriceItem> items) {
        removeAllViews();

        priceItems = items;

        // Rows are rebuilt from scratch because removeAllViews above dropped the previous ones.
        for (int i = 0; i < items.size(); i++) {
            int rowIndex = i / 3;

            // A new row starts at every third item, and rows created here use LinearLayout's
            // default horizontal orientation.
            if ((i % 3) == 0) {

                LinearLayout linearLayout = new LinearLayout(getContext());
                addView(linearLayout);
            }

            LinearLayout optionLayout = (LinearLayout) getChildAt(rowIndex);

            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_money, null, false);

            // Width 0 with weight 1 shares each row evenly among its options, so a last row with
            // only two items gives each of them half the width.
            LayoutParams layoutParams = new LayoutParams(0, (int) getResources().getDimension(R.dimen.pay_option_height), 1);

            int marginLeftRight = (int) getResources().getDimension(R.dimen.pay_option_margin_left_right);
            int marginTB = (int) getResources().getDimension(R.dimen.pay_option_margin__top_bottom);
            // Only the first row gets a top margin, so the gap between later rows is a single
            // bottom margin.
            if (rowIndex == 0) layoutParams.setMargins(0, marginTB, marginLeftRight, marginTB);
            else layoutParams.setMargins(0, 0, marginLeftRight, marginTB);

            view.setLayoutParams(layoutParams);
            ((TextView)view.findViewById(R.id.pay_option_money_tv)).setText(items.get(i).getPrice() + "元");
            TextView pay_option_send_tv = view.findViewById(R.id.pay_option_send_tv);
            // The tag carries the item index that the click handler reads back to select this
            // option.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = ((Integer) view.getTag()).intValue();
                    setCurrentSelectedView(tag);
                    // The selection is applied before the listener runs, so getTotalMoney already
                    // returns the tapped price.
                    if (selectedChangeListener != null) selectedChangeListener.onSelected(getTotalMoney());
                }
            });

            optionLayout.addView(view);
        }

    }

    public String getTotalMoney() {
        // Returns null when nothing is selected, for example right after clearSelection.
        if (selectedIndex == -1) return null;
        else
            return priceItems.get(selectedIndex).getPrice();
    }

    /**
     * Treats its argument as a flat item index rather than a row, mapped to row and column as in
     * populate, so it has to be below the item count given to populate.
     */
    public void setCurrentSelectedView(int rowIndex) {

        clearSelection();

        View childAt = (((LinearLayout) getChildAt(rowIndex / 3)).getChildAt(rowIndex % 3));

        childAt.setSelected(true);

        ((TextView) childAt.findViewById(R.id.pay_option_money_tv)).setTextColor(getResources().getColor(R.color.report_purchase));
        ((TextView) childAt.findViewById(R.id.pay_option_send_tv)).setTextColor(getResources().getColor(R.color.report_purchase));
        ((ImageView) childAt.findViewById(R.id.pay_option_img)).setVisibility(View.VISIBLE);

        selectedIndex = rowIndex;
    }

    public PayOptionLinearLayout(Context context) {
        super(context);
    }

    public PayOptionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayOptionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener selectedChangeListener) {
        this.selectedChangeListener = selectedChangeListener;
    }

    public interface OnSelectedChangeListener {
        void onSelected(String moneyTotal);
    }
}
