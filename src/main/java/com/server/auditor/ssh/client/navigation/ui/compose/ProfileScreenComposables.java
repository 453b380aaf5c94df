package com.server.auditor.ssh.client.navigation.ui.compose;

/**
 * Holds the header and its placeholder text slot for the profile screen as shared single
 * instances.
 */
public final class ProfileScreenComposables {

    public static final ProfileScreenComposables INSTANCE = new ProfileScreenComposables();

    private static ru.p_2 placeholderLambda = q1.h_2.b(193417524, false, ProfilePlaceholderLambda.INSTANCE);
    private static ru.p_2 headerLambda = q1.h_2.b(1512416888, false, ProfileHeaderLambda.INSTANCE);

    public final ru.p_2 getHeaderLambda() {
        return headerLambda;
    }

    public final ru.p_2 getPlaceholderLambda() {
        return placeholderLambda;
    }
}
