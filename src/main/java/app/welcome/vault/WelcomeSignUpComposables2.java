package app.welcome.vault;

import ru.p_2;

public final class WelcomeSignUpComposables2 {
    public static final WelcomeSignUpComposables2 instance = new WelcomeSignUpComposables2();

    /**
     * Each composable singleton is built once, keyed by the same number its render passes to the
     * trace start, so the key and the trace call must change together.
     */
    private static p_2 spacerLambda = q1.h_2.b(438557537, false, SpacerLambda.instance);
    private static p_2 pasteIconLambda = q1.h_2.b(2068356770, false, PasteIconLambda.instance);
    private static p_2 screenIconLambda = q1.h_2.b(-1764993729, false, ScreenIconLambda.instance);
    private static p_2 emailFieldLambda = q1.h_2.b(1186233333, false, EmailFieldLambda.instance);
    private static p_2 emailFieldFocusedLambda = q1.h_2.b(1852615471, false, EmailFieldFocusedLambda.instance);

    public final p_2 getScreenIconLambda() {
        return screenIconLambda;
    }

    public final p_2 getPasteIconLambda() {
        return pasteIconLambda;
    }

    public final p_2 getSpacerLambda() {
        return spacerLambda;
    }
}
