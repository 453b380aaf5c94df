/*
 * Draws the SFTP page's toolbar action row with Jetpack Compose and builds the option list for its
 * more-options popup. The caller passes the current FilterState, sort type, visibility flags and
 * callbacks. SftpPageToolbarActionsRow emits one Row node and, depending on the filter state,
 * fills it with upload, more-options and search buttons or with a focused search field. No state
 * is changed here: each button or field event becomes a call to onActionClick, onShowOptionsPopup,
 * onFilterQueryChange or the dismiss callback, so what the row shows changes only when it is
 * recomposed with new arguments. createSftpMorePopupOptionsList turns the sort type and the
 * hidden-files and paste flags into an ordered list of OptionItem entries, with WhenMappings
 * translating sort-type constants into the case numbers its switches use.
 */
package app.sftp.toolbar;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;

import ui.compose.components.SftpSearchFieldKt;
import app.ui.options.OptionItem;
import sftp.presentation.SftpMorePopupKt;
import sftp.presentation.SftpUploadActionsKt;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SftpPageToolbarActionsRowKt {
    /**
     * Public forwarder called by the remembered query-change lambda; it hands the field's new
     * TextFieldValue on to be wrapped in a FilterQuery.
     */
    public static Unit filterQueryChangeLambda(Function1 onFilterQueryChange, TextFieldValue value) {
        return changeFilterQuery(onFilterQueryChange, value);
    }

    /**
     * Forwarder for the search field's onGloballyPositioned callback; the coordinates are ignored
     * and only the one-time focus request runs.
     */
    public static Unit globallyPositionedLambda(FocusRequester focusRequester, MutableState focusRequested,
            LayoutCoordinates coordinates) {
        return requestFocusOnce(focusRequester, focusRequested, coordinates);
    }

    /**
     * Forwarder handed to the restart scope so Compose can re-run the row with the same arguments
     * it was last called with.
     */
    public static Unit restartLambda(FilterState filterState, SftpSortType sortType, boolean showPaste,
            boolean showHiddenFiles, boolean showMorePopup, boolean showUploadActions, Function0 onDismiss,
            Function1 onShowOptionsPopup, Function1 onActionClick, Function1 onFilterQueryChange, Modifier modifier,
            int changed, int changed1, int defaults, Composer composer, int force) {
        return restart(filterState, sortType, showPaste, showHiddenFiles, showMorePopup, showUploadActions, onDismiss,
                onShowOptionsPopup, onActionClick, onFilterQueryChange, modifier, changed, changed1, defaults,
                composer, force);
    }

    /**
     * Composable entry point. The last three parameters are Compose bookkeeping: changed and
     * changed1 carry per-parameter change flags from the caller, and defaults has one bit per
     * omitted parameter, from 1 for filterQuery up to 512 for onFilterQueryChange and 1024 for
     * modifier.
     */
    public static final void SftpPageToolbarActionsRow(final FilterState filterQuery, final SftpSortType sortType, final boolean showPaste, final boolean showHiddenFiles, final boolean showMorePopup, final boolean showUploadActions, final Function0 onDismissUploadActionsPopup, final Function1 onShowOptionsPopup, final Function1 onActionClick, final Function1 onFilterQueryChange, final Modifier modifier, final Composer parentComposer, final int changed, final int changed1, final int defaults) {
        // dirty gains a three-bit group for each parameter: 4 in the group means the value differs
        // from the last pass, 2 means it is the same, and 6 is set for omitted parameters. For
        // sortType the group is 48, so a changed ordinal adds 32 and an unchanged one adds 16.
        int dirty = changed;
        // Starts as the full mask for the dismiss callback's group, so the defaults branch can OR
        // it in directly; otherwise it is replaced by that group's changed or same bit.
        int dismissFlag = 1572864;
        Composer composer = parentComposer.startRestartGroup(1074702534);
        // Compose change flags: each parameter gets its own bit group.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When bit 8 of the incoming flags is set, the filter state is compared by identity
            // with changedInstance; otherwise it is compared by equality with changed.
            dirty = changed | (((changed & 8) == 0 ? composer.changed(filterQuery) : composer.changedInstance(filterQuery)) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The sort type is compared by ordinal, so passing the same enum constant again always
            // counts as unchanged.
            dirty |= composer.changed(sortType.ordinal()) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(showPaste) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(showHiddenFiles) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(showMorePopup) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changed(showUploadActions) ? 131072 : 65536;
        }
        if ((defaults & 64) == 0) {
            if ((changed & 1572864) == 0) {
                // Callbacks are compared with changedInstance, so a new lambda object counts as a
                // change even if it behaves the same.
                dismissFlag = composer.changedInstance(onDismissUploadActionsPopup) ? 1048576 : 524288;
                dirty |= dismissFlag;
            }
        } else {
            dirty |= dismissFlag;
        }
        if ((128 & defaults) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(onShowOptionsPopup) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onActionClick) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer.changedInstance(onFilterQueryChange) ? 536870912 : 268435456;
        }
        // Modifier is the eleventh parameter, so its default bit is 1024 and its change flags live
        // in changed1, because the first ten parameters fill the groups of changed.
        int modifierDefault = 1024 & defaults;
        int dirty1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            modifier2 = modifier;
            dirty1 = changed1 | 6;
        } else {
            modifier2 = modifier;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.changed(modifier) ? 4 : 2);
            } else {
                dirty1 = changed1;
            }
        }
        // Skip test: the mask keeps the force bit 1 plus the low bit of each of the ten groups,
        // and the expected value needs force clear and every group reading same (2) or default
        // (6), never changed (4). The dirty1 test does the same for the modifier. Example: if only
        // showPaste changed, its group holds 256, bit 128 is missing, and the row is recomposed.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // An omitted modifier is replaced by a height of 44 only on this non-skip path;
                // when the group is skipped, modifier2 stays as the argument was passed.
                modifier2 = bridges.FoundationLayoutBridges.height(Modifier.Companion, 44);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1074702534, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpPageToolbarActionsRow (SftpPageToolbarActionsRow.kt:81)");
            }
            // Children are packed at the end of the row and centered vertically.
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getEnd();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // wrapContentSize with its default alignment lets the row take only the size its
            // children need inside the given modifier.
            Modifier rowModifier = FoundationLayoutBridges.wrapContentSize$default(modifier2, null, false, 3, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
            // The key hash, composition locals and materialized modifier are gathered first, then
            // written into the node once it is created or reused.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // Emits the row layout node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first pass a new layout node is built from the factory; on later passes the
            // existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is compared with the remembered one and applied only on insertion or
            // when it differs, so an unchanged position does not re-set the node.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The filter state picks one of three layouts: NoFilter shows three buttons,
            // FilterQuery shows the search field, and any other FilterState leaves the row empty.
            // Each branch has its own replace group, so switching branches discards the other
            // branch's remembered values.
            if (filterQuery instanceof FilterState.NoFilter) {
                composer.startReplaceGroup(-1377382251);
                ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                AppTheme theme = AppTheme.INSTANCE;
                // Button colors come from the app theme's container and content colors; the last
                // two color arguments fall back to the Material defaults.
                ButtonColors buttonColors = bridges.Material3Bridges.buttonColors(theme.getColors(composer, 6).getContainerColor(), theme.getColors(composer, 6).getContentColor(), 0L, 0L, composer, ButtonDefaults.$stable << 12, 12);
                RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(6);
                // Zero is used both for the content padding and for the upload button's outer
                // padding.
                float noPadding = 0;
                PaddingValues contentPadding = bridges.FoundationLayoutBridges.PaddingValues(noPadding, noPadding);
                Modifier.Companion companion = Modifier.Companion;
                // The upload button wraps its content, has no padding, keeps the default minimum
                // width and has a minimum height of 22.
                Modifier buttonModifier = bridges.FoundationLayoutBridges.defaultMinSize$default(bridges.FoundationLayoutBridges.padding(FoundationLayoutBridges.wrapContentSize$default(companion, null, false, 3, null), noPadding), 0.0f, 22, 1, null);
                composer.startReplaceGroup(5004770);
                // The upload lambda is rebuilt only when onActionClick's masked group in dirty
                // reads changed, or when nothing is remembered yet; otherwise the stored lambda is
                // reused, so TextButton sees a stable callback.
                int uploadChanged = (dirty & 234881024) == 67108864 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (uploadChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> uploadClicked(onActionClick);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onUploadClick = (Function0) remembered;
                composer.endReplaceGroup();
                SftpPageToolbarComposables singletons = SftpPageToolbarComposables.INSTANCE;
                // Upload text button; its label is a shared composable lambda from
                // SftpPageToolbarComposables.
                ButtonKt.TextButton(onUploadClick, buttonModifier, false, shape, buttonColors, null, null, contentPadding, null, singletons.getTextButtonLambda(), composer, 817889328, 356);
                composer.startReplaceGroup(5004770);
                // Same rule as the upload lambda, keyed on the onShowOptionsPopup group, for the
                // lambda that asks the parent to open the options popup.
                int optionsChanged = (dirty & 29360128) == 8388608 ? 1 : 0;
                Object remembered1 = composer.rememberedValue();
                if (optionsChanged != 0 || remembered1 == Composer.Companion.getEmpty()) {
                    remembered1 = (Function0) () -> showOptionsPopup(onShowOptionsPopup);
                    composer.updateRememberedValue(remembered1);
                }
                Function0 onMoreClick = (Function0) remembered1;
                composer.endReplaceGroup();
                // More-options icon; also hosts the upload actions and options popups.
                IconButtonKt.IconButton(onMoreClick, FoundationLayoutBridges.wrapContentSize$default(companion, null, false, 3, null), false, null, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(213684643, true, new Function2() {
                    // Forwards to the caller's dismiss callback so the upload popup closes through
                    // the parent.
                    private static final Unit dismissUploadActions(Function0 onDismiss) {
                        onDismiss.invoke();
                        return Unit.INSTANCE;
                    }

                    // Passes false to onShowOptionsPopup; it pairs with showOptionsPopup, which
                    // passes true.
                    private static final Unit hideOptionsPopup(Function1 onShowOptions) {
                        onShowOptions.invoke(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }

                    // Draws the vertical more icon at size 16 in the theme content color, then, in
                    // the same slot, the upload popup when showUploadActions is true and the
                    // options popup when showMorePopup is true. If both flags are true, both
                    // popups are composed.
                    public final void content(Composer iconComposer, int iconChanged) {
                        // Skips when this slot's own flags report nothing changed and the composer
                        // allows skipping.
                        if ((iconChanged & 3) == 2 && iconComposer.getSkipping()) {
                            iconComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(213684643, iconChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpPageToolbarActionsRow.<anonymous>.<anonymous> (SftpPageToolbarActionsRow.kt:136)");
                        }
                        ImageVector icon = androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        long tint = AppTheme.INSTANCE.getColors(iconComposer, 6).getContentColor();
                        bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.size(Modifier.Companion, 16), tint, iconComposer, 432, 0);
                        // The upload popup sits in its own replace group, so toggling
                        // showUploadActions adds or removes only that group.
                        iconComposer.startReplaceGroup(-807478969);
                        if (showUploadActions) {
                            Function1 actionClick = onActionClick;
                            iconComposer.startReplaceGroup(5004770);
                            // The dismiss lambda is keyed with changed rather than with dirty
                            // bits, because this content has no dirty flags for the outer
                            // parameters.
                            boolean dismissChanged = iconComposer.changed(onDismissUploadActionsPopup);
                            Function0 onDismiss = onDismissUploadActionsPopup;
                            Object rememberedDismiss = iconComposer.rememberedValue();
                            if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                                rememberedDismiss = (Function0) () -> dismissUploadActions(onDismiss);
                                iconComposer.updateRememberedValue(rememberedDismiss);
                            }
                            Function0 onDismissPopup = (Function0) rememberedDismiss;
                            iconComposer.endReplaceGroup();
                            SftpUploadActionsKt.SftpUploadActions(actionClick, onDismissPopup, iconComposer, 0);
                        }
                        iconComposer.endReplaceGroup();
                        if (showMorePopup) {
                            // The options list is rebuilt each time the popup is composed;
                            // defaults 0 makes it use the caller's sort type, hidden-files flag
                            // and paste flag as given.
                            List options = SftpPageToolbarActionsRowKt.createSftpMorePopupOptionsList(sortType, showHiddenFiles, showPaste, iconComposer, 0, 0);
                            Function1 actionClick = onActionClick;
                            iconComposer.startReplaceGroup(5004770);
                            boolean showChanged = iconComposer.changed(onShowOptionsPopup);
                            Function1 onShowOptions = onShowOptionsPopup;
                            Object rememberedHide = iconComposer.rememberedValue();
                            if (showChanged || rememberedHide == Composer.Companion.getEmpty()) {
                                rememberedHide = (Function0) () -> hideOptionsPopup(onShowOptions);
                                iconComposer.updateRememberedValue(rememberedHide);
                            }
                            Function0 onHide = (Function0) rememberedHide;
                            iconComposer.endReplaceGroup();
                            SftpMorePopupKt.SftpMorePopup(options, actionClick, onHide, iconComposer, 0, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object nestedComposer, Object nestedChanged) {
                        content((Composer) nestedComposer, ((Number) nestedChanged).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54), composer, 1572912, 60);
                composer.startReplaceGroup(5004770);
                // The search-button lambda is keyed on the onFilterQueryChange group of dirty,
                // using the same changed-or-empty rule.
                int filterChanged = (dirty & 1879048192) == 536870912 ? 1 : 0;
                Object remembered2 = composer.rememberedValue();
                if (filterChanged != 0 || remembered2 == Composer.Companion.getEmpty()) {
                    // Tapping search moves the row into filtering mode by reporting a FilterQuery;
                    // the next composition then takes the FilterQuery branch.
                    remembered2 = (Function0) () -> startFiltering(onFilterQueryChange);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 onSearchClick = (Function0) remembered2;
                composer.endReplaceGroup();
                IconButtonKt.IconButton(onSearchClick, null, false, null, null, null, singletons.getIconLambda(), composer, 1572864, 62);
                composer.endReplaceGroup();
            } else {
                // Zero used as the not-changed key value for the clear lambda below.
                int notChanged = 0;
                if (filterQuery instanceof FilterState.FilterQuery) {
                    composer.startReplaceGroup(-1374095290);
                    // The FocusRequester is remembered without keys, so one instance lives as long
                    // as this branch stays in composition.
                    composer.startReplaceGroup(1849434622);
                    Object rememberedRequester = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedRequester == composerCompanion.getEmpty()) {
                        rememberedRequester = new FocusRequester();
                        composer.updateRememberedValue(rememberedRequester);
                    }
                    FocusRequester focusRequester = (FocusRequester) rememberedRequester;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == composerCompanion.getEmpty()) {
                        // Records whether focus was already requested. It starts false each time
                        // the branch enters composition, because leaving the branch forgets its
                        // remembered values.
                        rememberedState = RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState focusRequested = (MutableState) rememberedState;
                    composer.endReplaceGroup();
                    TextFieldValue query = ((FilterState.FilterQuery) filterQuery).getQuery();
                    // widthIn caps the width at 160 and keeps its default minimum, then
                    // fillMaxWidth takes the full capped width; the focus requester is attached so
                    // the positioned callback can focus this field.
                    Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.widthIn$default(Modifier.Companion, 0.0f, 160, 1, null), 0.0f, 1, null), focusRequester);
                    float horizontalPadding = 4;
                    // Mask 10 leaves top and bottom at their defaults, so only start and end get 4
                    // of padding.
                    Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(fieldModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10, null);
                    composer.startReplaceGroup(-1633490746);
                    Object rememberedPositioned = composer.rememberedValue();
                    if (rememberedPositioned == composerCompanion.getEmpty()) {
                        // The positioned lambda is remembered once; it captures only values that
                        // are themselves remembered once, so it never needs rebuilding.
                        rememberedPositioned = (Function1) coordinates -> globallyPositionedLambda(focusRequester, focusRequested, (LayoutCoordinates) coordinates);
                        composer.updateRememberedValue(rememberedPositioned);
                    }
                    Function1 onPositioned = (Function1) rememberedPositioned;
                    composer.endReplaceGroup();
                    Modifier positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(paddedModifier, onPositioned);
                    String placeholder = StringResources_androidKt.stringResource(R.string.search, composer, 6);
                    composer.startReplaceGroup(5004770);
                    // The change and clear lambdas both depend on onFilterQueryChange, so they
                    // share this one masked group of dirty.
                    int filterFlag = dirty & 1879048192;
                    int queryChanged = filterFlag == 536870912 ? 1 : 0;
                    Object rememberedQuery = composer.rememberedValue();
                    if (queryChanged != 0 || rememberedQuery == composerCompanion.getEmpty()) {
                        rememberedQuery = (Function1) value -> filterQueryChangeLambda(onFilterQueryChange, (TextFieldValue) value);
                        composer.updateRememberedValue(rememberedQuery);
                    }
                    Function1 onQueryChange = (Function1) rememberedQuery;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    int clearChanged = filterFlag == 536870912 ? 1 : notChanged;
                    Object rememberedClear = composer.rememberedValue();
                    if (clearChanged != 0 || rememberedClear == composerCompanion.getEmpty()) {
                        // Clearing reports NoFilter, which returns the row to the button layout on
                        // the next composition.
                        rememberedClear = (Function0) () -> clearFilter(onFilterQueryChange);
                        composer.updateRememberedValue(rememberedClear);
                    }
                    Function0 onClear = (Function0) rememberedClear;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object rememberedNoAction = composer.rememberedValue();
                    if (rememberedNoAction == composerCompanion.getEmpty()) {
                        // Callback that does nothing, remembered once so the field gets the same
                        // instance on every pass.
                        rememberedNoAction = (Function0) () -> noAction();
                        composer.updateRememberedValue(rememberedNoAction);
                    }
                    Function0 onNoAction = (Function0) rememberedNoAction;
                    composer.endReplaceGroup();
                    // The search field receives the current query, the change, clear and no-op
                    // callbacks, the focus-and-position modifier and the localized search
                    // placeholder; the trailing masks leave the other arguments at the field's
                    // defaults.
                    SftpSearchFieldKt.SftpSearchField(query, true, onQueryChange, onClear, onNoAction, positionedModifier, false, false, false, null, placeholder, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 24624, 805306368, 0, 33029056);
                    composer.endReplaceGroup();
                } else {
                    // Any other FilterState opens and closes an empty group, which keeps the group
                    // structure balanced and emits the row with no children.
                    composer.startReplaceGroup(-1372970920);
                    composer.endReplaceGroup();
                }
            }
            // Closes the Row node opened by startReusableNode; each branch above must end its own
            // groups before this point.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this pass can be invalidated; the scope then
        // records how to call the row again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifier2;
            // The restart lambda passes the incoming change flags and defaults, not dirty, so the
            // next run works out change state again from scratch.
            scope.updateScope((nestedComposer, force) -> restartLambda(filterQuery, sortType, showPaste, showHiddenFiles, showMorePopup, showUploadActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick, onFilterQueryChange, finalModifier, changed, changed1, defaults, nestedComposer, force));
        }
    }

    private static final Unit uploadClicked(final Function1 onActionClick) {
        // The upload button reports a string key of the same kind the options list uses as item
        // ids, so one onActionClick handler serves both.
        onActionClick.invoke("sftp_option_title_upload");
        return Unit.INSTANCE;
    }

    // Requests focus only the first time the field is laid out.
    private static final Unit requestFocusOnce(final FocusRequester focusRequester, final MutableState focusRequested, LayoutCoordinates it) {
        // Positioning callbacks can fire again on later layout changes, so without this check each
        // re-layout would pull focus back to the field.
        if (!isFocusRequested(focusRequested)) {
            bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
            // Set after the request, so any later positioning call sees true and returns at once.
            setFocusRequested(focusRequested, true);
        }
        return Unit.INSTANCE;
    }

    private static final Unit changeFilterQuery(final Function1 function1, final TextFieldValue it) {
        // Each edit is reported as a new FilterQuery that carries the field's text and selection
        // together.
        function1.invoke(new FilterState.FilterQuery(it));
        return Unit.INSTANCE;
    }

    private static final Unit clearFilter(final Function1 function1) {
        function1.invoke(FilterState.NoFilter.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no side effects; used as the search field's no-op callback.
     */
    private static final Unit noAction() {
        return Unit.INSTANCE;
    }

    private static final Unit showOptionsPopup(final Function1 function1) {
        // True asks the parent to show the options popup.
        function1.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private static final Unit startFiltering(final Function1 function1) {
        // Mask 7 leaves all three TextFieldValue arguments at their defaults.
        function1.invoke(new FilterState.FilterQuery(bridges.UiTextInputBridges.TextFieldValue(null, 0L, null, 7, null)));
        return Unit.INSTANCE;
    }

    private static final boolean isFocusRequested(MutableState focusRequested) {
        // Unboxes the state's Boolean; this state is created false and only ever written with
        // booleans here.
        return (Boolean) focusRequested.getValue();
    }

    private static final void setFocusRequested(MutableState focusRequested, boolean requested) {
        focusRequested.setValue(requested);
    }

    private static final Unit restart(FilterState filterState, SftpSortType sftpSortType, boolean showPaste, boolean showHiddenFiles, boolean showMorePopup, boolean showUploadActions, Function0 callback, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, int changed, int changed1, int defaults, Composer composer, int force) {
        // Setting bit 1 in changed forces the re-run not to skip, and updateChangedFlags adapts
        // the stored flags for a restart call.
        SftpPageToolbarActionsRow(filterState, sftpSortType, showPaste, showHiddenFiles, showMorePopup, showUploadActions, callback, function1, function12, function13, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds the popup options inside its own replace group. Defaults bits 1, 2 and 4 replace the
     * sort type with ByNameAscending and both flags with false. Order: optional paste, new folder,
     * divider, four sort options, divider, download folder, copy path, hidden files, show guide.
     */
    public static final List createSftpMorePopupOptionsList(SftpSortType sortType, boolean showHiddenFiles, boolean showPaste, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1735358453);
        SftpSortType selectedSortType = (defaults & 1) != 0 ? SftpSortType.ByNameAscending : sortType;
        boolean hiddenFilesShown = (defaults & 2) != 0 ? false : showHiddenFiles;
        boolean pasteShown = (defaults & 4) != 0 ? false : showPaste;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1735358453, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.createSftpMorePopupOptionsList (SftpPageToolbarActionsRow.kt:219)");
        }
        ImageVector.Companion companion = ImageVector.Companion;
        // The up and down icons are loaded once and given to whichever sort option matches the
        // current sort type.
        ImageVector sortUpIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.ic_sftp_sort_up, composer, 54);
        ImageVector sortDownIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.ic_sftp_sort_down, composer, 54);
        composer.startReplaceGroup(-1232149658);
        // Paste is offered only when pasteShown, and its lookups sit in their own group, so
        // flipping the flag does not shift the rest of the slots.
        List pasteOptions = !pasteShown ? CollectionsKt.emptyList() : CollectionsKt.listOf(new OptionItem.OptionItemData("sftp_option_title_paste", StringResources_androidKt.stringResource(R.string.paste, composer, 6), VectorResources_androidKt.vectorResource(companion, R.drawable.ic_paste_key_from_clipboard, composer, 54)));
        composer.endReplaceGroup();
        OptionItem.OptionItemData optionItemData = new OptionItem.OptionItemData("sftp_option_title_new_folder", StringResources_androidKt.stringResource(R.string.sftp_option_title_new_folder, composer, 6), VectorResources_androidKt.vectorResource(companion, R.drawable.new_folder_sftp_icon, composer, 54));
        String nameTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_name, composer, 6);
        ImageVector nameIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.sort_icon_a_z, composer, 54);
        // Maps the sort type's ordinal to case numbers 1 to 8; a constant with no entry maps to 0
        // and falls to default.
        int[] sortTypeMapping = WhenMappings.$SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType;
        ImageVector nameSortIcon;
        // Name option: case 1 gets the up icon, case 2 the down icon, anything else no direction
        // icon, so only the active sort shows one.
        switch (sortTypeMapping[selectedSortType.ordinal()]) {
            case 1:
                nameSortIcon = sortUpIcon;
                break;
            case 2:
                nameSortIcon = sortDownIcon;
                break;
            default:
                nameSortIcon = null;
                break;
        }
        OptionItem.SelectableOptionItemData selectableOptionItemData = new OptionItem.SelectableOptionItemData("sftp_option_title_sort_by_name", nameTitle, nameIcon, nameSortIcon);
        String dateTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_date, composer, 6);
        ImageVector dateIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.sort_icon_new_old, composer, 54);
        ImageVector dateSortIcon;
        // Example: ByDateNewestToOldest maps to 3, so the date option gets the up icon while name,
        // size and kind get null.
        switch (sortTypeMapping[selectedSortType.ordinal()]) {
            case 3:
                dateSortIcon = sortUpIcon;
                break;
            case 4:
                dateSortIcon = sortDownIcon;
                break;
            default:
                dateSortIcon = null;
                break;
        }
        OptionItem.SelectableOptionItemData selectableOptionItemData2 = new OptionItem.SelectableOptionItemData("sftp_option_title_sort_by_date", dateTitle, dateIcon, dateSortIcon);
        String sizeTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_size, composer, 6);
        ImageVector sizeIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.sort_icon_big_small, composer, 54);
        ImageVector sizeSortIcon;
        switch (sortTypeMapping[selectedSortType.ordinal()]) {
            case 5:
                sizeSortIcon = sortUpIcon;
                break;
            case 6:
                sizeSortIcon = sortDownIcon;
                break;
            default:
                sizeSortIcon = null;
                break;
        }
        OptionItem.SelectableOptionItemData selectableOptionItemData3 = new OptionItem.SelectableOptionItemData("sftp_option_title_sort_by_size", sizeTitle, sizeIcon, sizeSortIcon);
        String kindTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_kind, composer, 6);
        ImageVector kindIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.sort_icon_kind, composer, 54);
        // sortUpIcon is reused as the kind option's indicator: case 7 keeps the up icon, case 8
        // swaps in the down icon, and others clear it. This must stay after the name, date and
        // size switches, which still read the up icon.
        switch (sortTypeMapping[selectedSortType.ordinal()]) {
            case 7:
                break;
            case 8:
                sortUpIcon = sortDownIcon;
                break;
            default:
                sortUpIcon = null;
                break;
        }
        OptionItem.SelectableOptionItemData selectableOptionItemData4 = new OptionItem.SelectableOptionItemData("sftp_option_title_sort_by_kind", kindTitle, kindIcon, sortUpIcon);
        OptionItem.OptionItemData optionItemData2 = new OptionItem.OptionItemData("sftp_option_title_change_download_folder", StringResources_androidKt.stringResource(R.string.sftp_option_title_change_download_folder, composer, 6), VectorResources_androidKt.vectorResource(companion, R.drawable.ic_sftp_reset_folder, composer, 54));
        OptionItem.OptionItemData optionItemData3 = new OptionItem.OptionItemData("sftp_option_title_copy_path", StringResources_androidKt.stringResource(R.string.sftp_option_title_copy_path, composer, 6), VectorResources_androidKt.vectorResource(companion, R.drawable.ic_sftp_copy_path, composer, 54));
        String hiddenFilesTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_hidden_files, composer, 6);
        ImageVector hiddenFilesIcon;
        // The two icon loads sit in groups with different keys, so flipping hiddenFilesShown swaps
        // groups instead of reusing the other icon's slot.
        if (hiddenFilesShown) {
            composer.startReplaceGroup(461722873);
            hiddenFilesIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.ic_remove_red_eye_black, composer, 54);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(461822228);
            hiddenFilesIcon = VectorResources_androidKt.vectorResource(companion, R.drawable.ic_visibility_off_black_24dp, composer, 54);
            composer.endReplaceGroup();
        }
        OptionItem.OptionItemData optionItemData4 = new OptionItem.OptionItemData("sftp_option_title_hidden_files", hiddenFilesTitle, hiddenFilesIcon);
        OptionItem.OptionItemData optionItemData5 = new OptionItem.OptionItemData("sftp_option_title_show_guide", StringResources_androidKt.stringResource(R.string.sftp_option_title_show_guide, composer, 6), VectorResources_androidKt.vectorResource(companion, R.drawable.ic_filled_question_mark, composer, 54));
        // The fixed part of the list has eleven entries, two of them dividers; with paste shown
        // the result has twelve.
        OptionItem[] items = new OptionItem[11];
        items[0] = optionItemData;
        items[1] = OptionItem.Divider.INSTANCE;
        items[2] = selectableOptionItemData;
        items[3] = selectableOptionItemData2;
        items[4] = selectableOptionItemData3;
        items[5] = selectableOptionItemData4;
        items[6] = OptionItem.Divider.INSTANCE;
        items[7] = optionItemData2;
        items[8] = optionItemData3;
        items[9] = optionItemData4;
        items[10] = optionItemData5;
        // plus puts the paste entry first, ahead of new folder.
        List options = CollectionsKt.plus(pasteOptions, CollectionsKt.listOf(items));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return options;
    }

    /**
     * Lookup table from SftpSortType ordinals to the case numbers used in
     * createSftpMorePopupOptionsList, built once when the class is initialized.
     */
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType;

        static {
            // Sized by the current number of constants, so any entry not set below stays 0.
            int[] mapping = new int[SftpSortType.values().length];
            try {
                // Each assignment is wrapped so that a constant missing from the loaded enum
                // throws NoSuchFieldError, which is caught and just leaves that case out of the
                // table.
                mapping[SftpSortType.ByNameAscending.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByNameDescending.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByDateNewestToOldest.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByDateOldestToNewest.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.BySizeSmallestToLargest.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.BySizeLargestToSmallest.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByKindAscending.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByKindDescending.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType = mapping;
        }
    }
}
