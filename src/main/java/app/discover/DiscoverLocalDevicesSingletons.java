/*
 * Holds one shared composable-lambda wrapper for each renderer class of the discovery screen; each
 * is created once in a static initializer and most are handed out through getters. Each wrapper is
 * keyed with the same number its renderer passes to traceEventStart, and each is created with
 * tracking off (false). Three pairs draw identical output under different keys: titleText and
 * discoverLocalHostsText, leadingIcon and arrowIcon, actionIcon and trailingIcon.
 */
package app.discover;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class DiscoverLocalDevicesSingletons {
    public static final DiscoverLocalDevicesSingletons INSTANCE = new DiscoverLocalDevicesSingletons();

    /**
     * Static fields are initialised in declaration order when the class loads. The renderer
     * INSTANCE fields they wrap are created when each renderer class loads.
     */
    private static Function2 titleText = ComposableLambdaKt.composableLambdaInstance(679278540, false, TitleTextComposable.INSTANCE);

    private static Function2 leadingIcon = ComposableLambdaKt.composableLambdaInstance(1748614641, false, LeadingIconComposable.INSTANCE);

    private static Function2 actionIcon = ComposableLambdaKt.composableLambdaInstance(-1023157240, false, ActionIconComposable.INSTANCE);

    private static Function2 discoverLocalHostsText = ComposableLambdaKt.composableLambdaInstance(-1345432578, false, DiscoverLocalHostsComposable.INSTANCE);

    private static Function2 arrowIcon = ComposableLambdaKt.composableLambdaInstance(86422713, false, ArrowIconComposable.INSTANCE);

    private static Function2 trailingIcon = ComposableLambdaKt.composableLambdaInstance(1785967170, false, TrailingIconComposable.INSTANCE);

    /**
     * animatedContent is a Function4 because its renderer also receives the AnimatedContentScope
     * and the boolean target state, ahead of the Composer and flags.
     */
    private static Function4 animatedContent = ComposableLambdaKt.composableLambdaInstance(9307838, false, AnimatedContentComposable.INSTANCE);

    /**
     * nsdList wraps the renderer that shows the content screen with an empty list and callbacks
     * that do nothing.
     */
    private static Function2 nsdList = ComposableLambdaKt.composableLambdaInstance(-1796410489, false, NsdListComposable.INSTANCE);

    /**
     * Getters return the same wrapper object on every call, so composables that receive it see a
     * stable instance.
     */
    public final Function2 getActionIcon() {
        return actionIcon;
    }

    public final Function2 getDiscoverLocalHostsText() {
        return discoverLocalHostsText;
    }

    public final Function2 getLeadingIcon() {
        return leadingIcon;
    }

    public final Function2 getTrailingIcon() {
        return trailingIcon;
    }

    public final Function2 getTitleText() {
        return titleText;
    }

    public final Function2 getArrowIcon() {
        return arrowIcon;
    }

    public final Function4 getAnimatedContent() {
        return animatedContent;
    }
}
