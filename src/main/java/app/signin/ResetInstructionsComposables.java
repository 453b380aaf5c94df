package app.signin;

import q1.h_2;

import ru.p_2;
import ru.q_2;

// Composable lambdas of the reset-instructions-sent screen, created once and shared.
public final class ResetInstructionsComposables {
    /**
     * Single shared holder; the stored lambdas live in static fields.
     */
    public static final ResetInstructionsComposables instance = new ResetInstructionsComposables();

    /**
     * The three-argument lambda type is used because the button content takes a row scope
     * receiver.
     */
    private static q_2 buttonLambda = h_2.b(-132415505, false, ResetBackToLoginLabel.instance);

    private static p_2 iconLambda = h_2.b(1937403479, false, ResetInstructionsIcon.instance);

    private static p_2 contentLambda = h_2.b(682592851, false, ResetInstructionsContent.instance);

    /**
     * Returns the same button-label lambda every time.
     */
    public final q_2 getButtonLambda() {
        return buttonLambda;
    }

    public final p_2 getIconLambda() {
        return iconLambda;
    }
}
