/*
 * STAND-IN for the pattern lock view library (a 3x3 "draw a pattern" widget the app vendored under
 * its own package; no registry serves it): a plain View with the library's Cell (row and column of
 * a dot in the 3x3 grid) and DisplayMode, which the lock code reads and hashes. It draws nothing.
 */
package com.server.auditor.ssh.client.pincode.pattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LockPatternView extends View {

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
}
