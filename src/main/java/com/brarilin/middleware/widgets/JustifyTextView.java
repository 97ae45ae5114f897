package com.brarilin.middleware.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that spreads the characters of each line over the full width. The last line of a
 * multi-line text keeps its natural spacing.
 */
public class JustifyTextView extends TextView {

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();
		if (layout == null) {
			super.onDraw(canvas);
			return;
		}
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		CharSequence text = getText();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		int lines = layout.getLineCount();
		for (int i = 0; i < lines; i++) {
			String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i))
					.toString().replace("\n", "");
			float y = getPaddingTop() + layout.getLineBaseline(i);
			if (line.length() < 2 || (lines > 1 && i == lines - 1)) {
				canvas.drawText(line, getPaddingLeft(), y, paint);
				continue;
			}
			// Example: 3 chars, 60 px of text in 100 px give two gaps of 20 px.
			float gap = (width - paint.measureText(line)) / (line.length() - 1);
			float x = getPaddingLeft();
			for (int c = 0; c < line.length(); c++) {
				String ch = String.valueOf(line.charAt(c));
				canvas.drawText(ch, x, y, paint);
				x += paint.measureText(ch) + gap;
			}
		}
	}
}
