/*
 * Draws small operating-system badges for connection rows in Jetpack Compose, built on one path: a
 * drawable resource is rasterized to a Bitmap, remembered, and drawn tinted through a color filter
 * by LayerListIcon or its smaller-padded twin. ThemedOsIconWithBorder and ThemedOsIconNoBorder
 * wrap that icon in nested centred boxes with a rounded background, and ThemedSftpOsIconNoBorder
 * stacks a vector SFTP icon under a white small OS icon. ThemedOsIcon picks colors from a
 * ConnectionStyle by session type before delegating. Each composable follows the Compose restart
 * protocol: compute a dirty bitmask, skip when nothing changed, then register a relay method that
 * re-invokes it with the force bit set.
 */
package app.hostinfo;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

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
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Holds only static members; being abstract, it cannot be instantiated, and every entry point
 * takes the caller's Composer explicitly.
 */
public abstract class OsIcons {
    /**
     * Resolves iconRes through the current Context, caches the resulting Bitmap in the
     * composition, and draws it tinted; draws nothing when the resource yields no drawable.
     */
    private static final void LayerListIcon(final int iconRes, final long tint, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(841393347);
        // Each parameter owns a field in the changed mask (6 for the first, 48 for the second);
        // when the caller left it uncertain (zero), the composer compares it and stores 4 for
        // different or 2 for same in dirty.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(iconRes) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        // Runs unless both arguments are known same and no force bit is set. Example: iconRes same
        // (2) and tint same (16) give dirty 18, and 18 & 19 is 18, so it may skip; a changed tint
        // gives 2 | 32 = 34, and 34 & 19 is 2, so it runs.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(841393347, dirty, -1, "com.server.auditor.ssh.client.hostinfo.LayerListIcon (OsIcons.kt:151)");
            }
            // Reading LocalContext makes this group depend on that composition local; the Context
            // is needed to resolve the resource id.
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            restartComposer.startReplaceGroup(5004770);
            // True only when the composer reported iconRes as different; an argument marked same
            // or static never forces a new bitmap.
            boolean iconChanged = (dirty & 14) == 4;
            Object cached = restartComposer.rememberedValue();
            // The rendered bitmap is remembered per icon resource
            if (iconChanged || cached == Composer.Companion.getEmpty()) {
                // getDrawable may return null for an unusable resource, in which case null itself
                // is remembered and nothing is drawn until iconRes changes.
                Drawable drawable = context.getDrawable(iconRes);
                // Rasterized once with all of toBitmap's sizing arguments left to their defaults;
                // the tint is not baked in, so tint changes never rebuild this bitmap.
                cached = drawable != null ? bridges.CoreGraphicsBridges.toBitmap$default(drawable, 0, 0, null, 7, null) : null;
                restartComposer.updateRememberedValue(cached);
            }
            Bitmap bitmap = (Bitmap) cached;
            restartComposer.endReplaceGroup();
            if (bitmap != null) {
                ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                // The tint is applied as a color filter at draw time, which is why only iconRes
                // gates the remembered bitmap above.
                ColorFilter colorFilter = bridges.UiGraphicsBridges.tint$default(ColorFilter.Companion, tint, 0, 2, null);
                ContentScale contentScale = ContentScale.Companion.getFillBounds();
                // Padding 4 is chained before size 20, so the padding sits outside the 20 box;
                // FillBounds stretches the bitmap to that box, and the null description leaves it
                // without accessibility text.
                bridges.FoundationBridges.Image(image, null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(androidx.compose.ui.Modifier.Companion, 4), 20), null, contentScale, 0.0f, colorFilter, 0, restartComposer, 25008, 168);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and the composer permits skipping, so the previously emitted image
            // stays as it was.
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means this group read observable state; the lambda lets the runtime
        // recompose just this icon with the same arguments.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> OsIcons.relayLayerListIcon(iconRes, tint, changed, nextComposer, force));
        }
    }

    /**
     * Same caching and drawing pipeline as LayerListIcon, differing only in the uneven padding
     * around the image.
     */
    private static final void LayerListIconSmall(final int iconRes, final long tint, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1918315338);
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(iconRes) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        // The 19/18 test works exactly as in LayerListIcon: two same arguments and no force bit
        // allow skipping.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1918315338, dirty, -1, "com.server.auditor.ssh.client.hostinfo.LayerListIconSmall (OsIcons.kt:170)");
            }
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            restartComposer.startReplaceGroup(5004770);
            // Uses the same replace-group key as LayerListIcon; the two live in separate restart
            // groups, so their remembered bitmaps do not collide.
            boolean iconChanged = (dirty & 14) == 4;
            Object cached = restartComposer.rememberedValue();
            // The rendered bitmap is remembered per icon resource
            if (iconChanged || cached == Composer.Companion.getEmpty()) {
                Drawable drawable = context.getDrawable(iconRes);
                cached = drawable != null ? bridges.CoreGraphicsBridges.toBitmap$default(drawable, 0, 0, null, 7, null) : null;
                restartComposer.updateRememberedValue(cached);
            }
            Bitmap bitmap = (Bitmap) cached;
            restartComposer.endReplaceGroup();
            if (bitmap != null) {
                ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                ColorFilter colorFilter = bridges.UiGraphicsBridges.tint$default(ColorFilter.Companion, tint, 0, 2, null);
                ContentScale contentScale = ContentScale.Companion.getFillBounds();
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                float paddingTop = 6;
                float horizontalPadding = 5;
                // Passes 5 for both horizontal sides, 6 for the top and 4 for the bottom around
                // the 20 box, so the icon sits off-centre vertically within its padded area.
                bridges.FoundationBridges.Image(image, null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(modifierCompanion, horizontalPadding, paddingTop, horizontalPadding, 4), 20), null, contentScale, 0.0f, colorFilter, 0, restartComposer, 24624, 168);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> OsIcons.relayLayerListIconSmall(iconRes, tint, changed, nextComposer, force));
        }
    }

    /**
     * Restart entry for LayerListIconSmall: ORs in the force bit (1) and lets updateChangedFlags
     * adjust the stored flags before calling back in.
     */
    private static final Unit relayLayerListIconSmall(int iconRes, long tint, int changed, Composer composer, int force) {
        LayerListIconSmall(iconRes, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for LayerListIcon, identical in shape: the force bit guarantees the body runs
     * rather than skipping on stale flags.
     */
    private static final Unit relayLayerListIcon(int iconRes, long tint, int changed, Composer composer, int force) {
        LayerListIcon(iconRes, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public pass-through to the private LayerListIcon; the caller's changed mask is forwarded
     * unchanged, so 0 means both arguments are compared.
     */
    public static final void drawLayerListIcon(int iconRes, long tint, Composer composer, int changed) {
        LayerListIcon(iconRes, tint, composer, changed);
    }

    /**
     * Chooses icon colors from connectionStyle by session type and always renders through
     * ThemedOsIconWithBorder; a null connectionStyle fails fast in the Intrinsics check before any
     * group is started.
     */
    public static final void ThemedOsIcon(final ConnectionStyle connectionStyle, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
        Composer restartComposer = composer.startRestartGroup(-439450500);
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(connectionStyle) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // With one parameter the test uses mask 3: a same result (2) with no force bit (1) lets
        // the composer skip.
        if ((dirty & 3) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-439450500, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIcon (OsIcons.kt:69)");
            }
            TypedSessionId sessionId = connectionStyle.getSessionId();
            // Terminal sessions take the style's own icon and background colors; border defaults
            // follows from the defaults mask 8 while the 0 placeholder is ignored.
            if (sessionId instanceof TypedSessionId.Terminal) {
                restartComposer.startReplaceGroup(-609369376);
                // Passes changed 0 so every argument is compared, and defaults 8 so the border is
                // derived from the chosen tint.
                ThemedOsIconWithBorder(connectionStyle.getOsIconStyle().getIconResId(), connectionStyle.getIconColor(), connectionStyle.getBackgroundColor(), 0, restartComposer, 0, 8);
                restartComposer.endReplaceGroup();
            } else if ((sessionId instanceof TypedSessionId.Sftp) || (sessionId instanceof TypedSessionId.PortForwarding)) {
                restartComposer.startReplaceGroup(-609072303);
                ThemedOsIconWithBorder(connectionStyle.getOsIconStyle().getIconResId(), connectionStyle.getOsIconStyle().getTint(), connectionStyle.getOsIconStyle().getBackground(), 0, restartComposer, 0, 8);
                restartComposer.endReplaceGroup();
            } else {
                // Any other TypedSessionId subtype closes its empty group and then throws
                // NoWhenBranchMatchedException, so new subtypes fail loudly at composition.
                restartComposer.startReplaceGroup(-1405132434);
                restartComposer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> OsIcons.relayThemedOsIcon(connectionStyle, changed, nextComposer, force));
        }
    }

    private static final Unit relayThemedOsIcon(ConnectionStyle connectionStyle, int changed, Composer composer, int force) {
        ThemedOsIcon(connectionStyle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a 20-sized box with a 1-wide border of radius 6, an inner rounded background filling
     * it, and the cached icon centred inside. Bits of defaults (1 icon, 2 tint, 4 background, 8
     * border) ask for default values instead of the arguments.
     */
    public static final void ThemedOsIconWithBorder(int iconRes, long tint, long backgroundColor, long borderColor, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-672092483);
        // A defaulted argument is marked static (6, 48 or 384 in dirty), so the composer never
        // compares the ignored argument value.
        int defaultIcon = defaults & 1;
        if (defaultIcon != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(iconRes) ? 4 : 2);
        }
        int defaultTint = defaults & 2;
        if (defaultTint != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        int defaultBackground = defaults & 4;
        if (defaultBackground != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(backgroundColor) ? 256 : 128;
        }
        // The border field is recorded as same (1024) when it is defaulted, because its real value
        // is computed below from the tint.
        if ((changed & 3072) == 0) {
            dirty |= (defaults & 8) == 0 && restartComposer.changed(borderColor) ? 2048 : 1024;
        }
        // Mask 1171 covers the four same bits plus the force bit; for example all four same gives
        // 2 + 16 + 128 + 1024 = 1170 and allows a skip, while a changed background turns 128 into
        // 256 and forces a run.
        if ((dirty & 1171) != 1170 || !restartComposer.getSkipping()) {
            // Default expressions run inside their own group so a restart can skip them while
            // keeping the composition slots aligned.
            restartComposer.startDefaults();
            // Defaults are resolved on a normal call (force bit 0) or when the runtime invalidates
            // them; on a restart the arguments already hold resolved values.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if (defaultIcon != 0) {
                    iconRes = R.drawable.ic_os_none;
                }
                if (defaultTint != 0) {
                    tint = bridges.UiGraphicsBridges.getBlack();
                }
                if (defaultBackground != 0) {
                    backgroundColor = bridges.UiGraphicsBridges.getLightGray();
                }
                // The border defaults to the tint at half opacity
                if ((defaults & 8) != 0) {
                    // Must follow the tint default: with defaults 2 | 8 the border becomes
                    // half-opacity black rather than a copy of the ignored tint argument.
                    borderColor = bridges.UiGraphicsBridges.copy$default(tint, 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
                    // Clears the border's bits (7168) in dirty, since its value now comes from a
                    // default expression and its change state is unknown.
                    dirty &= -7169;
                }
            } else {
                // Restart path: the defaults group is skipped, but the border bits are still
                // cleared so dirty matches a normal run.
                restartComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-672092483, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIcon (OsIcons.kt:44)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Size is applied before the border, so the 1-wide stroke is drawn inside the 20 box
            // rather than enlarging it.
            androidx.compose.ui.Modifier sizeModifier = bridges.FoundationLayoutBridges.size(modifierCompanion, 20);
            float borderWidth = 1;
            float cornerRadius = 6;
            androidx.compose.ui.Modifier borderModifier = bridges.FoundationBridges.border(sizeModifier, borderWidth, borderColor, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius));
            Alignment.Companion alignments = Alignment.Companion;
            // The outer box centres its single child; the false argument means the child's minimum
            // constraints are not propagated.
            androidx.compose.ui.layout.MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
            int outerHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap outerLocals = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier outerModifier = ComposedModifierKt.materializeModifier(restartComposer, borderModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 outerFactory = node.getConstructor();
            // Emitting a layout node requires a UI applier; invalidApplier fails immediately
            // otherwise.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new node is created from the factory; on recomposition the
            // existing node is reused and only updated below.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(outerFactory);
            } else {
                restartComposer.useNode();
            }
            Composer outerUpdater = restartComposer;
            bridges.RuntimeBridges.set(outerUpdater, outerPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(outerUpdater, outerLocals, node.getSetResolvedCompositionLocals());
            Function2 outerSetHash = node.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered one, avoiding redundant node updates.
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerHash)) {
                outerUpdater.updateRememberedValue(outerHash);
                outerUpdater.apply(outerHash, outerSetHash);
            }
            bridges.RuntimeBridges.set(outerUpdater, outerModifier, node.getSetModifier());
            BoxScopeInstance outerScope = BoxScopeInstance.INSTANCE;
            // The inner box fills the outer one and paints the background with the same radius 6,
            // so background and border corners line up.
            androidx.compose.ui.Modifier backgroundModifier = bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null), backgroundColor, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius));
            androidx.compose.ui.layout.MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getCenter(), false);
            int innerHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap innerLocals = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier innerModifier = ComposedModifierKt.materializeModifier(restartComposer, backgroundModifier);
            kotlin.jvm.functions.Function0 innerFactory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(innerFactory);
            } else {
                restartComposer.useNode();
            }
            Composer innerUpdater = restartComposer;
            bridges.RuntimeBridges.set(innerUpdater, innerPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(innerUpdater, innerLocals, node.getSetResolvedCompositionLocals());
            Function2 innerSetHash = node.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), innerHash)) {
                innerUpdater.updateRememberedValue(innerHash);
                innerUpdater.apply(innerHash, innerSetHash);
            }
            bridges.RuntimeBridges.set(innerUpdater, innerModifier, node.getSetModifier());
            // Mask 126 passes through only the iconRes and tint fields, which sit at the same
            // positions in LayerListIcon's own mask, so its skip logic reuses this call's
            // comparisons.
            OsIcons.LayerListIcon(iconRes, tint, restartComposer, dirty & 126);
            // The first endNode closes the inner background box and the second the outer bordered
            // box; the nesting order must match the two startReusableNode calls.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Captures the resolved values, so a restart sees defaults already applied and skips the
        // defaults group instead of recomputing them.
        final int restartIconRes = iconRes;
        final long restartTint = tint;
        final long restartBackground = backgroundColor;
        final long restartBorder = borderColor;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> OsIcons.relayThemedOsIconWithBorder(restartIconRes, restartTint, restartBackground, restartBorder, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Restart entry that keeps the original defaults mask and adds the force bit, pairing with the
     * skipped-defaults branch above.
     */
    private static final Unit relayThemedOsIconWithBorder(int iconRes, long tint, long backgroundColor, long borderColor, int changed, int defaults, Composer composer, int force) {
        ThemedOsIconWithBorder(iconRes, tint, backgroundColor, borderColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same icon-in-rounded-background layout without a border, hosted in a transparent Material3
     * Surface of size 20; defaults bits 1, 2 and 4 select the no-OS icon, black and light gray.
     */
    public static final void ThemedOsIconNoBorder(int iconRes, long tint, long backgroundColor, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1015565869);
        int defaultIcon = defaults & 1;
        if (defaultIcon != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(iconRes) ? 4 : 2);
        }
        int defaultTint = defaults & 2;
        if (defaultTint != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        int defaultBackground = defaults & 4;
        if (defaultBackground != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(backgroundColor) ? 256 : 128;
        }
        // Mask 147 is the three same bits (2, 16, 128) plus the force bit; only a run with all
        // three same and no force may skip.
        if ((dirty & 147) != 146 || !restartComposer.getSkipping()) {
            // Unlike the bordered variant there is no defaults group: defaults are reapplied on
            // every run, which gives the same result since they are constants.
            if (defaultIcon != 0) {
                iconRes = R.drawable.ic_os_none;
            }
            if (defaultTint != 0) {
                tint = bridges.UiGraphicsBridges.getBlack();
            }
            // The resolved background goes to a separate local so the content lambda captures a
            // final value.
            long background = defaultBackground != 0 ? bridges.UiGraphicsBridges.getLightGray() : backgroundColor;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1015565869, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIconNoBorder (OsIcons.kt:93)");
            }
            androidx.compose.ui.Modifier sizeModifier = bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 20);
            // A transparent Surface color leaves only the inner box's background visible, clipped
            // to the radius-6 shape.
            long surfaceColor = bridges.UiGraphicsBridges.getTransparent();
            RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(6);
            final long iconTint = tint;
            final long boxBackground = background;
            final int icon = iconRes;
            // Content lambda: builds a filling, centred box with the rounded background and draws
            // the cached icon inside it, using only captured final copies of icon, tint and
            // background.
            Function2 surfaceContent = new Function2() {
                public final void content(Composer contentComposer, int contentChanged) {
                    // The content lambda's own mask has no parameters of interest, so only the
                    // same bit (2) without force lets it skip.
                    if ((contentChanged & 3) != 2 || !contentComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-384356520, contentChanged, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIconNoBorder.<anonymous> (OsIcons.kt:100)");
                        }
                        androidx.compose.ui.Modifier backgroundModifier = bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), boxBackground, bridges.FoundationShapeBridges.RoundedCornerShape(6));
                        Alignment alignment = Alignment.Companion.getCenter();
                        int boxIcon = icon;
                        long boxTint = iconTint;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int compositeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                        CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(contentComposer, backgroundModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 factory = node.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(factory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer updater = contentComposer;
                        bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
                        bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
                        Function2 setHash = node.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeHash)) {
                            updater.updateRememberedValue(compositeHash);
                            updater.apply(compositeHash, setHash);
                        }
                        bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Passes changed 0, so LayerListIcon compares both captured values itself
                        // on each run.
                        OsIcons.drawLayerListIcon(boxIcon, boxTint, contentComposer, 0);
                        contentComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        contentComposer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            };
            // Writes the resolved values back so the restart lambda below captures them instead of
            // the raw arguments.
            backgroundColor = boxBackground;
            tint = iconTint;
            // The content lambda is remembered under key -384356520 with tracking on, so changes
            // to its captured values invalidate the content rather than the Surface call.
            bridges.Material3Bridges.Surface(sizeModifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-384356520, true, surfaceContent, restartComposer, 54), restartComposer, 12583302, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // On the skip path these still hold the caller's arguments, so a restart receives the same
        // values it was first given.
        final int restartIconRes = iconRes;
        final long restartTint = tint;
        final long restartBackground = backgroundColor;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> OsIcons.relayThemedOsIconNoBorder(restartIconRes, restartTint, restartBackground, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Restart entry for the borderless icon; because defaults stays set, the same default
     * constants are reapplied on every restart.
     */
    private static final Unit relayThemedOsIconNoBorder(int iconRes, long tint, long backgroundColor, int changed, int defaults, Composer composer, int force) {
        ThemedOsIconNoBorder(iconRes, tint, backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a 20-sized filled SFTP vector in tint with the small OS icon overlaid in white inside
     * a transparent Surface; defaults bits select the Ubuntu drawable and black tint.
     */
    public static final void ThemedSftpOsIconNoBorder(int iconRes, long tint, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-445587797);
        int defaultIcon = defaults & 1;
        if (defaultIcon != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(iconRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultTint = defaults & 2;
        if (defaultTint != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        // Two parameters again, so the 19/18 test from LayerListIcon decides whether the body may
        // skip.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (defaultIcon != 0) {
                // The default icon here differs from ThemedOsIconNoBorder's, which falls back to
                // the no-OS drawable.
                iconRes = R.drawable.ic_ubuntu;
            }
            if (defaultTint != 0) {
                tint = bridges.UiGraphicsBridges.getBlack();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-445587797, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedSftpOsIconNoBorder (OsIcons.kt:115)");
            }
            androidx.compose.ui.Modifier sizeModifier = bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 20);
            long surfaceColor = bridges.UiGraphicsBridges.getTransparent();
            final long iconTint = tint;
            final int osIcon = iconRes;
            // Shape is passed as null and left to the Surface default: mask 122 differs from the
            // 120 used above by exactly the second argument's bit.
            bridges.Material3Bridges.Surface(sizeModifier, null, surfaceColor, 0L, 0.0F, 0.0F, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(493615472, true, new Function2() {
                public final void content(Composer contentComposer, int contentChanged) {
                    if ((contentChanged & 3) != 2 || !contentComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(493615472, contentChanged, -1, "com.server.auditor.ssh.client.hostinfo.ThemedSftpOsIconNoBorder.<anonymous> (OsIcons.kt:121)");
                        }
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        // The box fills the Surface with no background of its own, so only the two
                        // icons are painted on the transparent surface.
                        androidx.compose.ui.Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
                        Alignment alignment = Alignment.Companion.getCenter();
                        long boxTint = iconTint;
                        int boxIcon = osIcon;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int compositeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                        CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(contentComposer, fillModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 factory = node.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(factory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer updater = contentComposer;
                        bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
                        bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
                        Function2 setHash = node.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeHash)) {
                            updater.updateRememberedValue(compositeHash);
                            updater.apply(compositeHash, setHash);
                        }
                        bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // Box children are stacked in emission order, so this tinted vector is
                        // drawn first and the OS icon below lands on top of it.
                        bridges.Material3Bridges.Icon(SftpIconVector.get(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, bridges.FoundationLayoutBridges.size(modifierCompanion, 20), boxTint, contentComposer, 432, 0);
                        // Mask 48 declares the white tint static, so only the captured icon id is
                        // compared on recomposition.
                        OsIcons.drawLayerListIconSmall(boxIcon, bridges.UiGraphicsBridges.getWhite(), contentComposer, 48);
                        // Closes the single box node opened above; the Surface then closes its own
                        // content.
                        contentComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        contentComposer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 12583302, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        final int restartIconRes = iconRes;
        final long restartTint = tint;
        // The restart lambda reuses the resolved icon and tint together with the original defaults
        // mask.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> OsIcons.relayThemedSftpOsIconNoBorder(restartIconRes, restartTint, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Restart entry for the SFTP badge, adding the force bit before calling back into
     * ThemedSftpOsIconNoBorder.
     */
    private static final Unit relayThemedSftpOsIconNoBorder(int iconRes, long tint, int changed, int defaults, Composer composer, int force) {
        ThemedSftpOsIconNoBorder(iconRes, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public pass-through to the private LayerListIconSmall, forwarding the caller's mask; the
     * SFTP badge passes 48 to mark its white tint static.
     */
    public static final void drawLayerListIconSmall(int iconRes, long tint, Composer composer, int changed) {
        LayerListIconSmall(iconRes, tint, composer, changed);
    }
}
