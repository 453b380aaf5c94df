/*
 * Shows a dialog that lists devices found on the local network and lets the user pick one.
 * DiscoverLocalDevicesScreen gets a DiscoverLocalDevicesViewModel, either the one passed in or one
 * from the current ViewModelStoreOwner. It collects the model's searching flag and found-host list
 * as lifecycle-aware State and feeds both to DiscoverLocalDevicesContent inside a Dialog. The
 * content builds a Scaffold whose body animates between LocalDevicesGrid, when hosts exist, and a
 * second AnimatedContent keyed on the searching flag, when none do. A grid click becomes an
 * NsdSearchResult passed to onSelectHostPort. EmptyLocalDevices and SearchingLocalDevices are
 * centred icon-and-message layouts, and every composable here registers a restart lambda that
 * calls it again with its resolved arguments.
 */
package app.discover;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import ui.compose.components.EmptyScreenIcons;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models.HostSuggestion;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel;
import com.server.auditor.ssh.client.widget.PulseModifierKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holder for the screen's composables as static methods; the class is abstract and has no state,
 * so everything a composable needs arrives through its parameters or the composer.
 */
public abstract class DiscoverLocalDevicesScreenKt {

    /**
     * Builds the Scaffold for the discovery dialog. The defaults bits 16, 32, 64, 128 and 256 mark
     * onAddClick, searchEnabled, hasSearchAction, useAltColor and modifier as left to their
     * defaults. For example, DiscoverLocalDevicesScreen passes 240 (16+32+64+128), so onAddClick
     * becomes the remembered no-op and all three booleans are false. The top bar is then the
     * centred variant, and its only button calls onDismissRequest.
     */
    public static final void DiscoverLocalDevicesContent(final boolean isSearching, final List<HostSuggestion> foundHosts, final Function1 onSelectHostPort, final kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function0 onAddClick, boolean searchEnabled, boolean hasSearchAction, boolean useAltColor, Modifier modifier, Composer composer, final int changed, final int defaults) {
        // Starts from the caller's change bits. Each parameter owns a slot of bits in this int,
        // and the checks below OR in whatever the caller left undecided.
        int flags = changed;
        // A null list, listener or dismiss callback fails here with an exception, before any
        // composer group is opened, so no group is left unbalanced.
        Intrinsics.checkNotNullParameter(foundHosts, "list");
        Intrinsics.checkNotNullParameter(onSelectHostPort, "onSelectHostPort");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Opens the restart group that endRestartGroup closes further down. Both the skip path and
        // the full path must reach that call, or the composer's group stack is unbalanced.
        Composer restartComposer = composer.startRestartGroup(-1225790799);
        // Pattern for every parameter slot. If the parameter is defaulted, both bits of its slot
        // are set and it counts as settled. Otherwise, if the caller has not already decided, the
        // composer is asked: 4 means changed and 2 means equal. Example: isSearching flips from
        // false to true, changed(true) returns true, and flags gains 4.
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (restartComposer.changed(isSearching) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            // changedInstance compares by identity, so a new list object with the same hosts still
            // counts as changed and forces the body to run.
            flags |= restartComposer.changedInstance(foundHosts) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= restartComposer.changedInstance(onSelectHostPort) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= restartComposer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        // The masked defaults bit is kept in a local because it is needed twice: once here for the
        // change flags and again when the real default value is substituted.
        int addClickDefault = defaults & 16;
        if (addClickDefault != 0) {
            flags |= 24576;
        } else if ((changed & 24576) == 0) {
            flags |= restartComposer.changedInstance(onAddClick) ? 16384 : 8192;
        }
        int searchEnabledDefault = defaults & 32;
        if (searchEnabledDefault != 0) {
            flags |= 196608;
        } else if ((196608 & changed) == 0) {
            flags |= restartComposer.changed(searchEnabled) ? 131072 : 65536;
        }
        int hasSearchActionDefault = defaults & 64;
        if (hasSearchActionDefault != 0) {
            flags |= 1572864;
        } else if ((1572864 & changed) == 0) {
            flags |= restartComposer.changed(hasSearchAction) ? 1048576 : 524288;
        }
        int useAltColorDefault = defaults & 128;
        if (useAltColorDefault != 0) {
            flags |= 12582912;
        } else if ((changed & 12582912) == 0) {
            flags |= restartComposer.changed(useAltColor) ? 8388608 : 4194304;
        }
        int modifierDefault = defaults & 256;
        if (modifierDefault != 0) {
            flags |= 100663296;
        } else if ((changed & 100663296) == 0) {
            // Each later slot sits at a higher bit position. The modifier's "changed" and "same"
            // values are 67108864 and 33554432, which is why the Scaffold call shifts flags right
            // by 24 to move them into its own first slot.
            flags |= restartComposer.changed(modifier) ? 67108864 : 33554432;
        }
        Modifier resolvedModifier;
        // Skips the whole body only when the masked flags show every slot as unchanged and the
        // composer allows skipping. resolvedModifier then keeps the caller's modifier so the
        // restart lambda passes the same value back.
        if ((flags & 38347923) == 38347922 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            // A defaulted onAddClick is replaced by a lambda that returns noOp. It is remembered
            // inside a replace group, so the same instance survives recompositions and the icon
            // button's identity checks do not see a new callback each time.
            if (addClickDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object cached = restartComposer.rememberedValue();
                // Composer.Companion.getEmpty() is the marker for "nothing remembered yet", so the
                // lambda is built only on first composition of this group.
                if (cached == Composer.Companion.getEmpty()) {
                    cached = new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            return DiscoverLocalDevicesScreenKt.noOp();
                        }
                    };
                    restartComposer.updateRememberedValue(cached);
                }
                onAddClick = (kotlin.jvm.functions.Function0) cached;
                restartComposer.endReplaceGroup();
            }
            // Defaulted booleans resolve to false. This means no search action, the dismiss button
            // rather than the add button, and the regular background colour.
            if (searchEnabledDefault != 0) {
                searchEnabled = false;
            }
            if (hasSearchActionDefault != 0) {
                hasSearchAction = false;
            }
            if (useAltColorDefault != 0) {
                useAltColor = false;
            }
            // Modifier.Companion is the empty modifier chain, so a defaulted modifier adds no
            // layout or drawing.
            resolvedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1225790799, flags, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent (DiscoverLocalDevicesScreen.kt:122)");
            }
            // Copies into final locals so the anonymous lambdas below can capture them. The
            // lambdas read these copies, not the parameters, which may have been reassigned above.
            final boolean enabled = searchEnabled;
            final boolean searchAction = hasSearchAction;
            final boolean altColor = useAltColor;
            final kotlin.jvm.functions.Function0 addClick = onAddClick;
            // Top bar content. It chooses between a TopAppBar with the title text and a
            // CenterAlignedTopAppBar with the discover text, depending on hasSearchAction.
            Function2 topBar = new Function2() {
                public final void invoke(Composer barComposer, int barChanged) {
                    // (barChanged & 3) == 2 means the caller reported no forced or changed input
                    // for this lambda. If the composer can skip, the old top bar is kept as is.
                    if ((barChanged & 3) == 2 && barComposer.getSkipping()) {
                        barComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1454709109, barChanged, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous> (DiscoverLocalDevicesScreen.kt:125)");
                    }
                    // Each branch sits in its own replace group with a distinct key. Flipping
                    // searchAction then swaps the whole subtree instead of matching remembered
                    // slots from the other bar type.
                    if (searchAction) {
                        barComposer.startReplaceGroup(1019131297);
                        TopAppBarDefaults appBarDefaults = TopAppBarDefaults.INSTANCE;
                        long containerColor;
                        // The container colour follows altColor. Each colour read gets its own
                        // replace group, so switching altColor does not shift the slot positions
                        // of what follows.
                        if (altColor) {
                            barComposer.startReplaceGroup(1019236325);
                            containerColor = AppTheme.INSTANCE.getColors(barComposer, 6).getBackgroundAlt();
                            barComposer.endReplaceGroup();
                        } else {
                            barComposer.startReplaceGroup(1019345445);
                            containerColor = AppTheme.INSTANCE.getColors(barComposer, 6).getBackground();
                            barComposer.endReplaceGroup();
                        }
                        // Only the container colour is supplied. The remaining colour arguments
                        // are left for the bridge to fill, so text and icon colours come from the
                        // library defaults.
                        TopAppBarColors appBarColors = Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, barComposer, 0 << 18, 62);
                        // Navigation icon slot. It is wrapped by rememberComposableLambda with a
                        // fixed key, so the same lambda object is reused across recompositions.
                        Material3Bridges.TopAppBar(DiscoverLocalDevicesSingletons.INSTANCE.getTitleText(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-6489078, true, new Function2() {
                            public final void invoke(Composer iconComposer, int iconChanged) {
                                if ((iconChanged & 3) == 2 && iconComposer.getSkipping()) {
                                    iconComposer.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-6489078, iconChanged, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous>.<anonymous> (DiscoverLocalDevicesScreen.kt:141)");
                                }
                                // searchEnabled chooses which callback the single icon button
                                // runs. When true, the button runs addClick with the leading icon;
                                // when false, it runs onDismissRequest with the action icon.
                                if (enabled) {
                                    iconComposer.startReplaceGroup(-42535073);
                                    IconButtonKt.IconButton(addClick, null, false, null, null, null, DiscoverLocalDevicesSingletons.INSTANCE.getLeadingIcon(), iconComposer, 1572864, 62);
                                    iconComposer.endReplaceGroup();
                                } else {
                                    iconComposer.startReplaceGroup(-42187315);
                                    IconButtonKt.IconButton(onDismissRequest, null, false, null, null, null, DiscoverLocalDevicesSingletons.INSTANCE.getActionIcon(), iconComposer, 1572864, 62);
                                    iconComposer.endReplaceGroup();
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }

                            @Override
                            public Object invoke(Object o, Object o1) {
                                invoke((Composer) o, ((Number) o1).intValue());
                                return Unit.INSTANCE;
                            }
                        }, barComposer, 54), null, 0.0F, null, appBarColors, null, barComposer, 390, 186);
                        barComposer.endReplaceGroup();
                    } else {
                        // Fallback bar when there is no search action. It has the same colour and
                        // button logic but a centred title and the arrow or trailing icons.
                        barComposer.startReplaceGroup(1020609780);
                        TopAppBarDefaults appBarDefaults = TopAppBarDefaults.INSTANCE;
                        long containerColor;
                        if (altColor) {
                            barComposer.startReplaceGroup(1020727301);
                            containerColor = AppTheme.INSTANCE.getColors(barComposer, 6).getBackgroundAlt();
                            barComposer.endReplaceGroup();
                        } else {
                            barComposer.startReplaceGroup(1020836421);
                            containerColor = AppTheme.INSTANCE.getColors(barComposer, 6).getBackground();
                            barComposer.endReplaceGroup();
                        }
                        TopAppBarColors appBarColors = Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, barComposer, 0 << 18, 62);
                        Material3Bridges.CenterAlignedTopAppBar(DiscoverLocalDevicesSingletons.INSTANCE.getDiscoverLocalHostsText(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-934683392, true, new Function2() {
                            public final void invoke(Composer iconComposer, int iconChanged) {
                                if ((iconChanged & 3) == 2 && iconComposer.getSkipping()) {
                                    iconComposer.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-934683392, iconChanged, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous>.<anonymous> (DiscoverLocalDevicesScreen.kt:174)");
                                }
                                // The same enabled switch as in the other bar. With the arguments
                                // the dialog passes (searchEnabled false), the trailing-icon
                                // button closes the dialog.
                                if (enabled) {
                                    iconComposer.startReplaceGroup(-879891799);
                                    IconButtonKt.IconButton(addClick, null, false, null, null, null, DiscoverLocalDevicesSingletons.INSTANCE.getArrowIcon(), iconComposer, 1572864, 62);
                                    iconComposer.endReplaceGroup();
                                } else {
                                    iconComposer.startReplaceGroup(-879544041);
                                    IconButtonKt.IconButton(onDismissRequest, null, false, null, null, null, DiscoverLocalDevicesSingletons.INSTANCE.getTrailingIcon(), iconComposer, 1572864, 62);
                                    iconComposer.endReplaceGroup();
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }

                            @Override
                            public Object invoke(Object o, Object o1) {
                                invoke((Composer) o, ((Number) o1).intValue());
                                return Unit.INSTANCE;
                            }
                        }, barComposer, 54), null, 0.0F, null, appBarColors, null, barComposer, 390, 186);
                        barComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            };
            // Hosts the top bar and the body in a Scaffold. The final flag expression moves the
            // modifier's change bits into the Scaffold's first slot. Example: a changed modifier
            // sets 67108864; shifted right by 24 that is 4, and masking with 14 keeps it.
            Material3Bridges.Scaffold(resolvedModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1454709109, true, topBar, restartComposer, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1102137280, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings is compared by value. A different padding from the Scaffold,
                    // such as a new top bar height, marks the body as changed with 4.
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= contentComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    // The body is skipped only when the padding slot is unchanged and nothing
                    // forces it.
                    if ((contentChanged & 19) == 18 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1102137280, contentChanged, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous> (DiscoverLocalDevicesScreen.kt:195)");
                    }
                    // Padding by innerPaddings keeps the body below the top bar; fillMaxSize then
                    // takes the rest of the space.
                    Modifier fillModifier = SizeKt.fillMaxSize(PaddingKt.padding(Modifier.Companion, innerPaddings), 1.0F);
                    long backgroundColor;
                    if (altColor) {
                        contentComposer.startReplaceGroup(-1253061118);
                        backgroundColor = AppTheme.INSTANCE.getColors(contentComposer, 6).getBackgroundAlt();
                        contentComposer.endReplaceGroup();
                    } else {
                        contentComposer.startReplaceGroup(-1252959934);
                        backgroundColor = AppTheme.INSTANCE.getColors(contentComposer, 6).getBackground();
                        contentComposer.endReplaceGroup();
                    }
                    // The body background uses the same altColor choice as the top bar, so bar and
                    // body share one colour.
                    Modifier backgroundModifier = bridges.FoundationBridges.background$default(fillModifier, backgroundColor, null, 2, null);
                    // Captured for the nested AnimatedContent lambda, which may run again later
                    // without this outer lambda running.
                    final List<HostSuggestion> list = foundHosts;
                    final Function1 onSelect = onSelectHostPort;
                    final boolean searching = isSearching;
                    // Box layout node holding the animated content
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The composite key hash identifies this node's place in the composition. It
                    // is written to the node only on insertion or when it differs from the
                    // remembered value, which avoids a needless apply on every recomposition.
                    int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                    CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(contentComposer, backgroundModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeFactory = node.getConstructor();
                    // A composer without an applier cannot emit layout nodes, so this call is
                    // expected to fail immediately.
                    if (contentComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // On first composition a new node is created from the factory; on later passes
                    // the existing node is reused and only its properties are updated below.
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(nodeFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    Composer updater = contentComposer;
                    // Sets the measure policy, the resolved composition locals and then the
                    // modifier on the node. The modifier is set last, after the key hash.
                    bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = node.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(keyHash));
                        updater.apply(Integer.valueOf(keyHash), setKeyHash);
                    }
                    bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The animation target is !list.isEmpty(), so it animates only when the list
                    // switches between empty and non-empty. Example: [] to [host] moves the target
                    // from false to true and animates in the grid, while [a] to [a, b] keeps it
                    // true and only recomposes the grid.
                    androidx.compose.animation.AnimatedContentKt.AnimatedContent(!list.isEmpty(), null, null, null, null, null, (Function4) ComposableLambdaKt.rememberComposableLambda(-133166313, true, new Function4() {
                        public final void invoke(androidx.compose.animation.AnimatedContentScope animatedContentScope, boolean hasHosts, Composer stateComposer, int stateChanged) {
                            Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-133166313, stateChanged, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesContent.<anonymous>.<anonymous>.<anonymous> (DiscoverLocalDevicesScreen.kt:208)");
                            }
                            // The branch uses the lambda's hasHosts, not list.isEmpty(). During a
                            // transition, the outgoing and incoming states each render their own
                            // branch.
                            if (hasHosts) {
                                stateComposer.startReplaceGroup(1392210536);
                                List<HostSuggestion> hosts = list;
                                stateComposer.startReplaceGroup(5004770);
                                // The wrapper listener is rebuilt only when onSelect reports a
                                // change. Otherwise the remembered instance is handed to the grid,
                                // so the grid's identity check on the listener stays stable.
                                boolean selectChanged = stateComposer.changed(onSelect);
                                final Function1 select = onSelect;
                                Object cached = stateComposer.rememberedValue();
                                if (selectChanged || cached == Composer.Companion.getEmpty()) {
                                    // The wrapper casts the grid's argument to NsdSearchResult. It
                                    // rejects null before forwarding it to onSelectHostPort.
                                    cached = new Function1() {
                                        @Override
                                        public Object invoke(Object obj) {
                                            NsdSearchResult nsdSearchResult = (NsdSearchResult) obj;
                                            Intrinsics.checkNotNullParameter(nsdSearchResult, "it");
                                            select.invoke(nsdSearchResult);
                                            return Unit.INSTANCE;
                                        }
                                    };
                                    stateComposer.updateRememberedValue(cached);
                                }
                                Function1 onItemSelected = (Function1) cached;
                                stateComposer.endReplaceGroup();
                                // The defaults value 2 leaves LocalDevicesGrid's modifier
                                // defaulted, so the grid gets the empty modifier and fills the box
                                // only through its own layout.
                                DiscoverLocalDevicesScreenKt.LocalDevicesGrid(hosts, null, onItemSelected, stateComposer, 0, 2);
                                stateComposer.endReplaceGroup();
                            } else {
                                stateComposer.startReplaceGroup(1392351214);
                                // No hosts: a second AnimatedContent switches on the searching
                                // flag, with content supplied by DiscoverLocalDevicesSingletons.
                                androidx.compose.animation.AnimatedContentKt.AnimatedContent(searching, null, null, null, null, null, DiscoverLocalDevicesSingletons.INSTANCE.getAnimatedContent(), stateComposer, 1572864, 62);
                                stateComposer.endReplaceGroup();
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1, Object o2, Object o3) {
                            invoke((androidx.compose.animation.AnimatedContentScope) o, ((Boolean) o1).booleanValue(), (Composer) o2, ((Number) o3).intValue());
                            return Unit.INSTANCE;
                        }
                    }, contentComposer, 54), contentComposer, 1572864, 62);
                    // Closes the Box node opened by startReusableNode() above. Removing it unbalances the
                    // composer's group stack.
                    contentComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((flags >> 24) & 14) | 48 | 805306368, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this group can be restarted on its own.
        // Registering the lambda lets the composer re-run just this function with the captured
        // arguments.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Captures the resolved values, such as the remembered no-op lambda or the empty
            // modifier, rather than the originals. The same defaults mask is still passed on, so
            // the default branches run again on restart.
            final kotlin.jvm.functions.Function0 addClickArg = onAddClick;
            final boolean searchEnabledArg = searchEnabled;
            final boolean hasSearchActionArg = hasSearchAction;
            final boolean useAltColorArg = useAltColor;
            final Modifier modifierArg = resolvedModifier;
            updateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContentRecomposed(isSearching, foundHosts, onSelectHostPort, onDismissRequest, addClickArg, searchEnabledArg, hasSearchActionArg, useAltColorArg, modifierArg, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Body of the default onAddClick: it does nothing and returns Unit, so the add button is inert
     * unless a real callback is passed.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It sets the low bit of the original changed value before passing it
     * through updateChangedFlags, so the re-run knows it is a restart. recomposeChanged is not
     * forwarded.
     */
    private static final Unit DiscoverLocalDevicesContentRecomposed(boolean isSearching, List list, Function1 onSelectHostPort, kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function0 onAddClick, boolean searchEnabled, boolean hasSearchAction, boolean useAltColor, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        DiscoverLocalDevicesContent(isSearching, list, onSelectHostPort, onDismissRequest, onAddClick, searchEnabled, hasSearchAction, useAltColor, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Dialog entry point. It resolves the view model, collects its two flows and shows
     * DiscoverLocalDevicesContent in a Dialog sized by the window's navigation layout. defaults
     * bit 4 means no view model was passed.
     */
    public static final void DiscoverLocalDevicesScreen(final Function1 onSelectHostPort, final kotlin.jvm.functions.Function0 onDismissRequest, DiscoverLocalDevicesViewModel viewModel, Composer composer, final int changed, final int defaults) {
        int flags = changed;
        DiscoverLocalDevicesViewModel model;
        Intrinsics.checkNotNullParameter(onSelectHostPort, "onSelectHostPort");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.startRestartGroup(-860210704);
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (restartComposer.changedInstance(onSelectHostPort) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= restartComposer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        // A defaulted view model always marks its slot as 128, even if an instance arrives. Only
        // an explicitly passed model that changed by identity gets 256.
        if ((changed & 384) == 0) {
            model = viewModel;
            flags |= (defaults & 4) == 0 && restartComposer.changedInstance(model) ? 256 : 128;
        } else {
            model = viewModel;
        }
        // The body runs unless all three slots report unchanged and the composer can skip.
        if ((flags & 147) != 146 || !restartComposer.getSkipping()) {
            // The startDefaults()/endDefaults() bracket encloses default-value resolution, so the runtime can tell a
            // first-time evaluation from a skipped one.
            restartComposer.startDefaults();
            // Defaults are computed on a normal call, or when the runtime has marked them invalid.
            // On a restart, changed has its low bit set, so the else branch keeps the previously
            // resolved model instead of looking it up again.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if ((defaults & 4) != 0) {
                    // No view model passed in: take it from the current ViewModelStoreOwner
                    ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    // Without a ViewModelStoreOwner in scope, no model can be scoped, so
                    // composition stops with IllegalStateException.
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide a default factory also supply their creation extras; any
                    // other owner falls back to the empty extras.
                    androidx.lifecycle.viewmodel.CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // The model is fetched from the owner's store by its Kotlin class. Repeated
                    // calls under the same owner therefore return the stored instance rather than
                    // a new one.
                    model = (DiscoverLocalDevicesViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DiscoverLocalDevicesViewModel.class), storeOwner, null, null, creationExtras, restartComposer, 0, 0);
                    // -897 is the complement of 896, so this clears every bit of the view model's
                    // slot and leaves the resolved model's change state undecided.
                    flags &= -897;
                }
            } else {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    flags &= -897;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-860210704, flags, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesScreen (DiscoverLocalDevicesScreen.kt:68)");
            }
            // Turns the current window's adaptive info into a navigation suite type. This value is
            // compared with the navigation rail type later to choose the dialog height.
            final String sizeClass = bridges.AdaptiveNavigationSuiteBridges.calculateFromAdaptiveInfo(androidx.compose.material3.adaptive.WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(false, restartComposer, 0, 1));
            // Both flows are collected with lifecycle awareness. The resulting State objects are
            // read only inside the dialog lambda, so new values recompose the dialog content
            // rather than this function.
            final State isSearchingState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(model.isSearching(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartComposer, 0, 7);
            final State foundHostsState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(model.getFoundHosts(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartComposer, 0, 7);
            // The first two DialogProperties flags allow dismissal by back press and by outside
            // click. Both paths call onDismissRequest, the same callback the top bar's close
            // button uses.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, new androidx.compose.ui.window.DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, false, ""), (Function2) ComposableLambdaKt.rememberComposableLambda(-1081076807, true, new Function2() {
                public final void invoke(Composer dialogComposer, int dialogChanged) {
                    if ((dialogChanged & 3) == 2 && dialogComposer.getSkipping()) {
                        dialogComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1081076807, dialogChanged, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverLocalDevicesScreen.<anonymous> (DiscoverLocalDevicesScreen.kt:82)");
                    }
                    // Builds the dialog surface. The modifier chain is a shadow of 8 with a 25
                    // rounded-corner shape, then a width cap from the max_width_tablet_land_alt
                    // dimension, then a height rule, then the theme background clipped to the same
                    // shape. On the navigation-rail layout the height is 80% of the maximum;
                    // otherwise the surface fills the whole size.
                    DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContent(DiscoverLocalDevicesScreenKt.isSearching(isSearchingState), DiscoverLocalDevicesScreenKt.getFoundHosts(foundHostsState), onSelectHostPort, onDismissRequest, null, false, false, false, bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.widthIn$default(bridges.UiDrawBridges.shadow$default(Modifier.Companion, 8, bridges.FoundationShapeBridges.RoundedCornerShape(25), false, 0L, 0L, 28, null), 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, dialogComposer, 6), 1, null).then(bridges.AdaptiveNavigationSuiteBridges.equals(sizeClass, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail()) ? SizeKt.fillMaxHeight(Modifier.Companion, 0.8F) : SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), AppTheme.INSTANCE.getColors(dialogComposer, 6).getBackground(), bridges.FoundationShapeBridges.RoundedCornerShape(25)), dialogComposer, 0, 240);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((flags >> 3) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The captured model is the resolved one, so a restart reuses it. Because the restart
            // sets the low changed bit, the defaults block keeps this model instead of querying
            // the store again.
            final DiscoverLocalDevicesViewModel modelArg = model;
            updateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesScreenRecomposed(onSelectHostPort, onDismissRequest, modelArg, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Reads the State value and unboxes it to a primitive boolean. The read is what subscribes the
     * calling scope to later changes.
     */
    private static final boolean isSearching$lambda$0(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the State's current list as is; no copy is made here.
     */
    private static final List foundHosts$lambda$1(State state) {
        return (List) state.getValue();
    }

    /**
     * Restart entry point for the screen. It forwards the captured model with the low changed bit
     * set, so default resolution is skipped unless the runtime marks it invalid.
     */
    private static final Unit DiscoverLocalDevicesScreenRecomposed(Function1 onSelectHostPort, kotlin.jvm.functions.Function0 onDismissRequest, DiscoverLocalDevicesViewModel viewModel, int changed, int defaults, Composer composer, int recomposeChanged) {
        DiscoverLocalDevicesScreen(onSelectHostPort, onDismissRequest, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Placeholder for an empty result. A full-size box centres a column capped at 450 wide, which
     * holds a spacer, the discovery icon, a 100 spacer, the "no devices found" message and a
     * closing spacer.
     */
    public static final void EmptyLocalDevices(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int flags = changed;
        Composer restartComposer = composer.startRestartGroup(-701876561);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            flags = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        // Only the modifier slot and the low restart bit matter here. A value of 2 means the
        // modifier is unchanged and the call is not a restart, so the layout can be skipped.
        if ((flags & 3) != 2 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-701876561, flags, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.EmptyLocalDevices (DiscoverLocalDevicesScreen.kt:269)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.getCenter();
            // The caller's modifier is applied to the outer box, and fillMaxSize is added after
            // it. A passed modifier therefore affects the area that the content is centred in.
            Modifier boxModifier = SizeKt.fillMaxSize(resolvedModifier, 1.0F);
            // Outer box filling the available space
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 boxFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the outer box node. The column node opened below nests inside it until both
            // are closed with endNode.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = restartComposer;
            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), boxSetKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            // The column is capped at 450 wide and then wrapped and centred. On a wide dialog the
            // text wraps within 450 instead of spanning the full width.
            Modifier columnModifier = bridges.FoundationLayoutBridges.wrapContentSize$default(bridges.FoundationLayoutBridges.widthIn$default(companion, 0.0F, 450, 1, null), alignment.getCenter(), false, 2, null);
            // Inner column with icon and message
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            kotlin.jvm.functions.Function0 columnFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Second node opened while the box is still open, which makes the column its child.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = restartComposer;
            bridges.RuntimeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The same 10 gap is used above the icon and below the message, so the block is padded
            // evenly at top and bottom.
            float spacing = 10;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, spacing), restartComposer, 6);
            // The icon is drawn through the shared empty-screen helper, which supplies its own
            // shape around the vector.
            EmptyScreenIcons.EmptyScreenShapedIcon(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_discover_local_devices, restartComposer, 54), null, null, restartComposer, 0, 6);
            // A 100 gap separates the icon from the message.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 100), restartComposer, 6);
            String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nes_nsd_search_no_devices_found, restartComposer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle messageStyle = appTheme.getTypography(restartComposer, 6).getBody();
            // The message uses the theme's text colour and body style; every other text option is
            // left at its default.
            Material3Bridges.Text(message, null, appTheme.getColors(restartComposer, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, restartComposer, 0, 0, 131066);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, spacing), restartComposer, 6);
            // Two endNode() calls close the column node and then the box node, in reverse order of
            // opening.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Like the other composables, it registers itself for restart with the resolved modifier.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier modifierArg = resolvedModifier;
            updateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return DiscoverLocalDevicesScreenKt.EmptyLocalDevicesRecomposed(modifierArg, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Restart entry point for the empty placeholder. It sets the low changed bit and keeps the
     * defaults mask.
     */
    private static final Unit EmptyLocalDevicesRecomposed(Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        EmptyLocalDevices(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Lays hosts out in a vertical lazy grid. The item-building lambda is remembered and rebuilt
     * only when the list or the listener changes.
     */
    public static final void LocalDevicesGrid(final List<HostSuggestion> list, Modifier modifier, final Function1 onSelectHostPort, Composer composer, final int changed, final int defaults) {
        int flags = changed;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onSelectHostPort, "onSelectHostPort");
        Composer restartComposer = composer.startRestartGroup(881396529);
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (restartComposer.changedInstance(list) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            flags |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 48) == 0) {
            resolvedModifier = modifier;
            flags |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            // onSelectHostPort is compared by identity. A new lambda each time from the caller
            // would make this slot report a change on every pass.
            flags |= restartComposer.changedInstance(onSelectHostPort) ? 256 : 128;
        }
        // The body is skipped only when all three slots report unchanged and the composer can
        // skip.
        if ((flags & 147) != 146 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(881396529, flags, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.LocalDevicesGrid (DiscoverLocalDevicesScreen.kt:305)");
            }
            // Adaptive(300) fits as many columns as allow at least 300 each and splits the width
            // evenly. For example, 640 gives two columns of 320, and anything under 600 gives a
            // single column.
            androidx.compose.foundation.lazy.grid.GridCells columns = bridges.FoundationLazyGridBridges.Adaptive(300);
            // Adds a padding of 15 on top of whatever the caller passed; the second amount stays
            // at zero.
            Modifier gridModifier = bridges.FoundationLayoutBridges.padding$default(resolvedModifier, 15, 0.0F, 2, null);
            restartComposer.startReplaceGroup(-1633490746);
            // The content lambda is invalid when the listener slot reports a change (256 after
            // masking with 896) or when the list is a different instance. This uses a
            // non-short-circuit or, so both checks always run and keep the composer's slot reads
            // in order.
            boolean invalid = (flags & 896) == 256 | restartComposer.changedInstance(list);
            Object cached = restartComposer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        return DiscoverLocalDevicesScreenKt.LocalDevicesGridContent(list, onSelectHostPort, (LazyGridScope) obj);
                    }
                };
                restartComposer.updateRememberedValue(cached);
            }
            Function1 gridContent = (Function1) cached;
            restartComposer.endReplaceGroup();
            // The remembered content lambda is passed as the grid's content, so an unchanged list
            // and listener give the grid the same lambda object.
            androidx.compose.foundation.lazy.grid.LazyGridDslKt.LazyVerticalGrid(columns, gridModifier, null, null, false, null, null, null, false, null, gridContent, restartComposer, 0, 0, 1020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier modifierArg = resolvedModifier;
            updateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return DiscoverLocalDevicesScreenKt.LocalDevicesGridRecomposed(list, modifierArg, onSelectHostPort, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Registers one grid item per element of the list. No key is given, so items are identified by
     * position, and a reordered list reuses item state by index rather than by host.
     */
    private static final Unit LocalDevicesGridContent(final List list, final Function1 onSelectHostPort, LazyGridScope gridScope) {
        Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
        // list.size() is read when the grid calls this content lambda. An empty list registers no
        // items; the caller only shows the grid once the list is non-empty.
        gridScope.items(list.size(), null, null, new Function1() {
            // Content type of each item: none
            @Override
            public Object invoke(Object obj) {
                list.get(((Number) obj).intValue());
                return null;
            }
        }, (Function4) ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new Function4() {
            // Item content. It computes change bits for the item scope and index, then builds one
            // DiscoverHostItem for the host at that index.
            public final void invoke(androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope, int index, Composer itemComposer, int itemChanged) {
                int flags;
                if ((itemChanged & 6) == 0) {
                    flags = (itemComposer.changed(itemScope) ? 4 : 2) | itemChanged;
                } else {
                    flags = itemChanged;
                }
                if ((itemChanged & 48) == 0) {
                    flags |= itemComposer.changed(index) ? 32 : 16;
                }
                // shouldExecute runs the body when any slot changed or a restart is forced;
                // otherwise the item's previous output is kept.
                if (itemComposer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1942245546, flags, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
                    }
                    // The index comes from the grid and stays within 0 to size-1 of the list given
                    // at registration.
                    final HostSuggestion suggestion = (HostSuggestion) list.get(index);
                    itemComposer.startReplaceGroup(1905519955);
                    // The item id is the position, widened to long. Two lists with hosts in
                    // different orders give the same ids to different hosts.
                    long itemId = index;
                    // The title is turned into a plain String. A null command fails the not-null
                    // check here, before the item is drawn.
                    String title = suggestion.getTitle().toString();
                    String command = suggestion.getCommand();
                    Intrinsics.checkNotNullExpressionValue(command, "getCommand(...)");
                    itemComposer.startReplaceGroup(-1633490746);
                    // The click handler is rebuilt when the listener changes or when a different
                    // suggestion object sits at this index.
                    boolean invalid = itemComposer.changed(onSelectHostPort) | itemComposer.changedInstance(suggestion);
                    Object cached = itemComposer.rememberedValue();
                    if (invalid || cached == Composer.Companion.getEmpty()) {
                        cached = new Function1() {
                            public final void invoke(long clickedId) {
                                // The port comes from the connection type. SSH reads the SSH
                                // properties, Telnet reads the Telnet properties, and any other
                                // type sends a null port. For example, a Telnet suggestion
                                // forwards its Telnet port with type name "telnet".
                                ConnectionType type = suggestion.getConnection().getType();
                                Integer port;
                                if (type == ConnectionType.ssh) {
                                    port = suggestion.getConnection().getSafeSshProperties().getPort();
                                } else if (type == ConnectionType.telnet) {
                                    port = suggestion.getConnection().getSafeTelnetProperties().getPort();
                                } else {
                                    port = null;
                                }
                                // The result carries the enum constant's name, the connection
                                // alias, the host and the chosen port; this is the only place a
                                // grid click reaches onSelectHostPort.
                                onSelectHostPort.invoke(new NsdSearchResult(type.name(), suggestion.getConnection().getAlias(), suggestion.getConnection().getHost(), port));
                            }

                            @Override
                            public Object invoke(Object o) {
                                invoke(((Number) o).longValue());
                                return Unit.INSTANCE;
                            }
                        };
                        itemComposer.updateRememberedValue(cached);
                    }
                    Function1 onClick = (Function1) cached;
                    itemComposer.endReplaceGroup();
                    // Passes false and the defaults value 32, which leaves the item's modifier
                    // slot at its default.
                    DiscoverHostItemKt.DiscoverHostItem(false, itemId, title, command, onClick, null, itemComposer, 6, 32);
                    itemComposer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return;
                }
                itemComposer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                invoke((androidx.compose.foundation.lazy.grid.LazyGridItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        }));
        return Unit.INSTANCE;
    }

    private static final Unit LocalDevicesGridRecomposed(List list, Modifier modifier, Function1 onSelectHostPort, int changed, int defaults, Composer composer, int recomposeChanged) {
        LocalDevicesGrid(list, modifier, onSelectHostPort, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Placeholder shown while a search runs. It has the same centred box-and-column layout as
     * EmptyLocalDevices, but the icon pulses and the message is the "searching" string.
     */
    public static final void SearchingLocalDevices(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int flags = changed;
        Composer restartComposer = composer.startRestartGroup(114165026);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            flags = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        // As in EmptyLocalDevices, only the modifier slot and the low restart bit decide whether
        // the layout can be skipped.
        if ((flags & 3) != 2 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(114165026, flags, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.SearchingLocalDevices (DiscoverLocalDevicesScreen.kt:227)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.getCenter();
            Modifier boxModifier = SizeKt.fillMaxSize(resolvedModifier, 1.0F);
            // Outer box filling the available space
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 boxFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = restartComposer;
            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), boxSetKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            // The column is capped at 450 wide and centred, matching the empty placeholder so
            // switching between the two does not shift the layout.
            Modifier columnModifier = bridges.FoundationLayoutBridges.wrapContentSize$default(bridges.FoundationLayoutBridges.widthIn$default(companion, 0.0F, 450, 1, null), alignment.getCenter(), false, 2, null);
            // Inner column with the pulsing icon and message
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            kotlin.jvm.functions.Function0 columnFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = restartComposer;
            bridges.RuntimeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            float spacing = 10;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, spacing), restartComposer, 6);
            // Uses the same discovery drawable as the empty placeholder; only the tint and the
            // pulse effect differ.
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_discover_local_devices, restartComposer, 54);
            AppTheme appTheme = AppTheme.INSTANCE;
            long iconTint = appTheme.getColors(restartComposer, 6).getIconTint();
            // The 25-sized icon gets the app's pulse modifier in the theme's pulse colour, and its
            // tint comes from the theme's icon colour.
            Material3Bridges.Icon(icon, null, PulseModifierKt.pulse(bridges.FoundationLayoutBridges.size(companion, 25), appTheme.getColors(restartComposer, 6).getPulseColor(), 70, 2500, 0.0F, 8, null), iconTint, restartComposer, 48, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 100), restartComposer, 6);
            // The message comes from the searching string resource, with the same colour and body
            // style as the empty placeholder's message.
            String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nes_nsd_search_searching, restartComposer, 6);
            TextStyle messageStyle = appTheme.getTypography(restartComposer, 6).getBody();
            Material3Bridges.Text(message, null, appTheme.getColors(restartComposer, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, restartComposer, 0, 0, 131066);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, spacing), restartComposer, 6);
            // Closes the column node and then the box node, matching the two startReusableNode() calls in reverse
            // order.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Registers the restart lambda with the resolved modifier.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier modifierArg = resolvedModifier;
            updateScope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return DiscoverLocalDevicesScreenKt.SearchingLocalDevicesRecomposed(modifierArg, changed, defaults, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Restart entry point for the searching placeholder. It sets the low changed bit and keeps the
     * defaults mask.
     */
    private static final Unit SearchingLocalDevicesRecomposed(Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        SearchingLocalDevices(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public accessor used by the dialog lambda. Reading the State through it subscribes that
     * lambda's scope to changes in the searching flag.
     */
    public static final boolean isSearching(State state) {
        return isSearching$lambda$0(state);
    }

    /**
     * Public accessor for the collected host list. Each call reads the current State value, so the
     * dialog content sees new lists as the flow emits them.
     */
    public static final List getFoundHosts(State state) {
        return foundHosts$lambda$1(state);
    }
}
