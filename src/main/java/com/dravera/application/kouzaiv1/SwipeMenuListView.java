/*
 * ListView whose rows slide left on a horizontal drag to show a row of buttons hidden behind them.
 * setAdapter wraps the given adapter in MenuAdapter, which puts each row's content into a
 * MenuRowLayout and rebuilds that row's buttons from a fresh ItemListHolder that menuCreator
 * fills. dispatchTouchEvent sorts each gesture into a row swipe, a vertical scroll, or a touch
 * that only closes the open row, and keeps touchRow, openRow and touchState between events. Only
 * one row is remembered as open; a button click goes to listener, whose result decides whether the
 * row closes.
 */
package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import app.section.DrawableItem;
import app.section.ItemListHolder;
import app.section.ItemsLoadedCallback;

/**
 * 行を横にスワイプするとメニュー（共有・編集・削除など）が出る ListView
 * メニューは行ごとに menuCreator が作り、ボタンを押すと listener を (行, メニュー, ボタンの番号) で呼ぶ
 */
public class SwipeMenuListView extends ListView {

    /**
     * index is the button's zero-based order in menu.items; position is the row's current adapter
     * position.
     */
    public interface OnMenuItemClickListener {
        // false を返すとメニューを閉じる
        boolean onMenuItemClick(int position, ItemListHolder menu, int index);
    }

    /**
     * Given an empty-at-creation ItemListHolder on every getView; if null, the holder is bound as
     * constructed.
     */
    public ItemsLoadedCallback menuCreator;
    public OnMenuItemClickListener listener;

    // タッチ中の行と開いている行
    public MenuRowLayout touchRow, openRow;
    /**
     * Where the last ACTION_DOWN landed, in list coordinates, for the slop test and the drag
     * distance.
     */
    public float downX, downY;
    /**
     * touchRow's scroll offset at DOWN, so dragging an already open row continues from where it
     * is.
     */
    public int startScroll;
    // 0:未定 1:横スワイプ中 2:縦スクロール中 3:開いた行を閉じたので指を離すまで無視
    public int touchState;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(ItemsLoadedCallback creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter passes straight through; any other adapter is wrapped so each row becomes
        // a MenuRowLayout.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchState = 0;
                // Off any row pointToPosition gives -1, the index turns negative and getChildAt
                // returns null; header and footer views also give a null touchRow.
                View child = getChildAt(pointToPosition((int) x, (int) y) - getFirstVisiblePosition());
                touchRow = (child instanceof MenuRowLayout) ? (MenuRowLayout) child : null;
                // A remembered open row that is no longer attached to this list is forgotten.
                if (openRow != null && openRow.getParent() != this) {
                    openRow = null;
                }
                // 開いている行があれば、そのメニューのボタン以外に触れたら閉じるだけにする
                if (openRow != null && (touchRow != openRow || x < openRow.getRight() - openRow.getScrollX())) {
                    // x is in list coordinates, so openRow.getRight() minus its scrollX is the
                    // left edge of the visible buttons; a touch left of it, or on another row,
                    // only closes.
                    openRow.slide(0);
                    openRow = null;
                    touchState = 3;
                    // super never sees this DOWN, so no tap or long press starts on any row.
                    return true;
                }
                startScroll = touchRow == null ? 0 : touchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == 3) {
                    return true;
                }
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Decided once per gesture, since both branches need state 0; e.g. with slop 16,
                // dx -40 and dy 10 start a swipe, while dx 10 and dy 30 become a scroll.
                if (touchState == 0 && touchRow != null && touchRow.menuWidth > 0
                        && Math.abs(x - downX) > slop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    touchState = 1;
                    // ListView 側の押下・長押し・スクロールを取り消す
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The cancel goes only to the ListView; later swipe events return before super
                    // is called.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                } else if (touchState == 0 && Math.abs(y - downY) > slop) {
                    touchState = 2;
                }
                if (touchState == 1) {
                    // Moving left makes downX - x positive; e.g. startScroll 0, downX 300, x 220
                    // gives slide(80), which slide then clamps to 0..menuWidth.
                    touchRow.slide(startScroll + (int) (downX - x));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the close-only gesture without passing its UP to the ListView.
                if (touchState == 3) {
                    touchState = 0;
                    return true;
                }
                if (touchState == 1) {
                    touchState = 0;
                    // 半分以上引き出したら開き、足りなければ戻す
                    boolean open = touchRow.getScrollX() > touchRow.menuWidth / 2;
                    // Integer half, e.g. menuWidth 240 opens when released past scrollX 120 and
                    // closes at 120 or less.
                    touchRow.slide(open ? touchRow.menuWidth : 0);
                    // openRow is null or this same row here, because a DOWN on any other row while
                    // one was open would have closed it and ended the gesture.
                    openRow = open ? touchRow : null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 元のアダプタの行をメニュー付きの行に包む
     */
    public class MenuAdapter implements WrapperListAdapter {
        public final ListAdapter adapter;

        public MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views come from this adapter, so they are MenuRowLayouts, and the inner
            // adapter gets back its own content view to reuse.
            MenuRowLayout row = (MenuRowLayout) convertView;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            // A new holder, and so a new set of buttons, is made on every call, even for a
            // recycled row.
            ItemListHolder menu = new ItemListHolder(getContext());
            if (menuCreator != null) {
                menuCreator.onItemsLoaded(menu);
            }
            // A recycled row that was open now shows another position, so it no longer counts as
            // open; bind also slides it shut.
            if (row == openRow) {
                openRow = null;
            }
            if (row == null) {
                row = new MenuRowLayout(getContext());
            }
            row.bind(position, content, menu);
            return row;
        }

        /**
         * This and every method below delegate unchanged, so counts, ids, view types and observers
         * all belong to the wrapped adapter.
         */
        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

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
     * 行の中身と、その右に隠れたメニューのボタン列。scrollX だけ左へずらすとメニューが見える
     */
    public class MenuRowLayout extends ViewGroup {
        /**
         * The adapter's row view, kept as the first child, ahead of menuView.
         */
        public View content;
        public LinearLayout menuView;
        /**
         * position is the one last bound and is read when a button is clicked; menuWidth is the
         * sum of the button widths and the largest scroll offset.
         */
        public int position, menuWidth;

        public MenuRowLayout(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            addView(menuView);
        }

        public void bind(int position, View content, final ItemListHolder menu) {
            this.position = position;
            // Children are swapped only when the adapter returns a different view than the one
            // already held.
            if (this.content != content) {
                if (this.content != null) {
                    removeView(this.content);
                }
                // addView throws if the child still has a parent, so it is detached first.
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                this.content = content;
                addView(content, 0);
            }
            // Buttons are rebuilt from nothing on each bind, so menuWidth is summed again from 0.
            menuView.removeAllViews();
            menuWidth = 0;
            for (int i = 0; i < menu.items.size(); i++) {
                DrawableItem item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                button.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                // Only the index is captured; the position is read from the row at click time, so
                // a recycled row reports its current position.
                final int index = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true from the listener leaves the row as it is; otherwise it closes and,
                        // if it was the open row, is forgotten.
                        if (listener != null && listener.onMenuItemClick(MenuRowLayout.this.position, menu, index)) {
                            return;
                        }
                        slide(0);
                        if (openRow == MenuRowLayout.this) {
                            openRow = null;
                        }
                    }
                });
                // item.width is used as pixels, and each button fills the row's height.
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
            // Every bind leaves the row closed.
            slide(0);
        }

        // メニューを x ピクセル引き出す (0 で閉じる)
        public void slide(int x) {
            // Clamps to 0..menuWidth; e.g. with menuWidth 200, slide(250) scrolls to 200 and
            // slide(-30) to 0.
            scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content alone sets the row's size from the list's specs; the menu is then forced
            // to menuWidth by that height.
            content.measure(widthMeasureSpec, heightMeasureSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The menu's width is left out, so it lies past the row's right edge.
            setMeasuredDimension(content.getMeasuredWidth(), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            content.layout(0, 0, r - l, b - t);
            // Placed just past the right edge, so scrolling left by scrollX brings that many
            // pixels of the menu into view.
            menuView.layout(r - l, 0, r - l + menuWidth, b - t);
        }
    }
}
