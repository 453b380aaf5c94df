/*
 * Hosts one step of the team vault setup: a Fragment whose view-binding layout holds a toolbar and
 * a ComposeView, where a Compose screen lists vault entities in sections, one row per host, group,
 * identity, SSH key, snippet, snippet package, known host or port forwarding rule. The view model
 * is built lazily by SetupTeamVaultViewModelFactory from the navigation arguments. Both the
 * toolbar back button and the system back press go to its onBackButtonPressed. Each per-type row
 * composable picks an icon and a label from its model and hands them to BasicItemContent, which
 * draws the shared row layout. The screen leaves by navigating to success or internal error, by
 * finishing the activity with a result code, or, on a retry result read from the back stack's
 * SavedStateHandle, by asking the view model to repeat its last request. Static access$ methods
 * let code outside the class body, such as the composable lambda objects built here, reach the
 * private members.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import androidx.compose.foundation.lazy.LazyListScope;

import binding.SetupTeamVaultEntitiesToShareScreenBinding;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.hostinfo.HostIconProvider;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.LazyKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import factories.SetupTeamVaultViewModelFactory;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.helpers.ComposeExtensionsKt;

import insets.WindowInsetsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.core.view.WindowInsetsCompat;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import androidx.compose.foundation.ImageKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.VectorResources_androidKt;

public final class SetupTeamVaultEntitiesToShareScreen extends Fragment {

    public static final Companion companion = new Companion(null);
    /**
     * Kept as a plain int (8), unlike SectionSpacing, which is a Dp held as a plain float
     * value.
     */
    public static final int ItemPadding;
    /**
     * Spacing between sections as a raw float, 10, set in the static block; outside code reads it
     * only through access$getSectionSpacing.
     */
    private static final float SectionSpacing;
    /**
     * Set in onCreateView and cleared in onDestroyView; read only through getBinding, which throws
     * IllegalStateException while this is null, so any view access must stay inside that window.
     */
    private SetupTeamVaultEntitiesToShareScreenBinding binding;
    /**
     * Parses SetupTeamVaultEntitiesToShareScreenArgs from the fragment's arguments on the first
     * getValue call, not at construction, so the arguments can be supplied after the constructor
     * has run.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SetupTeamVaultEntitiesToShareScreenArgs.class), new FragmentArgumentsProvider(this));
    /**
     * Registered in onAttach and removed in onDetach; its handler forwards each system back press
     * to the view model.
     */
    private OnBackPressedCallback onBackPressedCallback;
    /**
     * Lazy view model; the first getViewModel call builds it with the factory from
     * viewModelDelegate$lambda$1, which reads the navigation arguments.
     */
    private final kotlin.Lazy viewModelDelegate;

    /**
     * Only wires up lazy delegates: no argument, view or view model is touched here, because the
     * factory producer runs when the view model is first requested. The owner used for the view
     * model store and creation extras is resolved through a lazy made with
     * LazyThreadSafetyMode.NONE, so that lazy takes no lock.
     */
    public SetupTeamVaultEntitiesToShareScreen() {
        SetupTeamVaultEntitiesToShareScreen screen = this;
        // Held as a Function0 so that building the factory, and with it reading the nav args,
        // waits until the view model is first needed.
        kotlin.jvm.functions.Function0 factoryProducer = () -> viewModelDelegate$lambda$1(screen);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        kotlin.Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupTeamVaultEntitiesToShareScreenViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    /**
     * Draws one entity row inside the caller's RowScope: an icon sized 25 on a rounded square
     * filled with tint and drawn white, a spacer of width 10, then the text at 14 sp in the
     * theme's body style. The changed argument packs three bits per parameter from bit 1 on
     * (rowScope bits 1–3, painter 4–6, tint 7–9, text 10–12), with bit 0 forcing a rerun. In
     * defaults, bit 2 asks for the default tint.
     */
    private final void BasicItemContent(RowScope rowScope, ImageVector painter, long tint, String text, Composer composer, int changed, int defaults) {
        int dirty = changed;
        int o;

        // Opens a restart group under a fixed key, so Compose can later rerun only this function
        // through the lambda registered at its end.
        Composer objUpdated = composer.startRestartGroup(-1925894636);

        // Bit 0x80000000 of defaults sets the row-scope slot to 6 without a comparison. Otherwise
        // an empty slot is filled by asking the composer: 4 means the value differs from the last
        // composition, 2 means it is the same. The later slots use 32/16, 256/128 and 2048/1024 in
        // the same way.
        if ((defaults & 0x80000000) != 0)
            dirty = changed | 6;
        else if ((changed & 6) == 0)
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);

        if ((defaults & 1) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= objUpdated.changed(painter) ? 32 : 16;
        }

        // The tint slot reads "changed" (256) only when the caller supplied a tint (defaults bit 2
        // clear) and the composer sees a new value. A defaulted tint records 128, "same", because
        // it is resolved further down.
        if ((changed & 384) == 0) {
            if ((defaults & 2) == 0 && objUpdated.changed(tint))
                o = 256;
            else
                o = 128;
            dirty |= o;
        }
        if ((defaults & 4) != 0)
            dirty |= 3072;
        else if ((changed & 3072) == 0)
            dirty |= objUpdated.changed(text) ? 2048 : 1024;

        // 1171 keeps bit 0 and the low bit of each of the four slots. The result equals 1170 only
        // when every slot holds its "same" value (2 + 16 + 128 + 1024) and no force bit is set.
        // Drawing is bypassed only then, and only when the composer allows skipping.
        if ((dirty & 1171) != 1170 || !objUpdated.getSkipping()) {
            objUpdated.startDefaults();

            // On a forced rerun (bit 0 of changed) with valid defaults, the defaults group is
            // skipped. The tint resolved on the earlier pass, which the restart lambda captured,
            // is reused instead of reading the color resource again.
            if ((changed & 1) != 0 && !objUpdated.getDefaultsInvalid()) {
                objUpdated.skipToGroupEnd();

                if ((defaults & 2) != 0)
                    dirty &= ~0x380;
            } else {
                if ((defaults & 2) != 0) {
                    // Every caller in this class passes tint 0L with defaults 2, so each row's
                    // background takes this palette color and the 0L is never drawn.
                    tint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.palette_dark_blue_solid, objUpdated, 6);
                    dirty &= ~0x380;
                }
            }

            objUpdated.endDefaults();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1925894636, dirty, -1,"com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.BasicItemContent (SetupTeamVaultEntitiesToShareScreen.kt:687)");
            }

            // The icon is drawn white through this filter whatever colors the vector holds; tint
            // only colors the rounded square behind it.
            androidx.compose.ui.graphics.ColorFilter colorFilter = bridges.UiGraphicsBridges.tint$default(androidx.compose.ui.graphics.ColorFilter.Companion, bridges.UiGraphicsBridges.getWhite(), 0, 2, null);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;

            // The background is applied to the sized box before the padding, so the colored square
            // fills the full 25 with corner radius 5. The same 5 then insets the glyph inside the
            // square.
            androidx.compose.ui.Modifier sized = bridges.FoundationLayoutBridges.size(modifier, 25);
            float cornerSize = 5;
            ImageKt.Image(painter, null, bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background(sized, tint, bridges.FoundationShapeBridges.RoundedCornerShape(cornerSize)), cornerSize),
                    null, null, 0.0f, colorFilter, objUpdated, ((dirty >> 3) & 14) | 0x180030, 56);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifier, 10), objUpdated, 6);

            TextStyle body = AppTheme.INSTANCE.getTypography(objUpdated, 6).getBody();

            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            // center holds the ellipsis overflow value from the bridge, applied to text longer
            // than its weighted width.
            int center = bridges.UiTextStyleBridges.getEllipsis();

            // Weight 1 gives the text all the row width left after the icon and the spacer.
            bridges.Material3Bridges.Text(text,
                    bridges.FoundationLayoutBridges.weight$default(rowScope, modifier, 1.0f, false, 2, null),
                    0L,
                    null,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    center,
                    false,
                    1,
                    0,
                    null,
                    body,
                    objUpdated,
                    ((dirty >> 9) & 14) | 24576,
                    24960,
                    110572);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            objUpdated.skipToGroupEnd();

        // A Java lambda can capture only effectively final locals, and tint may have been replaced
        // by the default color above, so its final value is copied here for the restart lambda.
        long finalTint = tint;
        // endRestartGroup returns null when nothing read in this group can trigger a
        // recomposition. Otherwise the scope keeps a lambda that reruns this function with the
        // same arguments.
        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartBasicItemContent(this, rowScope, painter, finalTint, text,
                    changed, defaults, restartComposer, force));
    }

    /**
     * Rerun entry for BasicItemContent: updateChangedFlags(changed | 1) sets the force bit, so the
     * rerun draws instead of skipping. On the defaults path it also reuses the captured tint. Unit
     * is returned because the scope's callback has to yield a value.
     */
    private static final Unit restartBasicItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope, ImageVector painter, long tint,
            String text, int changed, int defaults, Composer composer, int force) {
        screen.BasicItemContent(rowScope, painter, tint, text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Row for a group: the ic_group vector and the group's title, drawn by BasicItemContent with
     * the default palette tint. Change slots are rowScope (bits 1–3), the model (bits 4–6) and
     * this fragment (bits 7–9).
     */
    private final void GroupItemContent(RowScope rowScope, GroupDBModel groupDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(1145200479);

        if ((changed & 6) == 0)
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        else
            dirty = changed;
        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(groupDBModel) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;
        }

        // 147 keeps bit 0 and the low bit of each of the three slots; 146 means all three read
        // "same" (2, 16 and 128).
        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1145200479, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.GroupItemContent (SetupTeamVaultEntitiesToShareScreen.kt:714)");

            ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_group, objUpdated, 54);
            String title = groupDBModel.getTitle();
            // Forwards the row-scope slot unchanged and moves this function's bits 7–9 to bits
            // 13–15 of BasicItemContent's flags. With dirty 146, for example, 146 & 14 is 2 and
            // (146 << 6) & 57344 is 8192, giving 8194. The painter, tint and text slots stay 0, so
            // BasicItemContent compares those values itself.
            BasicItemContent(rowScope, painter, 0L, title, objUpdated, (dirty & 14) | ((dirty << 6) & 57344), 2);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            objUpdated.skipToGroupEnd();

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartGroupItemContent(this, rowScope, groupDBModel, changed,
                    restartComposer, force));
    }

    /**
     * Reruns GroupItemContent with the force bit set, so the group row is redrawn even when its
     * arguments compare equal.
     */
    private static final Unit restartGroupItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope, GroupDBModel model,
            int changed, Composer composer, int force) {
        screen.GroupItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for a host: the icon depends on the host's OS model type and the label on its title.
     * Change slots and flag forwarding follow the same layout as GroupItemContent.
     */
    private final void HostItemContent(RowScope rowScope, HostDBModel hostDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(-1332396141);

        if ((changed & 6) == 0)
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        else
            dirty = changed;
        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(hostDBModel) ? 32 : 16;
        }

        if ((changed & 384) == 0)
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1332396141, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.HostItemContent (SetupTeamVaultEntitiesToShareScreen.kt:722)");

            ImageVector.Companion painterCompanion = ImageVector.Companion;

            // HostIconProvider turns the OS model type into a drawable id, which vectorResource
            // then loads.
            HostIconProvider.Companion host = HostIconProvider.companion;

            HostIconUtil.OsModelType osModelType = hostDBModel.getOsModelType();

            ImageVector painter = VectorResources_androidKt.vectorResource(painterCompanion, host.getIconResId(osModelType),
                    objUpdated, 6);

            String title = hostDBModel.getTitle();
            // A null title throws NullPointerException here, before the blank check runs; only a
            // non-null title can fall back.
            Objects.requireNonNull(title);
            // A blank title falls back to the address.
            if (kotlin.text.StringsKt.isBlank(title)) {
                title = null;
            }
            // Example: a title of three spaces is blank, so the address is shown; a title "web" is
            // shown as it is.
            String value = title == null ? hostDBModel.getAddress() : title;

            // The fallback address must also be non-null, or this throws NullPointerException.
            Objects.requireNonNull(value);
            BasicItemContent(rowScope, painter, 0L, value, objUpdated, (dirty & 14) | ((dirty << 6) & 57344), 2);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            objUpdated.skipToGroupEnd();

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartHostItemContent(this, rowScope, hostDBModel, changed,
                    restartComposer, force));
    }

    /**
     * Reruns HostItemContent with the force bit set.
     */
    private static final Unit restartHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope, HostDBModel model,
            int changed, Composer composer, int force) {
        screen.HostItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for an identity, drawn with the ic_identity vector; its change slots and its forwarding
     * to BasicItemContent match the other row functions.
     */
    private final void IdentityItemContent(RowScope rowScope, IdentityDBModel identityDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(351266495);

        if ((changed & 6) == 0)
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        else
            dirty = changed;
        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(identityDBModel) ? 32 : 16;
        }

        if ((changed & 384) == 0)
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(351266495, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.IdentityItemContent (SetupTeamVaultEntitiesToShareScreen.kt:767)");

            ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_identity,
                    objUpdated, 54);

            String title = identityDBModel.getTitle();
            // requireNonNull makes a null title fail with NullPointerException; only a non-null
            // blank title reaches the username, which must be non-null too.
            Objects.requireNonNull(title);
            // A blank title falls back to the username.
            if (kotlin.text.StringsKt.isBlank(title)) {
                title = null;
            }
            String value = title == null ? identityDBModel.getUsername() : title;

            Objects.requireNonNull(value);
            BasicItemContent(rowScope, painter, 0L, value, objUpdated,
                    (dirty & 14) | ((dirty << 6) & 57344), 2);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            objUpdated.skipToGroupEnd();

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartIdentityItemContent(this, rowScope, identityDBModel, changed,
                    restartComposer, force));
    }

    /**
     * Reruns IdentityItemContent with the force bit set.
     */
    private static final Unit restartIdentityItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            IdentityDBModel model, int changed, Composer composer, int force) {
        screen.IdentityItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for a known-hosts entry: the ic_gradient_host vector with the entry's hostname as the
     * label. Unlike the host, identity and snippet rows, it has no blank-title fallback.
     */
    private final void KnownHostItemContent(RowScope rowScope, KnownHostsDBModel knownHostsDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(127128650);

        if ((changed & 6) == 0) {
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(knownHostsDBModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;
        }

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(127128650, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.KnownHostItemContent (SetupTeamVaultEntitiesToShareScreen.kt:783)");
            }
            ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_gradient_host, objUpdated, 54);
            String hostname = knownHostsDBModel.getHostname();
            BasicItemContent(rowScope, painter, 0L, hostname, objUpdated, (dirty & 14) | ((dirty << 6) & 57344), 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            objUpdated.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, force) -> restartKnownHostItemContent(this, rowScope, knownHostsDBModel,
                    changed, restartComposer, force));
        }
    }

    /**
     * Reruns KnownHostItemContent with the force bit set.
     */
    private static final Unit restartKnownHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            KnownHostsDBModel model, int changed, Composer composer, int force) {
        screen.KnownHostItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for a port forwarding rule: the icon depends on the rule's type string and the label is
     * the rule's label.
     */
    private final void PortForwardingItemContent(RowScope rowScope, RuleDBModel ruleDBModel, Composer composer, int changed) {

        int dirty;
        int i;

        Composer objUpdated = composer.startRestartGroup(748794013);

        if ((changed & 6) == 0) {
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(ruleDBModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;
        }

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(748794013, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.PortForwardingItemContent (SetupTeamVaultEntitiesToShareScreen.kt:752)");
            }

            ImageVector.Companion painterCompanion = ImageVector.Companion;
            String type = ruleDBModel.getType();

            // Only the exact strings "Dynamic Rule", "Local Rule" and "Remote Rule" get their own
            // icons. A null type or any other value, including a different letter case, gets
            // menu_portforward. The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (type != null) {
                switch (type) {
                    case "Dynamic Rule":
                        i = R.drawable.ic_pf_dynamic;
                        break;
                    case "Local Rule":
                        i = R.drawable.ic_pf_local;
                        break;
                    case "Remote Rule":
                        i = R.drawable.ic_pf_remote;
                        break;
                    default:
                        i = R.drawable.menu_portforward;
                        break;
                }
            } else {
                i = R.drawable.menu_portforward;
            }

            ImageVector painter = VectorResources_androidKt.vectorResource(painterCompanion, i, objUpdated, 6);
            String label = ruleDBModel.getLabel();

            BasicItemContent(rowScope, painter, 0L, label, objUpdated, (dirty & 14) | ((dirty << 6) & 57344), 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            objUpdated.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, force) -> restartPortForwardingItemContent(this, rowScope, ruleDBModel,
                    changed, restartComposer, force));
        }
    }

    /**
     * Reruns PortForwardingItemContent with the force bit set.
     */
    private static final Unit restartPortForwardingItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            RuleDBModel model, int changed, Composer composer, int force) {
        screen.PortForwardingItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Top-level composable for one ViewState. It remembers a map from section index to a Boolean
     * state, with every entry initially true. It then renders a Scaffold whose container color
     * comes from a theme attribute. The scaffold body is the EntitiesToShareScreenContentLambda
     * built from the view state, that map and this fragment.
     */
    private final void ScreenContent(final SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState, Composer composer, final int changed) {

        int dirty = changed;
        final Composer objUpdated = composer.startRestartGroup(404713835);

        if ((changed & 6) == 0) {
            // Bit 8 of the view-state slot picks the comparison: clear uses changed, set uses
            // changedInstance. The result fills the slot with 4 or 2.
            dirty = (((changed & 8) == 0 ? objUpdated.changed(viewState) : objUpdated.changedInstance(viewState)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 32 : 16;
        }

        // 19 keeps bit 0 and the low bits of the two slots (view state at bits 1–3, this fragment
        // at bits 4–6); 18 means both read "same".
        if ((dirty & 19) != 18 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(404713835, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent (SetupTeamVaultEntitiesToShareScreen.kt:263)");

            objUpdated.startReplaceGroup(5004770);

            // The remembered initializer is replaced when the view-state slot reads 4, "changed",
            // or when bit 8 is set and changedInstance reports a new instance. Otherwise the
            // stored one is reused. Empty marks a group that has stored nothing yet, as on the
            // first composition.
            boolean invalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && objUpdated.changedInstance(viewState));

            Object rememberedValue = objUpdated.rememberedValue();

            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // The lambda is stored here, not run; createSelectionStates runs only if
                // rememberSavableSnapshotStateMap calls it.
                rememberedValue = (kotlin.jvm.functions.Function0) () -> createSelectionStates(viewState);
                objUpdated.updateRememberedValue(rememberedValue);
            }

            kotlin.jvm.functions.Function0 cb = (kotlin.jvm.functions.Function0) rememberedValue;
            objUpdated.endReplaceGroup();

            // State map from section index to Boolean, passed to the scaffold body below.
            androidx.compose.runtime.snapshots.SnapshotStateMap selectionStates = ComposeExtensionsKt.rememberSavableSnapshotStateMap(cb, objUpdated, 0);

            long colorAttribute = ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, objUpdated, 6);

            // Content color is what contentColorFor pairs with the Material color scheme's
            // background.
            long contentColor = bridges.Material3Bridges.contentColorFor(bridges.Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(objUpdated, MaterialTheme.$stable)), objUpdated, 0);

            bridges.Material3Bridges.Scaffold(androidx.compose.ui.Modifier.Companion, null, null, null, null, 0, colorAttribute, contentColor, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1392325510, true, new EntitiesToShareScreenContentLambda(viewState, selectionStates, this), objUpdated, 54),
                    objUpdated, 805306374, 318);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();

        } else
            objUpdated.skipToGroupEnd();

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();

        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartScreenContent(this, viewState, changed,
                    restartComposer, force));
    }

    private static final Unit restartScreenContent(SetupTeamVaultEntitiesToShareScreen screen,
            SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState, int changed, Composer composer, int force) {
        screen.ScreenContent(viewState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Wraps one section entry in AnimatedVisibility driven by selected. When it turns true, the
     * content fades in while expanding vertically; when it turns false, it fades out while
     * shrinking. Each of these uses a 450-millisecond tween. The animated body is an object of the
     * nested SelectableSectionContainer class. It gets whether this is the last section, the
     * selection mode, the animation-finished callback, the content and the expandable flag.
     */
    private final void SelectableSectionContainer(final int sectionIndex, final int index, final boolean selected, final boolean expandable, final boolean selectionMode, final kotlin.jvm.functions.Function0 onItemAnimationFinished, final kotlin.jvm.functions.Function3 content, Composer composer, final int changed) {

        int dirty = changed;
        final Composer objUpdated = composer.startRestartGroup(-1632459972);

        // Seven parameters take slots at bits 1–3, 4–6, up to 19–21: the two ints and three
        // booleans are compared by value, the callback and the content with changedInstance.
        if ((changed & 6) == 0)
            dirty = (objUpdated.changed(sectionIndex) ? 4 : 2) | changed;

        if ((changed & 48) == 0)
            dirty |= objUpdated.changed(index) ? 32 : 16;
        if ((changed & 384) == 0)
            dirty |= objUpdated.changed(selected) ? 256 : 128;
        if ((changed & 3072) == 0)
            dirty |= objUpdated.changed(expandable) ? 2048 : 1024;
        if ((changed & 24576) == 0)
            dirty |= objUpdated.changed(selectionMode) ? 16384 : 8192;
        if ((196608 & changed) == 0)
            dirty |= objUpdated.changedInstance(onItemAnimationFinished) ? 131072 : 65536;
        if ((changed & 1572864) == 0)
            dirty |= objUpdated.changedInstance(content) ? 1048576 : 524288;

        // 599186 is the sum of every slot's "same" value (2, 16, 128, 1024, 8192, 65536, 524288),
        // and the mask 599187 adds the force bit. Drawing is therefore skipped only when all seven
        // slots match and no rerun is forced.
        if ((599187 & dirty) != 599186 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1632459972, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer (SetupTeamVaultEntitiesToShareScreen.kt:625)");

            // Compares index with sectionIndex minus one: with sectionIndex 4, only index 3 counts
            // as last, and with sectionIndex 0 no non-negative index does.
            final boolean isLastSection = index == sectionIndex - 1;
            final int i = 450;
            // The same 450 duration is used for both the fade and the size change, so the two
            // parts of each transition end together.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(selected, null,
                    bridges.AnimationBridges.fadeIn$default(bridges.AnimationCoreBridges.tween$default(i, 0, null, 6, null), 0.0f, 2, null)
                            .plus(bridges.AnimationBridges.expandVertically$default(bridges.AnimationCoreBridges.tween$default(i, 0, null, 6, null), null, false, null, 14, null)),
                    bridges.AnimationBridges.fadeOut$default(bridges.AnimationCoreBridges.tween$default(i, 0, null, 6, null), 0.0f, 2, null)
                            .plus(bridges.AnimationBridges.shrinkVertically$default(bridges.AnimationCoreBridges.tween$default(i, 0, null, 6, null), null, false, null, 14, null)),
                    null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1058680300, true, new SelectableSectionContainer(isLastSection, selectionMode, onItemAnimationFinished, content, expandable), objUpdated, 54),
                    objUpdated, ((dirty >> 6) & 14) | 0x30d80, 18);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();

        } else
            objUpdated.skipToGroupEnd();

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();

        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartSelectableSectionContainer(this, sectionIndex, index,
                    selected, expandable, selectionMode, onItemAnimationFinished, content, changed,
                    restartComposer, force));
    }

    /**
     * Reruns SelectableSectionContainer with all seven arguments and the force bit set.
     */
    private static final Unit restartSelectableSectionContainer(SetupTeamVaultEntitiesToShareScreen screen, int sectionIndex,
            int index, boolean selected, boolean expandable, boolean selectionMode, kotlin.jvm.functions.Function0 onItemAnimationFinished,
            kotlin.jvm.functions.Function3 content, int changed, Composer composer, int force) {
        screen.SelectableSectionContainer(sectionIndex, index, selected, expandable, selectionMode, onItemAnimationFinished,
                content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for a snippet, drawn with the ic_snippets vector. As in the host and identity rows, a
     * null title, or a null expression behind a blank title, throws NullPointerException.
     */
    private final void SnippetItemContent(RowScope rowScope, SnippetDBModel snippetDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(302088159);

        if ((changed & 6) == 0)
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        else
            dirty = changed;

        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(snippetDBModel) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;
        }

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(302088159, dirty, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SnippetItemContent (SetupTeamVaultEntitiesToShareScreen.kt:742)");

            ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_snippets, objUpdated, 54);

            String title = snippetDBModel.getTitle();
            Objects.requireNonNull(title);
            // A blank title falls back to the snippet expression.
            if (kotlin.text.StringsKt.isBlank(title)) {
                title = null;
            }
            String value = title == null ? snippetDBModel.getExpression() : title;

            Objects.requireNonNull(value);
            BasicItemContent(rowScope, painter, 0L, value, objUpdated, (dirty & 14) | ((dirty << 6) & 57344), 2);

            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            objUpdated.skipToGroupEnd();

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartSnippetItemContent(this, rowScope, snippetDBModel, changed,
                    restartComposer, force));
    }

    /**
     * Reruns SnippetItemContent with the force bit set.
     */
    private static final Unit restartSnippetItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            SnippetDBModel model, int changed, Composer composer, int force) {
        screen.SnippetItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for a snippet package: the ic_snippet_package vector and the package's label.
     */
    private final void SnippetPackageItemContent(RowScope rowScope, SnippetPackageDBModel snippetPackageDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(-1488724267);

        if ((changed & 6) == 0)
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        else
            dirty = changed;

        if ((changed & 48) == 0) {
            // Unlike the other rows, bit 64 of changed, inside the model's slot, picks the
            // comparison for the model: clear uses changed, set uses changedInstance.
            dirty |= ((changed & 64) == 0 ? objUpdated.changed(snippetPackageDBModel) : objUpdated.changedInstance(snippetPackageDBModel)) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;
        }

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1488724267, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SnippetPackageItemContent (SetupTeamVaultEntitiesToShareScreen.kt:734)");
            }
            ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_snippet_package,
                    objUpdated, 54);
            String label = snippetPackageDBModel.getLabel();

            BasicItemContent(rowScope, painter, 0L, label, objUpdated,
                    (dirty & 14)
                            | ((dirty << 6) & 57344), 2);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            objUpdated.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();

        if (endRestartGroup != null)
            endRestartGroup.updateScope((restartComposer, force) -> restartSnippetPackageItemContent(this, rowScope,
                    snippetPackageDBModel, changed, restartComposer, force));
    }

    /**
     * Reruns SnippetPackageItemContent with the force bit set.
     */
    private static final Unit restartSnippetPackageItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            SnippetPackageDBModel model, int changed, Composer composer, int force) {
        screen.SnippetPackageItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for an SSH key: the ic_key vector with the key's label.
     */
    private final void SshKeyItemContent(RowScope rowScope, SshKeyDBModel sshKeyDBModel, Composer composer, int changed) {

        int dirty;

        Composer objUpdated = composer.startRestartGroup(-665320719);

        if ((changed & 6) == 0) {
            dirty = changed | (objUpdated.changed(rowScope) ? 4 : 2);
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= objUpdated.changedInstance(sshKeyDBModel) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= objUpdated.changedInstance(this) ? 256 : 128;
        }

        if ((dirty & 147) != 146 || !objUpdated.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-665320719, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SshKeyItemContent (SetupTeamVaultEntitiesToShareScreen.kt:775)");
            }
            ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_key, objUpdated,
                    54);
            String label = sshKeyDBModel.getLabel();
            BasicItemContent(rowScope, painter, 0L, label, objUpdated, (dirty & 14) | ((dirty << 6) & 57344), 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            objUpdated.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = objUpdated.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, force) -> restartSshKeyItemContent(this, rowScope, sshKeyDBModel, changed,
                    restartComposer, force));
        }
    }

    /**
     * Reruns SshKeyItemContent with the force bit set.
     */
    private static final Unit restartSshKeyItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            SshKeyDBModel model, int changed, Composer composer, int force) {
        screen.SshKeyItemContent(rowScope, model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Static forwarders from here through access$navigateToSuccess: each passes its arguments
     * unchanged to one private member, so code outside the class body, such as the lambda objects
     * created in this class, can call it. Changing a private member's parameters means changing
     * its forwarder as well.
     */
    public static final void access$GroupItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope, GroupDBModel model,
            Composer composer, int changed) {
        screen.GroupItemContent(rowScope, model, composer, changed);
    }

    public static final void access$HostItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope, HostDBModel model,
            Composer composer, int changed) {
        screen.HostItemContent(rowScope, model, composer, changed);
    }

    public static final void access$IdentityItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            IdentityDBModel model, Composer composer, int changed) {
        screen.IdentityItemContent(rowScope, model, composer, changed);
    }

    public static final void access$KnownHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            KnownHostsDBModel model, Composer composer, int changed) {
        screen.KnownHostItemContent(rowScope, model, composer, changed);
    }

    public static final void access$PortForwardingItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            RuleDBModel model, Composer composer, int changed) {
        screen.PortForwardingItemContent(rowScope, model, composer, changed);
    }

    public static final void access$ScreenContent(SetupTeamVaultEntitiesToShareScreen screen,
            SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState, Composer composer, int changed) {
        screen.ScreenContent(viewState, composer, changed);
    }

    public static final void access$SelectableSectionContainer(SetupTeamVaultEntitiesToShareScreen screen, int sectionIndex,
            int index, boolean selected, boolean expandable, boolean selectionMode, kotlin.jvm.functions.Function0 onItemAnimationFinished,
            kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        screen.SelectableSectionContainer(sectionIndex, index, selected, expandable, selectionMode, onItemAnimationFinished,
                content, composer, changed);
    }

    public static final void access$SnippetItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            SnippetDBModel model, Composer composer, int changed) {
        screen.SnippetItemContent(rowScope, model, composer, changed);
    }

    public static final void access$SnippetPackageItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            SnippetPackageDBModel model, Composer composer, int changed) {
        screen.SnippetPackageItemContent(rowScope, model, composer, changed);
    }

    public static final void access$SshKeyItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope rowScope,
            SshKeyDBModel model, Composer composer, int changed) {
        screen.SshKeyItemContent(rowScope, model, composer, changed);
    }

    public static final void access$finishWithResult(SetupTeamVaultEntitiesToShareScreen screen, int resultCode) {
        screen.finishWithResult(resultCode);
    }

    public static final void access$renderSectionItems(SetupTeamVaultEntitiesToShareScreen screen, LazyListScope lazyListScope,
            int sectionIndex, SetupTeamVaultShareEntitiesSectionType sectionType, Set selectedIndices,
            boolean selectionEnabled, boolean expandable, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 onItemToggle) {
        screen.renderSectionItems(lazyListScope, sectionIndex, sectionType, selectedIndices, selectionEnabled, expandable,
                callback, onItemToggle);
    }

    public static final androidx.compose.ui.state.ToggleableState access$computeCheckState(SetupTeamVaultEntitiesToShareScreen screen, int count, int totalSize) {
        return screen.computeCheckState(count, totalSize);
    }

    public static final float access$getSectionSpacing() {
        return SectionSpacing;
    }

    public static final SetupTeamVaultEntitiesToShareScreenViewModel access$getViewModel(SetupTeamVaultEntitiesToShareScreen screen) {
        return screen.getViewModel();
    }

    public static final void access$finishIfNoBackStack(SetupTeamVaultEntitiesToShareScreen screen) {
        screen.finishIfNoBackStack();
    }

    public static final void access$navigateToInternalError(SetupTeamVaultEntitiesToShareScreen screen) {
        screen.navigateToInternalError();
    }

    public static final void access$navigateToSuccess(SetupTeamVaultEntitiesToShareScreen screen, int totalEntities, List sectionTypes) {
        screen.navigateToSuccess(totalEntities, sectionTypes);
    }

    /**
     * Sets the toolbar title and sends back-button clicks to the view model, the same action the
     * system back callback takes.
     */
    private final void bindToolbar() {
        getBinding().toolbar.title.setText(getString(R.string.team_vault_setup));
        SetupTeamVaultEntitiesToShareScreen screen = this;
        getBinding().toolbar.backButton.setOnClickListener((view) -> {
            onBackClicked(screen, view);

        });
    }

    /**
     * Maps the two counts to a tri-state check: equal counts give On, a totalSize from 1 to count
     * − 1 gives Indeterminate, and anything else gives Off. With count 5: totalSize 5 gives On, 2
     * gives Indeterminate, and 0 or 7 gives Off. Count 0 with totalSize 0 gives On.
     */
    private final androidx.compose.ui.state.ToggleableState computeCheckState(int count, int totalSize) {

        if (totalSize == count) {
            return androidx.compose.ui.state.ToggleableState.On;
        } else {
            return (1 <= totalSize && totalSize < count) ? androidx.compose.ui.state.ToggleableState.Indeterminate : androidx.compose.ui.state.ToggleableState.Off;
        }
    }

    /**
     * popBackStack returns false when the nav controller has no entry to pop; only then is the
     * activity finished, with result code 1002.
     */
    private final void finishIfNoBackStack() {
        if (!FragmentKt.findNavController(this).popBackStack()) {
            finishWithResult(1002);
        }
    }

    /**
     * setResult comes before finish so the code is in place when the activity ends;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    private final void finishWithResult(int resultCode) {
        Activity activity = requireActivity();

        activity.setResult(resultCode);
        activity.finish();
    }

    /**
     * Cast of the arguments parsed by the navArgs lazy on first access.
     */
    private final SetupTeamVaultEntitiesToShareScreenArgs getNavArgs() {
        return (SetupTeamVaultEntitiesToShareScreenArgs) navArgs.getValue();
    }

    private final SetupTeamVaultEntitiesToShareScreenViewModel getViewModel() {
        return (SetupTeamVaultEntitiesToShareScreenViewModel) viewModelDelegate.getValue();
    }

    /**
     * Installs the Compose content into the layout's ComposeView.
     * DisposeOnViewTreeLifecycleDestroyed ties the composition to the view tree's lifecycle, so it
     * is disposed when that lifecycle is destroyed, not merely when the view is detached.
     */
    private final void initComposeView() {
        ComposeView composeView = getBinding().composeView;
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-363104979, true, (Function2) (composable, flags) -> {
            Composer composer = (Composer) composable;
            int i = ((Number) flags).intValue();
            // Bit 0 forces drawing; a value of 2 in the low bits with skipping allowed means
            // nothing changed, and the group is skipped.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-363104979, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:175)");
                }
                // The app theme wraps the content built by NavigationEventHandler, which receives
                // this fragment.
                AppThemeKt.AppTheme(false, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2088849743, true, new NavigationEventHandler(SetupTeamVaultEntitiesToShareScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }));
    }

    private final void navigateToInternalError() {
        NavDirections destination = SetupTeamVaultEntitiesToShareScreenDirections.actionInternalError();

        FragmentKt.findNavController(this).navigate(destination);
    }

    /**
     * The list is copied into an array because actionSuccess takes the section types as an array;
     * an empty list gives an empty array.
     */
    private final void navigateToSuccess(int totalEntities, List<? extends SetupTeamVaultShareEntitiesSectionType> sectionTypes) {
        SetupTeamVaultShareEntitiesSectionType[] sectionTypesArray = sectionTypes.toArray(new SetupTeamVaultShareEntitiesSectionType[0]);

        NavDirections successDirections = SetupTeamVaultEntitiesToShareScreenDirections.actionSuccess(totalEntities, sectionTypesArray);

        FragmentKt.findNavController(this).navigate(successDirections);
    }

    /**
     * Listens on the current back stack entry's SavedStateHandle for a value under the
     * internal-error retry key. Nothing is registered when there is no current entry. The observer
     * is bound to the view lifecycle owner, so it stops with the view.
     */
    private final void observeRetryResult() {
        NavBackStackEntry currentBackStackEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            SavedStateHandle state = currentBackStackEntry.getSavedStateHandle();

            if (state != null) {
                SetupTeamVaultEntitiesToShareScreen screen = this;
                state.getLiveData("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY").observe(
                        getViewLifecycleOwner(),
                        (value) -> {
                            onRetryClicked(screen, value);
                        });

                state.remove("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY");
            }
        }
    }

    /**
     * Toolbar back click; the clicked view is not used.
     */
    private static final void onBackClicked(SetupTeamVaultEntitiesToShareScreen screen, View view) {
        screen.getViewModel().onBackButtonPressed();
    }

    /**
     * The delivered value is ignored: any value arriving under the retry key makes the view model
     * retry its last request.
     */
    private static final void onRetryClicked(SetupTeamVaultEntitiesToShareScreen screen, Object obj) {
        screen.getViewModel().retryLastRequest();
    }

    /**
     * Adds one header item to the lazy list, keyed by the section type's hashCode, so the header
     * keeps its identity while the same section type is shown. ExpandableSectionHeaderContent
     * draws it from the section type, index, selected count, both flags and the two callbacks.
     */
    private final void renderSectionHeader(LazyListScope lazyListScope, int sectionIndex, SetupTeamVaultShareEntitiesSectionType sectionType, int selectedCount, boolean selectionEnabled, boolean expandable, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function0 onToggleAll) {
        bridges.FoundationLazyBridges.item$default(lazyListScope, sectionType.hashCode(), null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1146725252, true, new ExpandableSectionHeaderContent(sectionType, sectionIndex, this, selectedCount, selectionEnabled, expandable, callback, onToggleAll)), 2, null);
    }

    /**
     * Emits a section's header followed by its rows. The header gets selectedIndices.size() as its
     * count and a toggle-all action bound to toggleAllItems for this section.
     */
    private final void renderSectionItems(LazyListScope lazyListScope, int sectionIndex, SetupTeamVaultShareEntitiesSectionType sectionType, Set selectedIndices, boolean selectionEnabled, boolean expandable, kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 onItemToggle) {
        // A section with no items emits nothing, not even its header.
        if (sectionType.getItems().isEmpty()) {
            return;
        }
        renderSectionHeader(lazyListScope, sectionIndex, sectionType, selectedIndices.size(), selectionEnabled, expandable, callback, () -> toggleAllItems(selectedIndices, onItemToggle, sectionType));
        renderSectionList(lazyListScope, sectionType, selectedIndices, selectionEnabled, expandable, onItemToggle);
    }

    // Invokes the callback for every selected index, or for every index of the section when nothing is selected.
    private static final Unit toggleAllItems(Set selectedIndices, kotlin.jvm.functions.Function1 onItemToggle, SetupTeamVaultShareEntitiesSectionType sectionType) {
        // Example: with three items and selected {1}, only index 1 goes to the callback. With
        // nothing selected, minus of 0 until 3 and the empty set yields 0, 1 and 2, so all three
        // are passed. What each call does to the selection is up to onItemToggle.
        if (!selectedIndices.isEmpty()) {
            for (Object index : selectedIndices) {
                onItemToggle.invoke(index);
            }
        } else {
            Iterator iterator = CollectionsKt.minus(kotlin.ranges.RangesKt.until(0, sectionType.getItems().size()), selectedIndices).iterator();
            while (iterator.hasNext()) {
                onItemToggle.invoke(iterator.next());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds one lazy item per model in the section. Keys come from itemKey through
     * SectionItemKeyProvider and content types from SectionItemTypeProvider. Each row is drawn by
     * ExpandableSectionItemsContent with the section's selection data and toggle callback.
     */
    private final void renderSectionList(LazyListScope lazyListScope, SetupTeamVaultShareEntitiesSectionType sectionType, Set selectedIndices, boolean selectionEnabled, boolean expandable, kotlin.jvm.functions.Function1 onItemToggle) {
        List items = sectionType.getItems();
        Function2 keyFactory = (index, item) -> itemKey((Integer) index, (SyncableModel) item);

        lazyListScope.items(items.size(), new SectionItemKeyProvider(keyFactory, items), new SectionItemTypeProvider(items), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2039820996, true, new ExpandableSectionItemsContent(items, this, sectionType, selectionEnabled, selectedIndices, expandable, onItemToggle)));
    }

    /**
     * The index is not used: the key is the model's hashCode boxed as an Integer, so a row keeps
     * its key when items before it are added or removed.
     */
    private static final Object itemKey(int index, SyncableModel item) {
        return item.hashCode();
    }

    /**
     * Builds the initial state map with one entry per section, index mapped to TRUE. Three
     * sections give {0=true, 1=true, 2=true}; no sections give an empty map. The list is presized
     * to the section count.
     */
    private static final androidx.compose.runtime.snapshots.SnapshotStateMap createSelectionStates(SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState) {

        int size = viewState.getSections().size();

        List arrayList = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            arrayList.add(TuplesKt.to(Integer.valueOf(i), Boolean.TRUE));
        }
        return SnapshotStateKt.toMutableStateMap(arrayList);
    }

    /**
     * System back press handler. The callback argument is not used; the press goes to the view
     * model's onBackButtonPressed, as the toolbar button's does.
     */
    private static final Unit handleBackPressed(SetupTeamVaultEntitiesToShareScreen screen, OnBackPressedCallback callback) {
        screen.getViewModel().onBackButtonPressed();
        return Unit.INSTANCE;
    }

    /**
     * Applies a WindowInsetsListener built for system bars and the IME to the root layout. It has
     * to run after binding is assigned, because getBinding throws before that.
     */
    private final void setupInsets() {

        WindowInsetsListener insetsListener = new WindowInsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
        ConstraintLayout root = getBinding().getRoot();

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    private final void setupResultListeners() {
        // The internal-error retry result is the only result listened for.
        observeRetryResult();
    }

    /**
     * Called from onCreateView once binding is set: the toolbar, then the Compose content, then
     * the retry listener, which needs the view lifecycle owner.
     */
    private final void setupViews() {
        bindToolbar();
        initComposeView();
        setupResultListeners();
    }

    /**
     * Factory input: the invited colleagues count, the shared-credentials flag and the caller
     * feature, each read from the navigation arguments. The first read parses them.
     */
    private static final ViewModelProvider.Factory viewModelDelegate$lambda$1(SetupTeamVaultEntitiesToShareScreen source) {
        return new SetupTeamVaultViewModelFactory(source.getNavArgs().getInvitedColleaguesCount(), source.getNavArgs().isSharedCredentials(), source.getNavArgs().getCallerFeature());
    }

    /**
     * Registers the back callback on the activity's dispatcher with this fragment as lifecycle
     * owner. It is created disabled and then enabled at once, so system back presses reach
     * handleBackPressed as soon as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        onBackPressedCallback = OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, false,
                (owner) -> handleBackPressed(this, owner));

        OnBackPressedCallback callback = this.onBackPressedCallback;

        callback.setEnabled(true);

    }

    /**
     * Inflates without attaching to container, since the fragment manager adds the returned root
     * itself. Insets and views are set up only after binding is assigned, because both go through
     * getBinding. The value returned by super.onCreateView is not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        binding = SetupTeamVaultEntitiesToShareScreenBinding.inflate(inflater, container, false);

        setupInsets();
        setupViews();

        return getBinding().getRoot();
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not held; getBinding throws until the
     * next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Removes the back callback registered in onAttach before the fragment detaches.
     */
    @Override
    public void onDetach() {
        OnBackPressedCallback callback = this.onBackPressedCallback;
        callback.remove();
        super.onDetach();
    }

    /**
     * Throws IllegalStateException with no message while binding is null, that is, before
     * onCreateView sets it or after onDestroyView clears it.
     */
    private final SetupTeamVaultEntitiesToShareScreenBinding getBinding() {
        SetupTeamVaultEntitiesToShareScreenBinding setupTeamVaultEntitiesToShareScreenBinding = this.binding;
        if (setupTeamVaultEntitiesToShareScreenBinding != null) {
            return setupTeamVaultEntitiesToShareScreenBinding;
        }
        throw new IllegalStateException();
    }

    /**
     * Has no members; the constructor taking a DefaultConstructorMarker only calls the private
     * one, and the companion field is created through it.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        ItemPadding = 8;
        SectionSpacing = 10;
    }
}
