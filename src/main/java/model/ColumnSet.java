/*
 * Stores a column count with arrays of names and values, set only by the constructor.
 */
package model;

public class ColumnSet {
    private int count;
    private String[] names;
    private int[] values;

    public ColumnSet(int count, String[] names, int[] values) {
        this.count = count;
        this.names = names;
        this.values = values;
    }
}
