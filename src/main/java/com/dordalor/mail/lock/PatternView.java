/*
 * Draws a 3x3 grid of dots in a square view and builds a pattern from the cells a finger passes
 * over, in order and each cell only once. A down starts a new pattern, every move sample (history
 * included) can add cells, and an up hands a copy to the listener if at least one cell was hit.
 * showWrongPattern paints the pattern in the wrong color, and a delayed runnable clears it unless
 * clearPattern cancels that runnable first. The pattern and the wrong flag are kept with the view
 * state through SavedState and Cell's parceling.
 */
package com.dordalor.mail.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots: a finger drawn over them makes a pattern, reported when the finger lifts.
 */
public class PatternView extends View {
    /** How long a wrong pattern stays before it is cleared. */
    public static final long CLEAR_DELAY_MS = 1500;
    /**
     * Side of the grid. The cell index row*SIZE+column runs from 0 to 8; it is both hashCode and
     * the digit in patternToString.
     */
    private static final int SIZE = 3;

    public interface OnPatternListener {
        void onPatternDetected(List<Cell> pattern);
    }

    /** One dot of the grid. */
    public static class Cell implements Parcelable {
        public static final Parcelable.Creator<Cell> CREATOR = new PatternView$Cell$1();

        private final int mRow;
        private final int mColumn;

        public Cell(int row, int column) {
            mRow = row;
            mColumn = column;
        }

        /** Read by the creator PatternView$Cell$1, which passes null as the second argument. */
        Cell(Parcel in, Object unused) {
            mRow = in.readInt();
            mColumn = in.readInt();
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }

        @Override
        public boolean equals(Object o) {
            // Cells are equal by position, so contains finds a newly made cell at the same row and
            // column.
            return o instanceof Cell && ((Cell) o).mRow == mRow && ((Cell) o).mColumn == mColumn;
        }

        @Override
        public int hashCode() {
            // Unique for each cell of the 3x3 grid, e.g. row 2, column 1 gives 7.
            return mRow * SIZE + mColumn;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(mRow);
            out.writeInt(mColumn);
        }
    }

    /** The pattern on screen and whether it is shown as wrong. */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new PatternView$SavedState$1();

        private final List<Cell> mPattern;
        private final boolean mWrong;

        SavedState(Parcelable superState, List<Cell> pattern, boolean wrong) {
            super(superState);
            // Copied so later changes to the view's list do not alter the saved state.
            mPattern = new ArrayList<>(pattern);
            mWrong = wrong;
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            mPattern = new ArrayList<>();
            // Must read in the order writeToParcel writes: the cell list, then the wrong flag as
            // an int.
            in.readTypedList(mPattern, Cell.CREATOR);
            mWrong = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeTypedList(mPattern);
            out.writeInt(mWrong ? 1 : 0);
        }
    }

    private final List<Cell> mPattern = new ArrayList<>();
    /**
     * showWrongPattern posts it after CLEAR_DELAY_MS, and clearPattern cancels it.
     */
    private final Runnable mClearRunnable = new PatternView$1(this);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    /**
     * Set by the owner and true by default; a touch also needs the view itself to be enabled.
     */
    private boolean mInputEnabled = true;
    /**
     * True from a down until the up or clear that ends the stroke; cells are only added while it
     * is set.
     */
    private boolean mDrawing;
    private boolean mWrong;
    private float mTouchX;
    private float mTouchY;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        setSaveEnabled(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setInputEnabled(boolean enabled) {
        mInputEnabled = enabled;
    }

    public List<Cell> getPattern() {
        // Returns a copy, so the listener can keep it while the view clears its own list.
        return new ArrayList<>(mPattern);
    }

    public boolean isWrong() {
        return mWrong;
    }

    /** The cells as their grid indexes (row * 3 + column), e.g. "0124". */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // Digits 0 to 8. Each cell appears at most once, so the string has at most nine
            // characters.
            sb.append(cell.getRow() * SIZE + cell.getColumn());
        }
        return sb.toString();
    }

    /** Shows the pattern as wrong and clears it after CLEAR_DELAY_MS. */
    public void showWrongPattern() {
        mWrong = true;
        invalidate();
        // Any pending clear is cancelled, so the delay starts over with each wrong pattern.
        removeCallbacks(mClearRunnable);
        postDelayed(mClearRunnable, CLEAR_DELAY_MS);
    }

    public void clearPattern() {
        removeCallbacks(mClearRunnable);
        mPattern.clear();
        mWrong = false;
        mDrawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 300 dp replaces a side the parent leaves unspecified. The view is then made square on
        // the smaller side, e.g. 1080 by 1500 becomes 1080 by 1080.
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so its later events do not come to this view.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each down starts a fresh pattern, dropping any wrong pattern still shown and its
            // pending clear.
            clearPattern();
            mDrawing = true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancel drops the pattern without reporting it.
            clearPattern();
            return true;
        }
        // Historical samples batched into this event are checked too, so a fast stroke does not
        // skip a dot that lies between two reported points.
        for (int i = 0; i < event.getHistorySize(); i++) {
            addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        addCellAt(event.getX(), event.getY());
        mTouchX = event.getX();
        mTouchY = event.getY();
        // Only an up that ends a stroke reports. mDrawing is false afterwards, so an up with no
        // down before it reports nothing.
        if (action == MotionEvent.ACTION_UP && mDrawing) {
            mDrawing = false;
            // An up with no dot hit reports nothing.
            if (!mPattern.isEmpty() && mListener != null) {
                mListener.onPatternDetected(getPattern());
            }
        }
        invalidate();
        return true;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    private void addCellAt(float x, float y) {
        if (!mDrawing) {
            return;
        }
        // Truncation maps a point to its cell: with cells 100 wide and no padding, x=250 gives
        // column 2. Values just left of or above the grid also truncate to 0, which is why they
        // are checked separately below.
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        // Points right of or below the grid give an index of 3 or more and are ignored.
        if (x < getPaddingLeft() || y < getPaddingTop() || column >= SIZE || row >= SIZE) {
            return;
        }
        // Only the middle of a cell hits its dot, so a stroke can pass between dots.
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        // With cells 100 wide the radius is 35, so a point 40 from a dot's center is not a hit.
        if (Math.hypot(x - centerX(column), y - centerY(row)) > radius) {
            return;
        }
        Cell cell = new Cell(row, column);
        // A cell already in the pattern is not added again, so passing over it a second time
        // changes nothing.
        if (!mPattern.contains(cell)) {
            mPattern.add(cell);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mWrong ? 0xFFE53935 : 0xFF4FC3F7;
        // Dots are 10% of the smaller cell side, and chosen dots are 1.6 times that size.
        float dot = Math.min(cellWidth(), cellHeight()) * 0.1f;
        mLinePaint.setColor(color);
        for (int i = 1; i < mPattern.size(); i++) {
            Cell from = mPattern.get(i - 1);
            Cell to = mPattern.get(i);
            canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()),
                    centerX(to.getColumn()), centerY(to.getRow()), mLinePaint);
        }
        // While the finger is down, a line runs from the last chosen dot to the touch point.
        if (mDrawing && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), mTouchX, mTouchY, mLinePaint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean selected = mPattern.contains(new Cell(row, column));
                mDotPaint.setColor(selected ? color : 0xFFB0BEC5);
                canvas.drawCircle(centerX(column), centerY(row), selected ? dot * 1.6f : dot, mDotPaint);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), mPattern, mWrong);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that did not come from this class is passed to View unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mPattern.clear();
        mPattern.addAll(savedState.mPattern);
        mWrong = savedState.mWrong;
        invalidate();
    }
}
