package connections.presentation;

import q1.h_2;

import ru.p_2;

public final class NewConnectionSingletons {

    /**
     * Shared instance; the class keeps no per-instance state, since every lambda lives in a static
     * field.
     */
    public static final NewConnectionSingletons instance = new NewConnectionSingletons();

    /**
     * The first argument is the same key that NewTerminalTextLambda reports to w_2.b0, so both
     * must change together.
     */
    private static p_2 newTerminalTextLambda = h_2.b(70286395,
            false, NewTerminalTextLambda.instance);

    /**
     * The key 1660351707 must stay equal to the one IconLambda reports in its trace call.
     */
    private static p_2 iconLambda = h_2.b(1660351707,
            false, IconLambda.instance);

    /**
     * The key 1911915044 must stay equal to the one BackButtonLambda reports in its trace call.
     */
    private static p_2 backButtonLambda = h_2.b(1911915044,
            false, BackButtonLambda.instance);

    public final p_2 getIconLambda() {
        return iconLambda;
    }

    public final p_2 getBackButtonLambda() {
        return backButtonLambda;
    }

    public final p_2 getNewTerminalTextLambda() {
        return newTerminalTextLambda;
    }
}
