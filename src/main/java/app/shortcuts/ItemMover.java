/*
 * Contract for moving a list item from one position to another.
 */
package app.shortcuts;

interface ItemMover {
    boolean move(int startPos, int endPos);
}
