package callbacks;

/**
 * Predicate over int positions.
 */
public interface IntFilter {
    /**
     * Returns whether the given position is accepted.
     *
     * @param position the position to test.
     * @return {@code true} if accepted, {@code false} otherwise.
     */
    boolean accepts(int position);
}
