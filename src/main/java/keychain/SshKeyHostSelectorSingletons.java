/*
 * Keeps the four host selector composables: title, search icon, back icon and search action. Each
 * is created once at class load from its singleton renderer and keyed with the same number that
 * renderer passes to traceEventStart. The getters hand out these shared instances, so every caller
 * receives the same lambda object for a given slot.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SshKeyHostSelectorSingletons {
    public static final SshKeyHostSelectorSingletons INSTANCE = new SshKeyHostSelectorSingletons();
    private static Function2 hostSelectorTitle = ComposableLambdaKt.composableLambdaInstance(-411936256, false, SshKeyHostSelectorTitle.INSTANCE);
    private static Function2 hostSelectorSearchIcon = ComposableLambdaKt.composableLambdaInstance(1520431763, false, SshKeyHostSelectorSearchIcon.INSTANCE);
    private static Function2 hostSelectorBackIcon = ComposableLambdaKt.composableLambdaInstance(577067965, false, SshKeyHostSelectorBackIcon.INSTANCE);
    private static Function2 hostSelectorSearchAction = ComposableLambdaKt.composableLambdaInstance(627272198, false, SshKeyHostSelectorSearchAction.INSTANCE);

    private SshKeyHostSelectorSingletons() {
    }

    public final Function2 getHostSelectorBackIcon() {
        return hostSelectorBackIcon;
    }

    public final Function2 getHostSelectorSearchAction() {
        return hostSelectorSearchAction;
    }

    public final Function2 getHostSelectorSearchIcon() {
        return hostSelectorSearchIcon;
    }

    public final Function2 getHostSelectorTitle() {
        return hostSelectorTitle;
    }
}
