/*
 * A numeric password field that draws itself as a row of six cells with one dot per typed digit,
 * instead of showing its text. The length filter caps input at six digits; the text watcher
 * redraws on every change and hands the whole string to the listener once it reaches six.
 * showKeybord focuses the field and opens the soft keyboard, and clearAll empties it, which also
 * clears the dots.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melvenex.iFOX.util.CommonUtil;

/**
 * 支付密码输入框，画出 6 个格子，每输入一位显示一个圆点，输满 6 位回调 onInputOver
 */
public class PasswordInputEdt extends EditText {
    private static final int PASSWORD_LENGTH = 6;

    private onInputOverListener inputOverListener;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public interface onInputOverListener {
        void onInputOver(String password);
    }

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input beyond six characters is dropped, so the dot loop never sees more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // No cursor is drawn, and long press does nothing over the cells.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        setMinHeight(CommonUtil.dip2px(45, context));

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(CommonUtil.dip2px(1, context));
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onDraw reads the text length, so every change, including clearAll, needs a
                // redraw.
                invalidate();
                // Fires each time the text becomes six digits long, also when it is set from code;
                // shorter lengths, including the empty text from clearAll, give no callback.
                if (s.length() == PASSWORD_LENGTH && inputOverListener != null) {
                    inputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        this.inputOverListener = listener;
    }

    public void clearAll() {
        setText("");
    }

    /**
     * Posted, because the dialogs call this before they are shown.
     */
    public void showKeybord() {
        // Focus is taken at once, while the keyboard request waits for the posted runnable.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(PasswordInputEdt.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画文字，只画格子和圆点
        float cellWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        float half = borderPaint.getStrokeWidth() / 2;
        // The outline is inset by half the stroke width so its outer half is not cut off at the
        // view edges.
        rect.set(half, half, getWidth() - half, height - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, borderPaint);
        }
        int length = getText().length();
        // For a 600 by 90 view the cells are 100 wide and the dot radius is min(100, 90) / 8 =
        // 11.25; the third dot is centred at x 250, y 45.
        float dotRadius = Math.min(cellWidth, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, height / 2, dotRadius, dotPaint);
        }
    }
}
