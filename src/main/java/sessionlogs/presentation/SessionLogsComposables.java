package sessionlogs.presentation;

import ru.p_2;
import ru.q_2;

/**
 * Holds the single instances of this screen's fixed lambdas, each built once, so every caller
 * shares the same objects.
 */
public final class SessionLogsComposables {
    public static final SessionLogsComposables INSTANCE = new SessionLogsComposables();

    /**
     * The integer key passed with each lambda matches the key its own body reports to tracing, so
     * the two must change together.
     */
    private static q_2 itemSpacerLambda = q1.h_2.b(911493350, false, ItemSpacerLambda.INSTANCE);
    private static p_2 populatedContentLambda = q1.h_2.b(695217332, false, PopulatedContentLambda.INSTANCE);
    private static p_2 emptyContentLambda = q1.h_2.b(-294810728, false, EmptyContentLambda.INSTANCE);
    private static p_2 selectableContentLambda = q1.h_2.b(-522356172, false, SelectableContentLambda.INSTANCE);

    public final q_2 getItemSpacerLambda() {
        return itemSpacerLambda;
    }
}
