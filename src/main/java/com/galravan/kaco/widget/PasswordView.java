/*
 * A six-digit code entry field that hides the EditText's own text and draws the entered digits
 * itself, one per rounded box. Every edit reaches afterTextChanged, which hands the whole text to
 * notifyListener. notifyListener compares the new length with lastLength to tell deletions apart,
 * then calls every PasswordListener method in a fixed order. The two completion callbacks fire
 * only when the length has reached LENGTH without shrinking. onDraw splits the view's width into
 * LENGTH boxes and centres the digits in them.
 */
package com.galravan.kaco.widget;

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
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：6 个数字格子。文字由格子画出，输入满 6 位时通知 PasswordListener。
 */
public class PasswordView extends AppCompatEditText {

    /** 验证码位数 */
    public static final int LENGTH = 6;

    /**
     * 输入回调。两组方法名都有人用，全部默认空实现，按需覆盖：
     * 每次变化 onTextChanged / onPasswordChanged / onInput / onPasswordInput，输满时 onComplete / onInputFinished。
     */
    public interface PasswordListener {
        default void onTextChanged(String text) {
        }

        /**
         * isDelete is true only when the new text is shorter than the text at the previous
         * notification.
         */
        default void onInput(String text, boolean isDelete) {
        }

        default void onComplete() {
        }

        default void onPasswordChanged(String password) {
        }

        /**
         * isComplete is true whenever the text holds LENGTH characters, so it is also true when a
         * full code is replaced by another full code.
         */
        default void onPasswordInput(String text, boolean isComplete) {
        }

        default void onInputFinished() {
        }
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PasswordListener listener;
    /**
     * Text length at the previous notification, starting at 0. Deletions are detected against it.
     */
    private int lastLength;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Numeric input and a LengthFilter cap the text at LENGTH digits. The LengthFilter applies
        // to setText too, so the length never exceeds 6.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The cursor, background, text colour and long-press menu are all suppressed so the
        // EditText shows nothing of its own. The transparent colour keeps the real text invisible
        // under the digits onDraw paints.
        setCursorVisible(false);
        setBackground(null);
        setGravity(Gravity.CENTER);
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        // Sizes scale with density: a 1 dp stroke and 20 dp digits.
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyListener(s.toString());
            }
        });
    }

    /**
     * Replaces any earlier listener. With null, notifications stop, but lastLength keeps being
     * tracked.
     */
    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    /** 已输入的验证码 */
    public String getPassword() {
        Editable text = getText();
        // getText can return null, which reads as an empty code.
        return text == null ? "" : text.toString();
    }

    private void notifyListener(String text) {
        boolean isDelete = text.length() < lastLength;
        // lastLength is updated before the null-listener check, so a listener attached later still
        // gets correct isDelete values.
        lastLength = text.length();
        boolean complete = text.length() >= LENGTH;
        if (listener == null) {
            return;
        }
        listener.onTextChanged(text);
        listener.onPasswordChanged(text);
        listener.onInput(text, isDelete);
        listener.onPasswordInput(text, complete);
        // Fires again when a full code is replaced by another full code. Six digits followed by
        // six digits is not a deletion, since 6 is not less than 6.
        if (complete && !isDelete) {
            listener.onComplete();
            listener.onInputFinished();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so these boxes and digits are everything drawn. The boxes
        // are square, and their size is the smaller of the width share and the height minus the
        // stroke. Example: width 400, height 40, density 2 gives gap 16. The width share is (400 −
        // 80) / 6 ≈ 53.3, so size = min(53.3, 38) = 38. That gives left = (400 − 228 − 80) / 2 =
        // 46 and top = 1.
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - boxPaint.getStrokeWidth());
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        String text = getPassword();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // All LENGTH boxes are drawn. Only the first text.length() boxes get a digit.
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                // ascent is negative and descent positive, so subtracting their average from the
                // box centre centres the glyph vertically.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(text.substring(i, i + 1), box.centerX(), baseline, textPaint);
            }
        }
    }
}
