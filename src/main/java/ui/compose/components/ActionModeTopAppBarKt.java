/*
 * Builds the action-mode top app bar in Jetpack Compose. actionModeTopAppBar renders a bar whose
 * title is KeychainActionBar.ActionBarContent and whose navigation icon is a dismiss button that
 * calls onEditClick. Its actions row is actionModeTopBarActions, which shows an edit button when
 * the edit id is among the options. When there is more than one option, that row hands off to
 * moreActionsIconWithPopup, which sends the non-edit options to onShowMoreContextActionsClick on
 * click and shows HostsContextActionsMenu while showContextActions is a ContextActionsMenuItem.
 * Each composable checks its arguments against the caller's $changed bits, skips when nothing
 * changed, and registers a lambda that restarts it with the same arguments.
 */
package ui.compose.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuUtilsKt;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsContextActionsMenu;

import java.util.ArrayList;
import java.util.Collection;

import keychain.KeychainActionBar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.Modifier;

import androidx.compose.material.icons.filled.MoreVertKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

public abstract class ActionModeTopAppBarKt {
    /**
     * Restart entry point that re-runs actionModeTopAppBar with the original $changed and
     * $default. OR-ing 1 into the flags before updateChangedFlags sets bit 0, which forces the
     * body to run instead of being skipped.
     */
    private static final Unit actionModeTopAppBarRecomposed$lambda$9(Modifier modifier, NavigationMode.ActionMode topBarMode, Function0 onEditClick, Function1 onActionModeClick, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu, Function1 onShowMoreContextActionsClick, int $changed, int $default, Composer p0, final int it) {
        actionModeTopAppBar(modifier, topBarMode, onEditClick, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, p0, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Flags follow parameter order. Bit i of $default marks parameter i as omitted. Each parameter
     * owns three $changed bits starting at bit 1 (modifier in bits 1–3, topBarMode in bits 4–6,
     * and so on); within a slot, 2 means unchanged and 4 means changed.
     */
    public static final void actionModeTopAppBar(Modifier modifier, final NavigationMode.ActionMode topBarMode, Function0 onEditClick, final Function1 onActionModeClick, final ContextActionsState showContextActions, final Function0 onDismissContextActionsMenu, final Function1 onShowMoreContextActionsClick, Composer composer, final int $changed, final int $default) {
        Modifier modifier2;
        Function0 onEditClick2;
        // $dirty starts from the caller's bits, and each slot the caller left empty is filled in
        // below.
        int $dirty = $changed;
        Composer $composer2 = composer.startRestartGroup(61452241);
        // An omitted modifier gets 6 in its slot so it never blocks skipping; the real default,
        // Modifier.Companion, is only substituted once the body actually runs.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            // The composer is asked only when the caller left the slot empty; changed() compares
            // the argument with equals against the value stored at the last composition.
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(topBarMode) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
            onEditClick2 = onEditClick;
        } else if (($changed & 384) == 0) {
            onEditClick2 = onEditClick;
            // Function arguments use changedInstance, an identity check, so a new lambda instance
            // counts as a change even if it behaves the same.
            $dirty |= $composer2.changedInstance(onEditClick) ? 256 : 128;
        } else {
            onEditClick2 = onEditClick;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onActionModeClick) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            // When the caller sets bit 32768, the top bit of this argument's slot,
            // showContextActions is compared by identity with changedInstance; otherwise it is
            // compared with equals via changed.
            $dirty |= (($changed & 32768) == 0 ? $composer2.changed(showContextActions) : $composer2.changedInstance(showContextActions)) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changedInstance(onDismissContextActionsMenu) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changedInstance(onShowMoreContextActionsClick) ? 1048576 : 524288;
        }
        final int $dirty6 = $dirty;
        // 599186 is 2+16+128+1024+8192+65536+524288, the unchanged bit of all seven slots, and
        // 599187 adds bit 0. The body is skipped only when every slot reports unchanged, no
        // restart is forced, and the composer allows skipping. For example, a changed topBarMode
        // sets 32 instead of 16, the masked value no longer matches, and the bar recomposes.
        if ((599187 & $dirty6) == 599186 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip check, so a skipped pass keeps using the
            // values from the previous composition.
            if (($default & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            // Default navigation click handler does nothing
            if (($default & 4) != 0) {
                // The replace group gives the default handler its own remembered slot. The no-op
                // is created on the first composition, when rememberedValue returns Empty, and the
                // same instance is reused afterwards, so it never reads as a changed lambda.
                $composer2.startReplaceGroup(1849434622);
                Object objE = $composer2.rememberedValue();
                if (objE == Composer.Companion.getEmpty()) {
                    objE = (Function0) () -> {
                        return actionModeTopAppBar$lambda$2();
                    };
                    $composer2.updateRememberedValue(objE);
                }
                onEditClick2 = (Function0) objE;
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(61452241, $dirty6, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar (ActionModeTopAppBar.kt:36)");
            }
            // Bar colors come from the current MaterialTheme color scheme: surface and
            // surfaceContainer are the first two colors. The other three are passed as 0L, and the
            // trailing 28 (4+8+16) marks those three as omitted.
            TopAppBarColors actionModeColors = bridges.Material3Bridges.centerAlignedTopAppBarColors(bridges.Material3Bridges.getSurface(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable)), bridges.Material3Bridges.getSurfaceContainer(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable)), 0L, 0L, 0L, $composer2, TopAppBarDefaults.$stable << 15, 28);
            // The title slot is a remembered composable lambda that draws
            // KeychainActionBar.ActionBarContent for topBarMode. rememberComposableLambda keeps
            // one instance across recompositions, so TopAppBar receives a stable argument.
            ComposableLambda function2D = ComposableLambdaKt.rememberComposableLambda(868238997, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer p02, int it) {
                    // This lambda's body is skipped only when its flags show no forced restart
                    // with bit 1 set and the composer allows skipping.
                    if ((it & 3) == 2 && p02.getSkipping()) {
                        p02.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(868238997, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:40)");
                    }
                    KeychainActionBar.ActionBarContent(topBarMode, p02, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54);
            // This final copy lets the anonymous navigation-icon class capture the handler after
            // the default may have replaced it.
            final Function0 onEditClick3 = onEditClick2;
            // The flags shift the modifier's slot from bits 1–3 to bits 4–6, because modifier is
            // the second argument here. 3462 (6|384|3072) fills the slots of the three lambda
            // arguments. 176 (16+32+128) marks the 0.0F and both null arguments as defaulted.
            bridges.Material3Bridges.TopAppBar((Function2) function2D, modifier2, (Function2) ComposableLambdaKt.rememberComposableLambda(-1573218793, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer p02, int it) {
                    if ((it & 3) == 2 && p02.getSkipping()) {
                        p02.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1573218793, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:56)");
                    }
                    // The dismiss icon is wired to the possibly-defaulted onEditClick. 62
                    // (2+4+8+16+32) marks the five arguments after the click handler as defaulted.
                    IconButtonKt.IconButton(onEditClick3, null, false, null, null, null, ActionModeSingletons.INSTANCE.getDismissIcon(), p02, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-1243394176, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope topAppBar, Composer p02, int it) {
                    Intrinsics.checkNotNullParameter(topAppBar, "$this$TopAppBar");
                    if ((it & 17) == 16 && p02.getSkipping()) {
                        p02.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1243394176, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:47)");
                    }
                    // Passing 0 as flags makes actionModeTopBarActions check every argument
                    // against the composer itself.
                    ActionModeTopAppBarKt.actionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, p02, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54), 0.0F, null, actionModeColors, null, $composer2, (($dirty6 << 3) & 112) | 3462, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may restart this call on its own. The registered
        // lambda replays the call with the values actually used, including defaults, plus the
        // original $changed and $default.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final Function0 onEditClick3 = onEditClick2;
            endRestartGroup.updateScope((composer3, i) -> {
                return actionModeTopAppBarRecomposed$lambda$9(modifier3, topBarMode, onEditClick3, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, $changed, $default, composer3, i);
            });
        }
    }

    /**
     * No-op used as the default onEditClick.
     */
    private static final Unit actionModeTopAppBar$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for the actions row; bit 0 forces the body to run, as in the bar's
     * restart entry.
     */
    private static final Unit actionModeTopBarActionsRecomposed(NavigationMode.ActionMode topBarMode, ContextActionsState showContextActions, Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu, int $changed, Composer p5, final int it) {
        actionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, p5, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Flag slots: topBarMode in bits 1–3, showContextActions in 4–6, onActionModeClick in 7–9,
     * onShowMoreContextActionsClick in 10–12, and onDismissContextActionsMenu in 13–15. There is
     * no $default because every parameter is required.
     */
    public static final void actionModeTopBarActions(final NavigationMode.ActionMode topBarMode, final ContextActionsState showContextActions, final Function1 onActionModeClick, final Function1 onShowMoreContextActionsClick, final Function0 onDismissContextActionsMenu, Composer composer, final int $changed) {
        int $dirty = $changed;
        Composer p = composer.startRestartGroup(2134156532);
        if (($changed & 6) == 0) {
            $dirty = (p.changed(topBarMode) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? p.changed(showContextActions) : p.changedInstance(showContextActions)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= p.changedInstance(onActionModeClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= p.changedInstance(onShowMoreContextActionsClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= p.changedInstance(onDismissContextActionsMenu) ? 16384 : 8192;
        }
        final int $dirty3 = $dirty;
        // 9362 is 2+16+128+1024+8192, the unchanged bit of all five slots, and 9363 adds bit 0.
        // The body runs if any slot reports a change, a restart is forced, or the composer cannot
        // skip.
        if (($dirty3 & 9363) != 9362 || !p.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2134156532, $dirty3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopBarActions (ActionModeTopAppBar.kt:73)");
            }
            // The conditional edit button sits in its own replace group, so showing or hiding it
            // leaves the group positions of the overflow call below unchanged.
            p.startReplaceGroup(-2069930052);
            // Edit gets its own button; the remaining options go to the overflow menu
            if (MenuUtilsKt.containsSelected(topBarMode.getOptions(), R.id.edit)) {
                p.startReplaceGroup(5004770);
                // The test ($dirty3 & 896) == 256 is true when onActionModeClick's slot reports a
                // change. The cached click lambda is then rebuilt around the new callback;
                // otherwise the instance from an earlier composition is reused.
                boolean it$iv$iv = ($dirty3 & 896) == 256;
                Object objE = p.rememberedValue();
                if (it$iv$iv || objE == Composer.Companion.getEmpty()) {
                    objE = (Function0) () -> {
                        return actionModeTopBarActions$lambda$12$lambda$10$lambda$11(onActionModeClick);
                    };
                    p.updateRememberedValue(objE);
                }
                p.endReplaceGroup();
                IconButtonKt.IconButton((Function0) objE, null, false, null, null, null, ActionModeSingletons.INSTANCE.getEditIcon(), p, 1572864, 62);
            }
            p.endReplaceGroup();
            // The overflow icon needs more than one option. For example, [edit, delete] shows both
            // the edit button and the overflow icon, while any single option never gets an
            // overflow icon.
            if (topBarMode.getOptions().size() > 1) {
                // moreActionsIconWithPopup takes the same parameters in the same order, so the
                // slot bits line up. 65534 keeps bits 1–15 and clears bit 0, so a forced restart
                // of this row is not passed on.
                moreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, p, $dirty3 & 65534);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            p.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = p.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, i) -> {
                return actionModeTopBarActionsRecomposed(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, $changed, composer2, i);
            });
        }
    }

    /**
     * The edit button reports R.id.edit through onActionModeClick.
     */
    private static final Unit actionModeTopBarActions$lambda$12$lambda$10$lambda$11(Function1 $onActionModeClick) {
        $onActionModeClick.invoke(R.id.edit);
        return Unit.INSTANCE;
    }

    private static final Unit moreActionsIconWithPopupRecomposed(NavigationMode.ActionMode topBarMode, ContextActionsState showContextActions, Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu, int $changed, Composer p5, final int it) {
        moreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, p5, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Flag slots match actionModeTopBarActions: five required parameters, three bits each,
     * starting at bit 1.
     */
    public static final void moreActionsIconWithPopup(final NavigationMode.ActionMode topBarMode, final ContextActionsState showContextActions, final Function1 onActionModeClick, final Function1 onShowMoreContextActionsClick, final Function0 onDismissContextActionsMenu, Composer composer, final int $changed) {
        int $dirty = $changed;
        Composer p = composer.startRestartGroup(377887983);
        if (($changed & 6) == 0) {
            $dirty = (p.changed(topBarMode) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? p.changed(showContextActions) : p.changedInstance(showContextActions)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= p.changedInstance(onActionModeClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= p.changedInstance(onShowMoreContextActionsClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= p.changedInstance(onDismissContextActionsMenu) ? 16384 : 8192;
        }
        final int $dirty3 = $dirty;
        // Same 9362/9363 skip test as the actions row, since the parameter list is identical.
        if (($dirty3 & 9363) != 9362 || !p.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(377887983, $dirty3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.MoreActionsIconWithPopup (ActionModeTopAppBar.kt:103)");
            }
            p.startReplaceGroup(-1633490746);
            // The click lambda captures onShowMoreContextActionsClick and topBarMode, so it is
            // rebuilt when either slot reports a change: mask 7168 with 2048, or mask 14 with 4. A
            // change in showContextActions alone keeps the cached lambda.
            boolean invalidate$iv$iv = ($dirty3 & 7168) == 2048 | (($dirty3 & 14) == 4);
            Object objE = p.rememberedValue();
            if (invalidate$iv$iv || objE == Composer.Companion.getEmpty()) {
                objE = (Function0) () -> {
                    return moreActionsIconWithPopup$lambda$14$lambda$13(onShowMoreContextActionsClick, topBarMode);
                };
                p.updateRememberedValue(objE);
            }
            p.endReplaceGroup();
            // The button's content draws the more-vert icon, labeled with R.string.more, and
            // composes the context menu in the same lambda.
            IconButtonKt.IconButton((Function0) objE, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-602819055, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer p2, int it) {
                    if ((it & 3) == 2 && p2.getSkipping()) {
                        p2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-602819055, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.MoreActionsIconWithPopup.<anonymous> (ActionModeTopAppBar.kt:113)");
                    }
                    bridges.Material3Bridges.Icon(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.more, p2, 6), null, 0L, p2, 0, 12);
                    ContextActionsState it2 = showContextActions;
                    // The menu is composed only while showContextActions is a
                    // ContextActionsMenuItem. Any other state, or null, yields no menu, so the
                    // menu goes away when the state moves to another value.
                    ContextActionsState.ContextActionsMenuItem contextActionsMenuItem = it2 instanceof ContextActionsState.ContextActionsMenuItem ? (ContextActionsState.ContextActionsMenuItem) it2 : null;
                    if (contextActionsMenuItem != null) {
                        HostsContextActionsMenu.show(contextActionsMenuItem, onDismissContextActionsMenu, onActionModeClick, p2, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, p, 54), p, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            p.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = p.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, i) -> {
                return moreActionsIconWithPopupRecomposed(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, $changed, composer2, i);
            });
        }
    }

    // Passes every option except the edit item (dividers included) to the overflow handler
    private static final Unit moreActionsIconWithPopup$lambda$14$lambda$13(Function1 $onShowMoreContextActionsClick, NavigationMode.ActionMode $topBarMode) {
        // Filter rule (A && B) || C: it keeps each ContextActionItem whose id is not R.id.edit and
        // every ContextActionDivider, in their original order, and drops any other ContextAction
        // subtype. For example, [edit, divider, delete] becomes [divider, delete]. A new list is
        // built from the current options on each click.
        Iterable options = $topBarMode.getOptions();
        Collection collection = new ArrayList();
        for (Object element$iv$iv : options) {
            ContextAction contextAction = (ContextAction) element$iv$iv;
            if ((contextAction instanceof ContextAction.ContextActionItem) && ((ContextAction.ContextActionItem) contextAction).getId() != R.id.edit || (contextAction instanceof ContextAction.ContextActionDivider)) {
                collection.add(element$iv$iv);
            }
        }
        // The handler is called even when filtering leaves the list empty.
        $onShowMoreContextActionsClick.invoke(collection);
        return Unit.INSTANCE;
    }
}
