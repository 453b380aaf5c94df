/*
 * STAND-IN for the pattern lock view library (a 3x3 "draw a pattern" widget the app vendored under
 * its own package; no registry serves it): a plain View with the library's Cell (row and column of
 * a dot in the 3x3 grid) and DisplayMode, which the lock code reads and hashes. It draws nothing;
 * it takes a drawn pattern from touches (each dot a finger passes near joins once) and reports it
 * to its OnPatternListener.
 */
package com.server.auditor.ssh.client.pincode.pattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LockPatternView extends View {

    /** Hears a pattern being drawn: its start, each dot added, the finished pattern, a clear. */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<>();
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener onPatternListener;
    private boolean tactileFeedbackEnabled = true;

    public LockPatternView(Context context) {
        super(context);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How the drawn pattern is shown: as entered, replayed, or marked wrong. */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /** One dot of the 3x3 grid. */
    public static final class Cell {
        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in 0..2");
            }
            return new Cell(row, column);
        }
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public List<Cell> getPattern() {
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    /** Shows the given pattern in the given mode (replacing what was drawn). */
    public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
        List<Cell> cells = new ArrayList<>(pattern);
        this.pattern.clear();
        this.pattern.addAll(cells);
        setDisplayMode(displayMode);
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                if (onPatternListener != null) {
                    if (pattern.isEmpty()) {
                        onPatternListener.onPatternCleared();
                    } else {
                        onPatternListener.onPatternDetected(getPattern());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    /** Adds the dot under (x, y), if the point is within a third of a cell of its centre and it is not in yet. */
    private void addCellAt(float x, float y) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) / 3f;
        if (dx * dx + dy * dy > radius * radius) {
            return;
        }
        Cell cell = Cell.of(row, column);
        for (Cell added : pattern) {
            if (added.row == row && added.column == column) {
                return;
            }
        }
        pattern.add(cell);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(getPattern());
        }
    }
}
