/*
 * Draws a user cell for session logs. The cell is a Row with an avatar chosen from the
 * AccountDataState and, while visible is true, a fading inner Row that holds a 10-wide spacer and
 * a Column of text. sessionLogUserItemCell is the entry point: it picks accountAvatar or
 * noAccountAvatar, and its AnimatedVisibility content reaches expandableContent or
 * noAccountContent through the public showExpandableContent and showNoAccountContent wrappers.
 * expandableContent shows name and email tooltips, or the loadingContent placeholder bars when the
 * email is blank. Each function opens a restart group, may skip its body when its change bits
 * report no change, and on exit registers a lambda that re-runs it with the same arguments and the
 * low change bit set. Layout nodes are emitted by hand in a fixed order: check the applier, start
 * a reusable node, create or reuse it, set measure policy, locals, key hash and modifier, emit the
 * children, then end the node.
 */
package sessionlogs.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import android.net.Uri;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.WidgetModifiersKt;

import app.ui.components.UserAvatarKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.text.StringsKt;

import app.vault.settings.AccountDataState;
import app.vault.settings.AccountDataState.AccountData;
import app.vault.settings.AccountDataState.NoAccountData;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Abstract and without fields, so all state between calls lives in the Composer's slot table and
 * not in this class.
 */
public abstract class SessionLogUserItemCellKt {
    /**
     * visible drives the AnimatedVisibility around the details, user picks both the avatar and the
     * details, and modifier goes on the outer Row after padding. In defaults, bit 0 means visible
     * was omitted (it becomes true) and bit 2 means modifier was omitted (it becomes
     * Modifier.Companion). In changed, each parameter has a 3-bit slot: bits 1-3 for visible, bits
     * 4-6 for user and bits 7-9 for modifier.
     */
    public static final void sessionLogUserItemCell(boolean visible, final AccountDataState user, Modifier modifier, Composer $composer, final int changed, final int defaults) {
        int $dirty2 = changed;
        Composer $composer2 = $composer.startRestartGroup(-296012569);
        // Despite its name, this holds only the visible-omitted flag from defaults and not change
        // bits. It is read again where the default value is applied.
        int $changed = defaults & 1;
        if ($changed != 0) {
            // An omitted visible gets 6 in its slot, so it is not compared. Otherwise the composer
            // compares it and writes 4 when it differs from the last composition or 2 when it
            // matches.
            $dirty2 = changed | 6;
        } else if ((changed & 6) == 0) {
            $dirty2 = ($composer2.changed(visible) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            $dirty2 |= 48;
        } else if ((changed & 48) == 0) {
            // Bit 64 of changed makes user go through changedInstance instead of changed. Either
            // way the slot receives 32 when user differs or 16 when it matches.
            $dirty2 |= ((changed & 64) == 0 ? $composer2.changed(user) : $composer2.changedInstance(user)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // 384 fills the modifier slot for an omitted modifier. A compared modifier gets 256
            // when it differs and 128 when it matches.
            $dirty2 |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            $dirty2 |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 masks bit 0 and the low bit of each slot, and 146 needs bit 0 clear with 2, 16 and
        // 128 all set, meaning every parameter matched. Example: visible unchanged (2), user
        // changed (32) and modifier unchanged (128) give 162, and 162 & 147 = 130, so the body
        // runs.
        if (($dirty2 & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Defaults are filled in only on the path that runs the body. When visible is omitted
            // it becomes true, so the details start out shown.
            if ($changed != 0) {
                visible = true;
            }
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-296012569, $dirty2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogUserItemCell (SessionLogUserItemCell.kt:54)");
            }
            // Row layout node holding the avatar and the animated details
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Pads the caller's modifier by 10 through the padding bridge, with mask 2 leaving the
            // second padding argument at its default. The caller's own modifiers therefore come
            // before the padding.
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(modifier2, 10, 0.0F, 2, null);
            // Children line up from the start and are centred vertically. 48 fills the slot of the
            // alignment argument.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer2, 48);
            // The composite key hash arrives as a long, and Long.hashCode folds it into the int
            // that the node's key-hash setter takes.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            // A node may only be emitted into a composer that has an applier. Without one,
            // ComposablesKt.invalidApplier() is called before the node is started.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On inserting, this position is new in the composition, so a node is built from the
            // factory. Otherwise the node from the previous composition is reused and only
            // updated.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            Composer updater = $composer2;
            // Measure policy, composition locals and modifier go through RuntimeBridges.set with
            // the node's matching setter. The key hash is handled separately just below.
            bridges.RuntimeBridges.set(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when the remembered hash differs,
            // so the setter is not called on every recomposition. updateRememberedValue runs first
            // so that the next pass compares against the new hash.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            // rowScope is the receiver passed to AnimatedVisibility below, which selects its
            // RowScope form.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The avatar depends on the state. AccountData shows the user's picture, placeholder
            // or initials, and NoAccountData shows a fixed icon. Any other subtype throws NoWhenBranchMatchedException, so
            // a new AccountDataState subtype needs a branch here.
            if (user instanceof AccountData) {
                $composer2.startReplaceGroup(916275235);
                AccountData accountData = (AccountData) user;
                // The three AccountData fields go through as separate arguments, and flags of 0
                // make accountAvatar compare each one itself.
                accountAvatar(accountData.getAvatarUri(), accountData.getAvatarPlaceholderResId(), accountData.getUserInitials(), $composer2, 0);
                $composer2.endReplaceGroup();
            } else if (Intrinsics.areEqual(user, NoAccountData.INSTANCE)) {
                $composer2.startReplaceGroup(916282804);
                noAccountAvatar($composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                // The group is opened and closed before the throw so that group nesting stays
                // balanced up to that point.
                $composer2.startReplaceGroup(916273359);
                $composer2.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            // Fades the details in and out with default fade specs as visible changes, and leaves
            // the avatar in place either way. The content lambda is remembered under its own key.
            // In the flags, (dirty << 3) & 112 moves visible's slot into the second argument
            // position. Example: visible differing is 4, and 4 << 3 = 32 lands within 112.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(rowScope, visible, null, bridges.AnimationBridges.fadeIn$default(null, 0.0F, 3, null), bridges.AnimationBridges.fadeOut$default(null, 0.0F, 3, null), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-482439381, true, new Function3() {
                // Runs inside AnimatedVisibility only while the details are shown or still fading.
                // Each node opened here is closed by the two endNode calls at the bottom.
                public final void invoke(androidx.compose.animation.AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer3, int $changed2) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-482439381, $changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogUserItemCell.<anonymous>.<anonymous> (SessionLogUserItemCell.kt:75)");
                    }
                    // Reads the outer user, so a new user object brings new content through the
                    // remembered lambda.
                    AccountDataState user2 = user;
                    Modifier.Companion companion = Modifier.Companion;
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.Horizontal start = arrangement.getStart();
                    androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                    // Inner Row node
                    androidx.compose.ui.layout.MeasurePolicy innerRowMeasurePolicy = RowKt.rowMeasurePolicy(start, alignment.getTop(), $composer3, 0);
                    int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
                    CompositionLocalMap rowLocalMap = $composer3.getCurrentCompositionLocalMap();
                    Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer3, companion);
                    ComposeUiNode.Companion innerNodeCompanion = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 rowFactory = innerNodeCompanion.getConstructor();
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(rowFactory);
                    } else {
                        $composer3.useNode();
                    }
                    Composer rowUpdater = $composer3;
                    bridges.RuntimeBridges.set(rowUpdater, innerRowMeasurePolicy, innerNodeCompanion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, innerNodeCompanion.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = innerNodeCompanion.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                    }
                    bridges.RuntimeBridges.set(rowUpdater, rowModifier, innerNodeCompanion.getSetModifier());
                    RowScopeInstance innerRowScope = RowScopeInstance.INSTANCE;
                    // The 10-wide spacer keeps the text apart from the avatar. 6 fills the
                    // modifier's slot.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 10), $composer3, 6);
                    // Column node holding the user details
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getCenter(), alignment.getStart(), $composer3, 6);
                    int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
                    CompositionLocalMap columnLocalMap = $composer3.getCurrentCompositionLocalMap();
                    Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer3, companion);
                    kotlin.jvm.functions.Function0 columnFactory = innerNodeCompanion.getConstructor();
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(columnFactory);
                    } else {
                        $composer3.useNode();
                    }
                    Composer columnUpdater = $composer3;
                    bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, innerNodeCompanion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, innerNodeCompanion.getSetResolvedCompositionLocals());
                    Function2 columnSetKeyHash = innerNodeCompanion.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        columnUpdater.updateRememberedValue(columnKeyHash);
                        columnUpdater.apply(columnKeyHash, columnSetKeyHash);
                    }
                    bridges.RuntimeBridges.set(columnUpdater, columnModifier, innerNodeCompanion.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // Uses instanceof dispatch because the private content functions are reached
                    // only through the public wrappers. AccountData.$stable is passed as the
                    // changed flags for user.
                    if (user2 instanceof AccountData) {
                        $composer3.startReplaceGroup(606201124);
                        SessionLogUserItemCellKt.showExpandableContent((AccountData) user2, $composer3, AccountData.$stable);
                        $composer3.endReplaceGroup();
                    } else if (user2 instanceof NoAccountData) {
                        $composer3.startReplaceGroup(606203940);
                        SessionLogUserItemCellKt.showNoAccountContent((NoAccountData) user2, $composer3, 0);
                        $composer3.endReplaceGroup();
                    } else {
                        $composer3.startReplaceGroup(606198754);
                        $composer3.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    // The first endNode closes the Column and the second closes the inner Row. The
                    // order must mirror the starts above, or nodes would attach to the wrong
                    // parent.
                    $composer3.endNode();
                    $composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Adapts the untyped Function3 call that the library makes into the typed invoke
                // above, unboxing the int flags.
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((androidx.compose.animation.AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 1600518 | (($dirty2 << 3) & 112), 18);
            // Closes the outer Row after AnimatedVisibility, so the animated details are emitted
            // as its child next to the avatar.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope was recorded. Otherwise the lambda
        // re-runs this function with the same arguments when the scope is invalidated.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // These are final copies of values that were reassigned above, as the anonymous class
            // can capture only final locals. defaults is passed on as well, so omitted parameters
            // get their defaults again on restart.
            final boolean visible3 = visible;
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SessionLogUserItemCellKt.sessionLogUserItemCell$lambda$0(visible3, user, modifier3, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Shows a background-filled, clipped box with a centred icon for the no-account state. It
     * takes no data parameters.
     */
    private static final void noAccountAvatar(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(657719633);
        // With no parameters, a $changed of 0 means nothing is forced, so the body may be skipped.
        // A restart passes changed | 1, which makes it non-zero and runs the body.
        if ($changed == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(657719633, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.NoAccountAvatar (SessionLogUserItemCell.kt:163)");
            }
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            SessionLogsDefaults sessionLogsDefaults = SessionLogsDefaults.instance;
            // The box is sized by SessionLogsDefaults.getPadding() and clipped to its shape before
            // the background is drawn, so the background follows the clipped shape.
            Modifier clip = androidx.compose.ui.draw.ClipKt.clip(bridges.FoundationLayoutBridges.size(companion, sessionLogsDefaults.getPadding()), sessionLogsDefaults.getShape());
            AppTheme appTheme = AppTheme.INSTANCE;
            // Mask 2 leaves the background's shape argument at its default, so only the colour
            // from AppTheme is set.
            Modifier background = bridges.FoundationBridges.background$default(clip, appTheme.getColors($composer2, 6).getBackground(), null, 2, null);
            // Box layout node holding the icon
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, background);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            Composer updater = $composer2;
            bridges.RuntimeBridges.set(updater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Loads the vector drawable through the composer, so the resource lookup takes part in
            // composition.
            ImageVector painter = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_logs_free_user, $composer2, 54);
            long value = appTheme.getColors($composer2, 6).getTextSecondary();
            // A null content description is passed, with a 20 size and the secondary text colour
            // as tint. 432 = 48 + 384 fills the slots of the second and third arguments.
            bridges.Material3Bridges.Icon(painter, null, bridges.FoundationLayoutBridges.size(companion, 20), value, $composer2, 432, 0);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SessionLogUserItemCellKt.noAccountAvatar$lambda$1($changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Forwards the avatar fields to UserAvatar and adds a clip of the same size and shape as
     * noAccountAvatar, so both states take the same space.
     */
    private static final void accountAvatar(final Uri avatarUri, final int avatarPlaceholderResId, final String userInitials, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(268376510);
        int $dirty;
        // Each of the three parameters gets its own slot: avatarUri uses 4 or 2,
        // avatarPlaceholderResId uses 32 or 16 and userInitials uses 256 or 128, depending on
        // whether it differs. A slot the caller already filled is kept as given.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(avatarUri) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(avatarPlaceholderResId) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(userInitials) ? 256 : 128;
        }
        // The same 147/146 test as the cell: the body is skipped only when all three slots report
        // a match and no force bit is set.
        if (($dirty & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(268376510, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.AccountAvatar (SessionLogUserItemCell.kt:97)");
            }
            Modifier.Companion companion = Modifier.Companion;
            SessionLogsDefaults sessionLogsDefaults = SessionLogsDefaults.instance;
            // The three change slots pass through unchanged, masked by 14, 112 and 896, and 3072
            // fills the fourth slot, bits 10 and 11, for the clip modifier built here.
            UserAvatarKt.UserAvatar(avatarUri, avatarPlaceholderResId, userInitials, androidx.compose.ui.draw.ClipKt.clip(bridges.FoundationLayoutBridges.size(companion, sessionLogsDefaults.getPadding()), sessionLogsDefaults.getShape()), $composer2, ($dirty & 14) | 3072 | ($dirty & 112) | ($dirty & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SessionLogUserItemCellKt.accountAvatar$lambda$2(avatarUri, avatarPlaceholderResId, userInitials, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Shows the full name and email in tooltips, or placeholder bars while the email is blank.
     */
    private static final void expandableContent(final AccountData user, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(477838216);
        int $dirty;
        // Bit 8 of $changed sends user through changedInstance instead of changed. A difference
        // gives 4 and a match gives 2.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(user) : $composer2.changedInstance(user)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // (dirty & 3) == 2 needs bit 0 clear and bit 1 set. An unchanged user (2) can skip, while
        // a changed user (4) gives 4 & 3 = 0 and runs the body.
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(477838216, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.ExpandableContent (SessionLogUserItemCell.kt:110)");
            }
            // A blank or whitespace-only email counts as not loaded and shows loadingContent. Any
            // non-blank email shows the text, even when the name is blank.
            if (!StringsKt.isBlank(user.getUserEmail())) {
                // The outer group wraps the text case. The inner group wraps only the optional
                // name tooltip, so its presence or absence does not shift the slots of the email
                // tooltip that follows.
                $composer2.startReplaceGroup(1756859294);
                $composer2.startReplaceGroup(-358969537);
                if (!StringsKt.isBlank(user.getUserFullName())) {
                    // 62 sets bits 1 to 5 of the default mask, so arguments two to six keep their
                    // defaults. 1572864 fills the slot of the seventh argument, the remembered
                    // content lambda.
                    SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(user.getUserFullName(), null, null, false, false, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(457287358, true, new Function2() {
                        public final void invoke(Composer $composer3, int $changed2) {
                            // The lambda has no own parameters, so it skips only on the 2 pattern
                            // from its caller.
                            if (($changed2 & 3) == 2 && $composer3.getSkipping()) {
                                $composer3.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(457287358, $changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.ExpandableContent.<anonymous> (SessionLogUserItemCell.kt:116)");
                            }
                            // The name is read from the captured user when this lambda composes,
                            // not when the tooltip was built.
                            String str = user.getUserFullName();
                            TextStyle title = AppTheme.INSTANCE.getTypography($composer3, 6).getTitle();
                            int textOverflow = bridges.UiTextStyleBridges.getEllipsis();
                            // Shows the name in the title style with ellipsis overflow. The last
                            // mask is 4 above the email Text's, because no colour is passed here
                            // and the colour argument stays at its default.
                            bridges.Material3Bridges.Text(str, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow, false, 1, 0, null, title, $composer3, 48, 24960, 110588);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            invoke((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, $composer2, 54), $composer2, 1572864, 62);
                }
                // Closes the inner group from above. It is ended whether or not the name tooltip
                // was emitted.
                $composer2.endReplaceGroup();
                // The email tooltip is always shown on this path, below the name when there is
                // one.
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(user.getUserEmail(), null, null, false, false, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1096111225, true, new Function2() {
                    public final void invoke(Composer $composer3, int $changed2) {
                        if (($changed2 & 3) == 2 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1096111225, $changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.ExpandableContent.<anonymous> (SessionLogUserItemCell.kt:129)");
                        }
                        String str = user.getUserEmail();
                        TextStyle title;
                        // The email style depends on the name. With a non-blank name the email
                        // uses the subtitle style and secondary colour, and with a blank name it
                        // takes the title style and primary colour in the name's place. Each case
                        // uses its own group key.
                        if (!StringsKt.isBlank(user.getUserFullName())) {
                            $composer3.startReplaceGroup(-386736965);
                            title = AppTheme.INSTANCE.getTypography($composer3, 6).getSubtitle();
                            $composer3.endReplaceGroup();
                        } else {
                            $composer3.startReplaceGroup(-386653637);
                            title = AppTheme.INSTANCE.getTypography($composer3, 6).getTitle();
                            $composer3.endReplaceGroup();
                        }
                        long value;
                        if (!StringsKt.isBlank(user.getUserFullName())) {
                            $composer3.startReplaceGroup(-386519593);
                            value = AppTheme.INSTANCE.getColors($composer3, 6).getTextSecondary();
                            $composer3.endReplaceGroup();
                        } else {
                            $composer3.startReplaceGroup(-386432452);
                            value = AppTheme.INSTANCE.getColors($composer3, 6).getTextPrimary();
                            $composer3.endReplaceGroup();
                        }
                        int textOverflow = bridges.UiTextStyleBridges.getEllipsis();
                        // Unlike the name Text, the colour is passed here, so the mask 110584 has
                        // bit 2 cleared, and 110588 - 110584 = 4.
                        bridges.Material3Bridges.Text(str, Modifier.Companion, value, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow, false, 1, 0, null, title, $composer3, 48, 24960, 110584);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer2, 54), $composer2, 1572864, 62);
                // Closes the outer text-case group opened before the inner one.
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(1758000218);
                // 0 flags, because loadingContent takes no parameters.
                loadingContent($composer2, 0);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures user and $changed, so a restart shows the same AccountData.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SessionLogUserItemCellKt.expandableContent$lambda$3(user, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Shows the no_account string in the title style and secondary colour.
     */
    private static final void noAccountContent(final NoAccountData user, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1999114711);
        // Only the force bit is checked, so user is never compared and the body is skipped on any
        // non-forced pass the composer allows.
        if (($changed & 1) == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1999114711, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.ExpandableContent (SessionLogUserItemCell.kt:152)");
            }
            // 6 fills the slot of the resource id argument.
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.no_account, $composer2, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle title = appTheme.getTypography($composer2, 6).getTitle();
            // A null modifier is passed, and mask 110586 = 110584 + 2 sets bit 1, so the modifier
            // stays at its default while the colour is given.
            bridges.Material3Bridges.Text(text, null, appTheme.getColors($composer2, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, title, $composer2, 0, 24960, 110586);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SessionLogUserItemCellKt.noAccountContent$lambda$4(user, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Draws two rounded placeholder bars 12 tall, 120 and 90 wide, with a 5-high spacer between
     * them, standing in for the two text lines.
     */
    private static final void loadingContent(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1378737347);
        if ($changed == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1378737347, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.LoadingContent (SessionLogUserItemCell.kt:184)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The shared height for both bars, so the placeholder lines keep an even height.
            float lineHeight = 12;
            Modifier width = bridges.FoundationLayoutBridges.width(bridges.FoundationLayoutBridges.height(modifier, lineHeight), 120);
            float cornerRadius = 10;
            // Default mask 29 sets bits 0, 2, 3 and 4, so only the rounded shape (bit 1) and the
            // placeholder modifier's receiver width are taken as given. The false argument is
            // therefore replaced by its default.
            BoxKt.Box(WidgetModifiersKt.placeholder$default(width, false, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius), 0, null, null, 29, null), $composer2, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 5), $composer2, 6);
            // The second, shorter bar uses the same height and corner radius as the first, so the
            // two placeholder lines differ only in width.
            BoxKt.Box(WidgetModifiersKt.placeholder$default(bridges.FoundationLayoutBridges.width(bridges.FoundationLayoutBridges.height(modifier, lineHeight), 90), false, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius), 0, null, null, 29, null), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SessionLogUserItemCellKt.loadingContent$lambda$5($changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry for sessionLogUserItemCell. changed | 1 sets the force bit, and with bit 0 set
     * the 147/146 test can no longer match, so the restarted call always runs its body.
     */
    private static final Unit sessionLogUserItemCell$lambda$0(boolean visible, AccountDataState user, Modifier modifier, int changed, int defaults, Composer $composer, int $changed) {
        sessionLogUserItemCell(visible, user, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for noAccountAvatar. changed | 1 makes its flags non-zero, so the $changed ==
     * 0 skip does not apply.
     */
    private static final Unit noAccountAvatar$lambda$1(int $changed, Composer $composer, int $force) {
        noAccountAvatar($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for accountAvatar. It re-passes the three captured avatar fields with the
     * force bit set.
     */
    private static final Unit accountAvatar$lambda$2(Uri avatarUri, int avatarPlaceholderResId, String userInitials, int changed, Composer $composer, int $force) {
        accountAvatar(avatarUri, avatarPlaceholderResId, userInitials, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for expandableContent. The force bit clears the 2 pattern its skip test needs.
     */
    private static final Unit expandableContent$lambda$3(AccountData user, int changed, Composer $composer, int $force) {
        expandableContent(user, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for noAccountContent. The force bit is exactly the bit its skip test reads.
     */
    private static final Unit noAccountContent$lambda$4(NoAccountData user, int changed, Composer $composer, int $force) {
        noAccountContent(user, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for loadingContent, with the force bit making its flags non-zero.
     */
    private static final Unit loadingContent$lambda$5(int changed, Composer $composer, int $force) {
        loadingContent($composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private expandableContent for the AnimatedVisibility lambda. The flags
     * pass through unchanged.
     */
    public static final void showExpandableContent(AccountData user, Composer $composer, int $changed) {
        expandableContent(user, $composer, $changed);
    }

    /**
     * Public entry to the private noAccountContent for the same lambda, with the flags passed
     * unchanged.
     */
    public static final void showNoAccountContent(NoAccountData user, Composer $composer, int $changed) {
        noAccountContent(user, $composer, $changed);
    }
}
