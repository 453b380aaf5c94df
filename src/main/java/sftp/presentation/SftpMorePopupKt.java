/*
 * Shows a list of options in a popup and reports which one was tapped. SftpMorePopup anchors a
 * Popup at the top-end corner, 45 dp down, and puts a 260-wide rounded Surface inside it. Through
 * MorePopupContentLambda that Surface reaches SftpMorePopupContent, a scrolling column with one
 * row per OptionItem. A tap calls onItemClick with the item's id and then onDismiss. Both
 * composables compare their arguments with the last composition to decide whether to skip, and
 * register a rerun with the same arguments.
 */
package sftp.presentation;

import bridges.FoundationBridges;
import bridges.RuntimeBridges;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import ui.compose.components.BottomSheetItemKt;
import ui.compose.components.SftpPopupOptionItemKt;
import ui.compose.components.SftpPopupOptionItemWithAdditionalKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Iterator;
import java.util.List;

import app.ui.options.OptionItem;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class SftpMorePopupKt {
    /**
     * options must be non-null. onItemClick and onDismiss can be omitted through defaults bits,
     * and remembered no-op lambdas are then used instead.
     */
    public static final void SftpMorePopup(final List options, Function1 onItemClick, Function0 onDismiss, Composer composer, int changed, int defaults) {
        int changed2;
        Function1 onItemClick2 = onItemClick;
        Function0 onDismiss2 = onDismiss;
        Intrinsics.checkNotNullParameter(options, "options");
        // Opens a restart group so this call can be rerun on its own; endRestartGroup at the end
        // closes it on both the render path and the skip path.
        Composer restartComposer = composer.startRestartGroup(462989015);
        // Each parameter has a slot in changed (options 6, onItemClick 48, onDismiss 384). An
        // empty slot is filled by comparing the instance with the last composition: the higher
        // value (4, 32, 256) when it differs, the lower value (2, 16, 128) when it is the same. A
        // set defaults bit fills the whole slot instead.
        if ((defaults & 1) != 0) {
            changed2 = changed | 6;
        } else if ((changed & 6) == 0) {
            changed2 = (restartComposer.changedInstance(options) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((defaults & 2) != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= restartComposer.changedInstance(onItemClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        int changed3 = changed2;
        // Skips only when every slot holds its "same" value and the lowest bit is clear. For
        // example, 2|16|128 = 146 passes mask 147 unchanged, so a skipping composer keeps the old
        // output. If onDismiss changed, its slot reads 256, the masked value becomes 18, and the
        // body runs.
        if ((changed3 & 147) != 146 || !restartComposer.getSkipping()) {
            // Omitted callbacks are replaced only on this path. Each replacement is remembered in
            // its own replace group, so the same instance survives recompositions.
            if ((defaults & 2) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedValue = restartComposer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function1) given -> consumeString((String) given);
                    restartComposer.updateRememberedValue(rememberedValue);
                }
                onItemClick2 = (Function1) rememberedValue;
                restartComposer.endReplaceGroup();
            }
            if ((defaults & 4) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedValue2 = restartComposer.rememberedValue();
                if (rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = (Function0) () -> noOpAction();
                    restartComposer.updateRememberedValue(rememberedValue2);
                }
                onDismiss2 = (Function0) rememberedValue2;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(462989015, changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopup (SftpMorePopup.kt:37)");
            }
            // The dp values are converted to pixels with the current density because the popup
            // offset is packed from pixel coordinates.
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            // Pack the pixel offset (0dp, 45dp) into a single long: x in the high bits, y in the low bits
            long offset = ((long) (int) bridges.UiUnitBridges.toPx(density, 0) << 32 | (int) bridges.UiUnitBridges.toPx(density, 45) & 0xffffffffL);
            // Final copies of the resolved callbacks, so the anonymous content class can capture
            // them.
            final Function1 function12 = onItemClick2;
            final Function0 callback = onDismiss2;
            // The popup aligns to the top-end of its parent and receives onDismiss2 as its dismiss
            // request. Its content is a remembered composable lambda, so the same content object
            // is reused across recompositions.
            bridges.UiWindowBridges.Popup(Alignment.Companion.getTopEnd(), offset, onDismiss2, new PopupProperties(true, true, true, true), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-351336236, true, new Function2() {
                public final void renderPopupContent(Composer composer2, int changed4) {
                    // Same skip rule as the other content lambdas: if the two low bits equal 2 and
                    // the composer is skipping, the popup content is left untouched.
                    if ((changed4 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-351336236, changed4, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopup.<anonymous> (SftpMorePopup.kt:53)");
                    }
                    // The Surface is 260 wide, has a rounded corner shape built from 20 and uses
                    // the theme's surface colour. Its content receives the captured options and
                    // the resolved callbacks.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 260), bridges.FoundationShapeBridges.RoundedCornerShape(20), AppTheme.INSTANCE.getColors(composer2, 6).getSurface(), 0L, 0.0F, 3,
                            null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2061151847, true, new MorePopupContentLambda(options, function12, callback), composer2, 54), composer2, 12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderPopupContent((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, (changed3 & 896) | 27654, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // No argument changed, so the composer keeps what it produced last time.
            restartComposer.skipToGroupEnd();
        }
        // The resolved callbacks are captured here, so a rerun passes any defaulted lambdas back
        // in explicitly, together with the original defaults bits.
        final Function1 function14 = onItemClick2;
        final Function0 callback3 = onDismiss2;
        // A rerun is registered only when endRestartGroup returns a scope; for null, nothing is
        // scheduled.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    // Reruns with the same arguments and the original defaults; changed goes
                    // through updateSftpMorePopup, which sets its lowest bit.
                    return updateSftpMorePopup(options, function14, callback3, changed, defaults, (Composer) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * Default onItemClick: it rejects a null id and otherwise ignores the value.
     */
    private static final Unit consumeString(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry used by the restart scope. Its trailing int parameter is unused, and the saved
     * changed is passed on with its lowest bit set through updateChangedFlags.
     */
    private static final Unit updateSftpMorePopup(List list, Function1 function1, Function0 callback, int i, int i2, Composer composer, int i3) {
        SftpMorePopup(list, function1, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Builds the column of option rows. The flag slots follow the same scheme as SftpMorePopup,
     * with four parameters: modifier 6, list 48, item callback 384 and dismiss callback 3072. The
     * modifier is compared by equality through changed; the others are compared by instance.
     */
    private static final void SftpMorePopupContent(Modifier modifier, List list, Function1 function1, Function0 callback, Composer composer, int i, int i2) {
        int i3;
        Object objRememberedValue;
        Object objRememberedValue2;
        Modifier modifier2 = modifier;
        final List list2 = list;
        Function1 function12 = function1;
        Function0 callback2 = callback;
        final int i4 = i;
        final int i5 = i2;
        Composer restartComposer = composer.startRestartGroup(-1846806087);
        if ((i5 & 1) != 0) {
            i3 = i4 | 6;
        } else if ((i4 & 6) == 0) {
            i3 = i4 | (restartComposer.changed(modifier2) ? 4 : 2);
        } else {
            i3 = i4;
        }
        if ((i5 & 2) != 0) {
            i3 |= 48;
        } else if ((i4 & 48) == 0) {
            i3 |= restartComposer.changedInstance(list2) ? 32 : 16;
        }
        if ((i5 & 4) != 0) {
            i3 |= 384;
        } else if ((i4 & 384) == 0) {
            i3 |= restartComposer.changedInstance(function12) ? 256 : 128;
        }
        if ((i5 & 8) != 0) {
            i3 |= 3072;
        } else if ((i4 & 3072) == 0) {
            i3 |= restartComposer.changedInstance(callback2) ? 2048 : 1024;
        }
        // Mask 1171 covers the lowest bit and the "same" value of each slot. All four arguments
        // unchanged gives 2+16+128+1024 = 1170, and with a skipping composer the column is left as
        // it was.
        if ((i3 & 1171) != 1170 || !restartComposer.getSkipping()) {
            // An omitted modifier becomes the empty Modifier.
            if ((i5 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((i5 & 4) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                objRememberedValue2 = restartComposer.rememberedValue();
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = (Function1) given -> ignoreSelection((String) given);
                    restartComposer.updateRememberedValue(objRememberedValue2);
                }
                function12 = (Function1) objRememberedValue2;
                restartComposer.endReplaceGroup();
            }
            if ((i5 & 8) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                objRememberedValue = restartComposer.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> noOpDismiss();
                    restartComposer.updateRememberedValue(objRememberedValue);
                }
                callback2 = (Function0) objRememberedValue;
                restartComposer.endReplaceGroup();
            }
            final Function1 function13 = function12;
            final Function0 callback4 = callback2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1846806087, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopupContent (SftpMorePopup.kt:77)");
            }
            // The scroll position starts at 0 and is remembered, so it persists across
            // recompositions.
            ScrollState scrollStateRememberScrollState = ScrollKt.rememberScrollState(0, restartComposer, 0, 1);
            // Items stack top to bottom with a gap of 10 between neighbours and align to the start
            // edge; the scroll modifier is applied to the caller's modifier.
            Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(Arrangement.INSTANCE, 10);
            Modifier modifier4 = FoundationBridges.verticalScroll$default(modifier2, scrollStateRememberScrollState, false, null, false, 14, null);
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), restartComposer, 6);
            // Hash of the current position in the composition; it is written to the layout node
            // further down.
            int iHashCodeLong = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier4);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 function0Constructor = companion.getConstructor();
            // Without an applier there is no UI tree to emit into, and invalidApplier fails
            // instead of going on.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new layout node is created; later compositions reuse the
            // existing node and only the setters below update it.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(function0Constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            RuntimeBridges.set(updater, measurePolicyColumnMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 function2SetCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is stored in the composition and pushed to the node only when the node
            // is new or the hash differs from the stored value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(iHashCodeLong))) {
                updater.updateRememberedValue(Integer.valueOf(iHashCodeLong));
                updater.apply(Integer.valueOf(iHashCodeLong), function2SetCompositeKeyHash);
            }
            RuntimeBridges.set(updater, modifierMaterializeModifier, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // One replace group wraps the loop. Each branch opens its own group with a distinct
            // key, so an item that changes kind does not reuse another kind's slots.
            restartComposer.startReplaceGroup(115177825);
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                OptionItem optionItem = (OptionItem) it.next();
                // OptionItemData becomes a plain row with a name and an icon.
                if (optionItem instanceof OptionItem.OptionItemData) {
                    restartComposer.startReplaceGroup(-69557679);
                    OptionItem.OptionItemData optionItemData = (OptionItem.OptionItemData) optionItem;
                    String name = optionItemData.getName();
                    ImageVector icon = optionItemData.getIcon();
                    restartComposer.startReplaceGroup(-1746271574);
                    // The click lambda is rebuilt when the item callback slot reads 256, the item
                    // instance differs, or the dismiss slot reads 2048. Otherwise the remembered
                    // lambda is reused. Remembered values are read by position, so each item keeps
                    // its own slot in list order.
                    boolean zChanged = (i3 & 896) == 256 | restartComposer.changedInstance(optionItem) | (i3 & 7168) == 2048;
                    Object objRememberedValue3 = restartComposer.rememberedValue();
                    if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        final Function1 function14 = function13;
                        final OptionItem optionItem2 = optionItem;
                        final Function0 callback5 = callback4;
                        // On a tap, the handler reports the item's id and then asks for dismissal
                        // through onBoundItemClick.
                        objRememberedValue3 = (Function0) () -> onBoundItemClick(function14, optionItem2, callback5);
                        restartComposer.updateRememberedValue(objRememberedValue3);
                    }
                    restartComposer.endReplaceGroup();
                    SftpPopupOptionItemKt.SftpPopupOptionItem(name, icon, (Function0) objRememberedValue3, restartComposer, 0);
                    restartComposer.endReplaceGroup();
                } else if (optionItem instanceof OptionItem.SelectableOptionItemData) {
                    restartComposer.startReplaceGroup(-69153346);
                    OptionItem.SelectableOptionItemData selectableOptionItemData = (OptionItem.SelectableOptionItemData) optionItem;
                    String name2 = selectableOptionItemData.getName();
                    ImageVector icon2 = selectableOptionItemData.getIcon();
                    ImageVector additionalIcon = selectableOptionItemData.getAdditionalIcon();
                    restartComposer.startReplaceGroup(-1746271574);
                    boolean zChanged2 = (i3 & 896) == 256 | restartComposer.changedInstance(optionItem) | (i3 & 7168) == 2048;
                    Object objRememberedValue4 = restartComposer.rememberedValue();
                    if (zChanged2 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        final Function1 function15 = function13;
                        final OptionItem optionItem3 = optionItem;
                        final Function0 callback6 = callback4;
                        objRememberedValue4 = (Function0) () -> onActionItemClick(function15, optionItem3, callback6);
                        restartComposer.updateRememberedValue(objRememberedValue4);
                    }
                    restartComposer.endReplaceGroup();
                    SftpPopupOptionItemWithAdditionalKt.SftpPopupOptionItemWithAdditional(name2, icon2, additionalIcon, (Function0) objRememberedValue4, restartComposer, 0);
                    restartComposer.endReplaceGroup();
                } else if (optionItem instanceof OptionItem.Divider) {
                    restartComposer.startReplaceGroup(-68696840);
                    BottomSheetItemKt.BottomSheetHorizontalDivider(restartComposer, 0);
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(1244680526);
                    restartComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
            restartComposer.endReplaceGroup();
            // Closes the node opened by startReusableNode, after the loop's replace group has been
            // closed.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // As in SftpMorePopup, a non-null scope gets a rerun with the resolved modifier and
        // callbacks plus the original flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final Function1 function16 = function12;
            final Function0 callback7 = callback2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return updateSftpMorePopupContent(modifier3, list2, function16, callback7, i4, i5, (Composer) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * The order matters: onItemClick sees the id before onDismiss runs. The cast holds because
     * this handler is built only in the OptionItemData branch.
     */
    private static final Unit onBoundItemClick(Function1 function1, OptionItem optionItem, Function0 callback) {
        function1.invoke(((OptionItem.OptionItemData) optionItem).getId());
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same as onBoundItemClick for SelectableOptionItemData; the cast matches the branch that
     * builds this handler.
     */
    private static final Unit onActionItemClick(Function1 function1, OptionItem optionItem, Function0 callback) {
        function1.invoke(((OptionItem.SelectableOptionItemData) optionItem).getId());
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry for SftpMorePopupContent; the trailing int is unused, and changed gets its
     * lowest bit set before updateChangedFlags.
     */
    private static final Unit updateSftpMorePopupContent(Modifier modifier, List list, Function1 function1, Function0 callback, int i, int i2, Composer composer, int i3) {
        SftpMorePopupContent(modifier, list, function1, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Default item callback for the content: the id must be non-null, and its value is ignored.
     */
    private static final Unit ignoreSelection(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit noOpDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Package-visible route into the private content composable, used by MorePopupContentLambda;
     * all arguments pass through unchanged.
     */
    public static final void showMorePopupContent(Modifier modifier, List list, Function1 function1, Function0 callback, Composer composer, int i, int i2) {
        SftpMorePopupContent(modifier, list, function1, callback, composer, i, i2);
    }
}
