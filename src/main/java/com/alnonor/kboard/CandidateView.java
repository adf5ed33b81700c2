/*
 * Draws a one-row strip of word suggestions and turns a tap into the index of the cell under the
 * finger, which it passes to the SoftKeyboard given through setService. setSuggestions replaces
 * the list and asks for a redraw and a new layout. onDraw splits the width evenly across the list,
 * and onTouchEvent uses the same split, so the drawn cells and the hit areas line up.
 */
package com.alnonor.kboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate strip: suggestions side by side in equal cells; a tap picks one through
 * SoftKeyboard.pickSuggestionManually.
 */
public class CandidateView extends View {

    private SoftKeyboard mService;
    private List<String> mSuggestions = new ArrayList<>();
    private boolean mTypedWordValid;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CandidateView(Context context) {
        super(context);
        // The text size is in scaled pixels, so the strip follows the user's font scale, and
        // onMeasure derives the height from it.
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(getResources().getColor(R.color.kboard_key_background));
    }

    public void setService(SoftKeyboard listener) {
        mService = listener;
    }

    /**
     * A null list empties the strip. With a valid typed word the first cell is highlighted.
     */
    public void setSuggestions(List<String> suggestions, boolean completions, boolean typedWordValid) {
        // The list is copied, so later changes to the caller's list don't change what is drawn or
        // hit.
        mSuggestions = suggestions == null ? new ArrayList<String>() : new ArrayList<>(suggestions);
        mTypedWordValid = typedWordValid;
        invalidate();
        requestLayout();
    }

    public void clear() {
        setSuggestions(null, false, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is twice the text size: at scaledDensity 2 the text is 36 px and the strip
        // asks for 72 px.
        int height = (int) (mPaint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSuggestions.isEmpty()) {
            return;
        }
        float cell = getWidth() / (float) mSuggestions.size();
        // This is the baseline that centres the text vertically; ascent is negative, so
        // subtracting it moves the baseline down.
        float y = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
        for (int i = 0; i < mSuggestions.size(); i++) {
            mPaint.setColor(i == 0 && mTypedWordValid ? Color.WHITE : Color.LTGRAY);
            canvas.drawText(mSuggestions.get(i), cell * i + cell / 2, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !mSuggestions.isEmpty() && mService != null) {
            // Maps x onto the cells: with 3 suggestions on 300 px, x = 250 gives 2. Math.max keeps
            // a zero width from dividing by zero, and the min below puts a touch at the right edge
            // into the last cell.
            int index = (int) (event.getX() * mSuggestions.size() / Math.max(1, getWidth()));
            mService.pickSuggestionManually(Math.min(index, mSuggestions.size() - 1));
        }
        // Always returns true, so the view keeps getting the events of the gesture up to
        // ACTION_UP.
        return true;
    }
}
