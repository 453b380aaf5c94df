package app.discover;

import q1.h_2;

import ru.p_2;
import ru.r_2;

/**
 * Holds one prebuilt composable lambda per static UI slot of the discover screen, created once at
 * class load so every caller shares the same instance.
 */
public final class DiscoverLocalDevicesSingletons {
    public static final DiscoverLocalDevicesSingletons INSTANCE = new DiscoverLocalDevicesSingletons();

    /**
     * Each key passed here matches the key its lambda hands to the trace call, so keep the two
     * equal when renaming or moving a lambda.
     */
    private static p_2 titleText = h_2.b(679278540, false, TitleTextComposable.INSTANCE);

    private static p_2 leadingIcon = h_2.b(1748614641, false, LeadingIconComposable.INSTANCE);

    private static p_2 actionIcon = h_2.b(-1023157240, false, ActionIconComposable.INSTANCE);

    private static p_2 discoverLocalHostsText = h_2.b(-1345432578, false, DiscoverLocalHostsComposable.INSTANCE);

    private static p_2 arrowIcon = h_2.b(86422713, false, ArrowIconComposable.INSTANCE);

    private static p_2 trailingIcon = h_2.b(1785967170, false, TrailingIconComposable.INSTANCE);

    private static r_2 animatedContent = h_2.b(9307838, false, AnimatedContentComposable.INSTANCE);

    /**
     * nsdList has no getter here; it is only reachable through this field.
     */
    private static p_2 nsdList = h_2.b(-1796410489, false, NsdListComposable.INSTANCE);

    public final p_2 getActionIcon() {
        return actionIcon;
    }

    public final p_2 getDiscoverLocalHostsText() {
        return discoverLocalHostsText;
    }

    public final p_2 getLeadingIcon() {
        return leadingIcon;
    }

    public final p_2 getTrailingIcon() {
        return trailingIcon;
    }

    public final p_2 getTitleText() {
        return titleText;
    }

    public final p_2 getArrowIcon() {
        return arrowIcon;
    }

    public final r_2 getAnimatedContent() {
        return animatedContent;
    }
}
