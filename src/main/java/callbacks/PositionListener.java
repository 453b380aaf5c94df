package callbacks;

/**
 * Callback receiving a single int position.
 */
public interface PositionListener {
    /**
     * Called with a position.
     *
     * @param position the position
     */
    void onPositionChanged(int position);
}
