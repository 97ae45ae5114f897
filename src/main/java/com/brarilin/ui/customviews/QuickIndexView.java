/*
 * Draws the 26 letters in equal cells down its height. onTouchEvent maps the touch y to a cell and
 * tells the listener, and current remembers the last reported cell so that moves within one cell
 * stay silent.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 字母快速索引条：A-Z 竖排，触摸时回调所在字母，抬起时回调释放 */
public class QuickIndexView extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    /**
     * -1 means nothing has been reported since the last release, so the first touch in any cell
     * reports that cell.
     */
    private int current = -1;

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onLetterReleased();
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline sits 0.8 of a cell down each cell; with a height of 520, a cell is 20
            // and 'A' is drawn at y 16.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            current = -1;
            if (listener != null) {
                listener.onLetterReleased();
            }
            return true;
        }
        // For example, height 520 and y 130 give 130/520*26 = 6.5, truncated to 6, which is 'G';
        // the clamp keeps touches above or below the view on 'A' or 'Z'.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        // current changes only while a listener is set, so a listener set in the middle of a
        // gesture still gets the letter under the finger.
        if (index != current && listener != null) {
            current = index;
            listener.onLetterChanged(LETTERS.substring(index, index + 1));
        }
        return true;
    }
}
