/*
 * A vertical bar of 27 index letters drawn on a TextView that reports the letter under the finger
 * and highlights the letter of the list's first visible row. touchIndex follows the finger and
 * makes its letter bold; selectedIndex colours one letter and is set both by touches and by the
 * scroll listener, so whichever ran last wins. Measuring, drawing and touch handling all divide
 * the height into equal cells, one per letter.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.ui.main.adapter.ScrollNotDownloadImageRecycleViewAdapter;

import java.util.List;

/**
 * 联系人列表右侧的字母索引条。文字颜色和大小沿用 TextView 的 setTextColor / setTextSize
 */
public class QuickIndexBar extends TextView {
    /**
     * '#' comes first, as PinyinInfo sorts names without a leading letter before 'A'.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int SELECTED_COLOR = 0xFF4AAC6D;

    private OnTouchLetterListener onTouchLetterListener;
    /**
     * Index of the letter under the finger, -1 when no touch is in progress.
     */
    private int touchIndex = -1;
    /**
     * Index of the coloured letter, -1 until a touch or a scroll sets it; it is kept after the
     * finger lifts.
     */
    private int selectedIndex = -1;

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    /**
     * Highlights the letter of the first visible row while the list scrolls. headerCount is the
     * number of rows above the first PinyinInfo item.
     */
    public void bindRecyclerViewScrollListener(RecyclerView recyclerView, final LinearLayoutManager layoutManager,
                                               final ScrollNotDownloadImageRecycleViewAdapter<? extends PinyinInfo> adapter,
                                               final int headerCount) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                List<? extends PinyinInfo> items = adapter.adapterItems;
                // With two header rows and first visible position 5, the first visible item is
                // adapterItems[3]; header positions give a negative index and are skipped.
                int index = layoutManager.findFirstVisibleItemPosition() - headerCount;
                if (items == null || index < 0 || index >= items.size()) {
                    return;
                }
                // Only the first character of the pinyin is used, upper-cased; one that is not
                // among the letters, such as a digit, leaves the highlight unchanged.
                String letter = (items.get(index).getPinYin().charAt(0) + "").toUpperCase();
                for (int i = 0; i < LETTERS.length; i++) {
                    // Redraws only when the highlight actually moves to another letter.
                    if (LETTERS[i].equals(letter) && selectedIndex != i) {
                        selectedIndex = i;
                        invalidate();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时宽度容下一个字母，高度容下所有字母
        int width = (int) (getPaint().measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        // Natural size is two 'W' widths across and one text line per letter down, plus padding;
        // resolveSize then honours exact or at-most limits from the parent.
        int height = getLineHeight() * LETTERS.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setTextAlign(Paint.Align.CENTER);
        // Cells use the real height, so a bar taller or shorter than its natural size spreads or
        // squeezes the letters evenly.
        float cellHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? SELECTED_COLOR : getCurrentTextColor());
            paint.setFakeBoldText(i == touchIndex);
            // 文字垂直居中于各自的格子
            float y = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            // The baseline is the cell centre minus the midpoint of ascent and descent: with cells
            // 20 high, ascent -11 and descent 3, the first letter sits at 10 + 4 = 14.
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
        // getPaint is the TextView's own paint, so the bold flag is cleared after drawing instead
        // of keeping the last letter's value.
        paint.setFakeBoldText(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For a 540 px bar, a touch at y 130 gives 130 / 540 * 27 = 6.5, truncated to 6,
                // which is 'F'. The cast rounds towards zero, so a touch less than one cell above
                // the top still maps to '#'; the range check drops touches further out.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // Reports only when the finger enters another letter.
                if (index >= 0 && index < LETTERS.length && index != touchIndex) {
                    touchIndex = index;
                    selectedIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting only drops the bold touch mark; the coloured letter stays.
                touchIndex = -1;
                invalidate();
                break;
        }
        // Returning true keeps the move and up events coming after the down.
        return true;
    }
}
