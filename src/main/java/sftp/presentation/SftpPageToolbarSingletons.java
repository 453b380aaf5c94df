package sftp.presentation;

import q1.h_2;

import ru.p_2;

/**
 * Composable lambdas created once and shared, so every use gets the same instance.
 */
public final class SftpPageToolbarSingletons {
    public static final SftpPageToolbarSingletons INSTANCE = new SftpPageToolbarSingletons();
    /**
     * The false flag makes these non-tracking lambdas: their content reads no outside state.
     */
    private static p_2 toolbarNavIcon = h_2.b(-998439344, false, SftpPageToolbarTitleLambda.INSTANCE);
    private static p_2 toolbarActions = h_2.b(-552018916, false, SftpPageToolbarContentLambda.INSTANCE);

    public final p_2 getToolbarNavIcon() {
        return toolbarNavIcon;
    }
}
