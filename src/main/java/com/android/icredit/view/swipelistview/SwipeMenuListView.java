/*
 * Adds a swipe-to-reveal menu to each row by wrapping the caller's adapter, so every row becomes a
 * SwipeMenuLayout holding the content view, with the menu laid out past its right edge.
 * onInterceptTouchEvent records the down point and the touched row and closes any other open row.
 * A move beyond the touch slop that goes farther sideways than vertically starts a swipe, which
 * onTouchEvent turns into row scrolling and, on release, into open or close. The touch code, the
 * adapter and the menu clicks share touchLayout and openLayout, and each clears openLayout
 * whenever it closes that row.
 */
package com.android.icredit.view.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 条目可以左滑出菜单的ListView。每一行的菜单由 SwipeMenuCreator 创建，菜单项宽度为
 * SwipeMenuItem.getWidth()；点击菜单项回调 OnMenuItemClickListener，position 是适配器中的位置
 * （不含 header）。适配器是 BaseSwipListAdapter 时，getSwipEnableByPosition 为 false 的行不能滑动。
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * @return true 保持菜单打开，false 关闭菜单
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * Minimum sideways travel in pixels before a swipe starts, taken from the system view
     * configuration.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * True from the first qualifying move until the up or cancel that ends it.
     */
    private boolean swiping;
    /**
     * Row scroll at down, so dragging an already open row continues from its open offset instead
     * of jumping back to 0.
     */
    private int startScrollX;
    // 手指按下的那一行，和菜单打开着的那一行
    private SwipeMenuLayout touchLayout;
    /**
     * openLayout is closed and cleared when a later down lands on another row, when its view is
     * rebound, or when a menu click closes it.
     */
    private SwipeMenuLayout openLayout;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 在条目显示之前设置；已经显示的行在下次 getView 时才有菜单
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null passes through unwrapped so the list can be cleared; the original adapter stays
        // reachable through getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is recorded here because interception sees every down, even one that lands on a
        // clickable child; the event still falls through to super.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchLayout = findLayout((int) downX, (int) downY);
            // 按到别的行时收起打开着的菜单
            if (openLayout != null && openLayout != touchLayout) {
                openLayout.close();
                openLayout = null;
            }
            startScrollX = touchLayout != null ? touchLayout.getScrollX() : 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // 按下时落在可点击的子View（例如菜单项）上，横向滑动时由列表接管
            return true;
        }
        // Intercepting a sideways move sends the rest of the gesture to onTouchEvent, where the
        // swipe begins; all other events keep ListView's own interception.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The first sideways move past the slop starts the swipe, and later moves keep it
                // going even if they turn vertical.
                if (!swiping && isHorizontalSwipe(ev)) {
                    swiping = true;
                    // Stops ancestors from taking over the gesture once the row is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // 让列表取消这次按下（按下状态、长按、点击）
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // The offset is the scroll at down plus the leftward drag: starting from 0, a
                    // down at x 500 with the finger at 380 gives swipeTo(120), which clamps to
                    // 0..menu width.
                    touchLayout.swipeTo(startScrollX + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // 滑出超过一半时打开，否则收起
                    if (touchLayout.getScrollX() > touchLayout.getMenuWidth() / 2) {
                        // With a 300 pixel menu, a release at scroll 160 opens because it passes
                        // 150, while exactly 150 closes.
                        touchLayout.open();
                        openLayout = touchLayout;
                    } else {
                        touchLayout.close();
                        if (openLayout == touchLayout) {
                            openLayout = null;
                        }
                    }
                    // Consumed, since ListView already received a cancel for this gesture.
                    return true;
                }
                break;
        }
        // Gestures that are not swipes reach ListView unchanged for scrolling, clicks and long
        // presses.
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // The row must have a measured menu; e.g. with slop 16, dx 20 and dy 10 start a swipe,
        // while dx 20 and dy 25 do not.
        return touchLayout != null && touchLayout.hasMenu() && dx > touchSlop && dx > dy;
    }

    private SwipeMenuLayout findLayout(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // pointToPosition counts headers too, so subtracting the first visible position gives the
        // child index; header views added to the list are not SwipeMenuLayout and give null.
        View view = getChildAt(position - getFirstVisiblePosition());
        return view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
    }

    /**
     * 把使用方的适配器的每一行包进 SwipeMenuLayout，其余都交给原适配器。
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A recycled row hands its old content view back to the wrapped adapter as
                // convertView, so that adapter's own recycling still works; forwarding view types
                // keeps recycling within one type.
                layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
            } else {
                layout = new SwipeMenuLayout(getContext());
                layout.setContentView(adapter.getView(position, null, parent));
            }
            // Stored on the row for the menu click callback.
            layout.position = position;
            // A recycled view may still be scrolled open from its previous row, so it is reset,
            // and openLayout is dropped if it pointed at this instance.
            layout.close();
            if (openLayout == layout) {
                openLayout = null;
            }
            // Adapters that are not BaseSwipListAdapter allow swiping on every row.
            boolean swipeEnabled = !(adapter instanceof BaseSwipListAdapter)
                    || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
            if (swipeEnabled && menuCreator != null) {
                // A fresh menu is built on every bind, with the view type set first so the creator
                // can vary the items by type.
                SwipeMenu menu = new SwipeMenu(getContext());
                menu.setViewType(adapter.getItemViewType(position));
                menuCreator.create(menu);
                layout.setMenu(menu);
            } else {
                // Without a menu, hasMenu is false and isHorizontalSwipe never starts a swipe on
                // this row.
                layout.setMenu(null);
            }
            return layout;
        }

        /**
         * This and the remaining methods forward unchanged, so counts, ids, types, enabled state
         * and data observers all act on the wrapped adapter.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /**
     * 一行：内容占满宽度，菜单排在内容右边的屏幕外，横向滚动这一行时露出来。
     */
    private class SwipeMenuLayout extends ViewGroup {

        private View contentView;
        private LinearLayout menuView;
        int position;

        SwipeMenuLayout(Context context) {
            super(context);
        }

        View getContentView() {
            return contentView;
        }

        void setContentView(View content) {
            // The wrapped adapter often returns the same recycled view, and re-adding a view that
            // already has this parent would throw.
            if (content == contentView) {
                return;
            }
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = content;
            // Index 0 keeps the content as the first child, ahead of the menu.
            addView(content, 0);
        }

        void setMenu(final SwipeMenu menu) {
            // Each bind replaces the whole menu view.
            if (menuView != null) {
                removeView(menuView);
                menuView = null;
            }
            if (menu == null) {
                return;
            }
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            // Each item becomes a vertical, centered column with an optional icon above an
            // optional title, its own background, the item's width and the row's full height.
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItem(i);
                LinearLayout itemView = new LinearLayout(getContext());
                itemView.setOrientation(LinearLayout.VERTICAL);
                itemView.setGravity(Gravity.CENTER);
                itemView.setBackground(item.getBackground());
                if (item.getIcon() != null) {
                    ImageView iconView = new ImageView(getContext());
                    iconView.setImageDrawable(item.getIcon());
                    itemView.addView(iconView);
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    TextView titleView = new TextView(getContext());
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setText(item.getTitle());
                    itemView.addView(titleView);
                }
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a click always closes the row; closing also clears
                        // openLayout when it points here.
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            close();
                            if (openLayout == SwipeMenuLayout.this) {
                                openLayout = null;
                            }
                        }
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        boolean hasMenu() {
            // Based on measured width, so a menu that is not measured yet, or whose items are all
            // zero wide, counts as none.
            return getMenuWidth() > 0;
        }

        int getMenuWidth() {
            return menuView == null ? 0 : menuView.getMeasuredWidth();
        }

        void swipeTo(int x) {
            // Clamps to 0..menu width: with a 300 pixel menu, 420 scrolls to 300 and -50 scrolls
            // to 0.
            scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
        }

        void open() {
            scrollTo(getMenuWidth(), 0);
        }

        void close() {
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // A positive fixed height in the content's layout params is used exactly; wrap or
            // match values measure the natural height, which becomes the row height.
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = contentView.getMeasuredHeight();
            if (menuView != null) {
                // An unspecified width lets the menu take the sum of its item widths, and its
                // height matches the content row.
                menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            contentView.layout(0, 0, width, height);
            if (menuView != null) {
                // The menu starts right of the visible width, so scrolling by its full width shows
                // all of it: a row 1080 wide with a 300 menu places the menu at 1080..1380, and
                // scrollX 300 shows 300..1380.
                menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
            }
        }
    }
}
