/*
 * Paints A to Z in equal slots down the view and maps touches to slots. On a down or move into a
 * new slot it reports the letter and shows it in the optional overlay; any other action clears the
 * slot and hides the overlay. current holds the last reported slot, so sliding within one letter
 * reports it once.
 */
package com.brarilin.middleware.widgets.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarilin.middleware.utils.AppUtils;

/**
 * Column of the letters A to Z. Touching or sliding over it reports the letter under the finger
 * and shows it in the overlay until the finger lifts.
 */
public class SideLetterBar extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * -1 means no slot reported since the last lift or cancel.
	 */
	private int current = -1;
	private TextView overlay;
	private LetterChangeListener listener;

	public SideLetterBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff666666);
		paint.setTextSize(AppUtils.spToPx(12));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOverlay(TextView overlay) {
		this.overlay = overlay;
	}

	public void setOnLetterChangedListener(LetterChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			// Subtracting half of ascent plus descent (ascent is negative) centres the glyph
			// vertically in its slot.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Slot from the touch height, e.g. 520 px tall, y 130 gives 6.5, truncated to 6, "G"; a
		// touch just above the top truncates to 0.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Slots outside 0 to 25, from touches past the edges, are ignored.
			if (index != current && index >= 0 && index < LETTERS.length) {
				current = index;
				if (listener != null) {
					listener.onLetterChanged(LETTERS[index]);
				}
				if (overlay != null) {
					overlay.setText(LETTERS[index]);
					overlay.setVisibility(VISIBLE);
				}
			}
			break;
		// Covers up and cancel, so the next touch of the same letter reports again.
		default:
			current = -1;
			if (overlay != null) {
				overlay.setVisibility(GONE);
			}
			break;
		}
		return true;
	}

	public interface LetterChangeListener {
		void onLetterChanged(String letter);
	}
}
