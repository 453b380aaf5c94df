/*
 * Shows a 40dp avatar: an image loaded asynchronously from uri with Coil, with the initials str
 * drawn over it until that load succeeds. A remembered Boolean state starts false, is set true by
 * the image's success callback and false by its error callback, and each recomposition reads it to
 * decide whether the Text is emitted. Both children sit in a centered Box whose layout node is
 * built inline. The i11 and i12 flags follow the same changed/omitted bit scheme as the other
 * composables here.
 */
package app.ui.components;

import android.net.Uri;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.graphics.Color;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import coil.request.ImageRequest;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.draw.ClipKt;

import kotlin.Unit;

public abstract class UserAvatarKt {
  public static final void UserAvatar(final Uri uri, final int i10, final String str, Modifier modifier, Composer composer, final int i11, final int i12) {
    int i13;
    Modifier modifier2;
    Intrinsics.checkNotNullParameter(str, "avatarInitials");
    Composer composerH = composer.startRestartGroup(-233941518);
    int i15 = i12 & 1;
    if (i15 != 0) {
      i13 = i11 | 6;
    } else if ((i11 & 6) == 0) {
      i13 = i11 | (composerH.changedInstance(uri) ? 4 : 2);
    } else {
      i13 = i11;
    }
    int i16 = i12 & 2;
    if (i16 != 0) {
      i13 |= 48;
    } else if ((i11 & 48) == 0) {
      i13 |= composerH.changed(i10) ? 32 : 16;
    }
    if ((i12 & 4) != 0) {
      i13 |= 384;
    } else if ((i11 & 384) == 0) {
      i13 |= composerH.changed(str) ? 256 : 128;
    }
    // An omitted modifier is marked 1024 here, and its slot bits are cleared below once the
    // default is built.
    int i17 = i12 & 8;
    if ((i11 & 3072) == 0) {
      if (i17 == 0) {
        modifier2 = modifier;
        i13 |= composerH.changed(modifier2) ? 2048 : 1024;
      } else {
        modifier2 = modifier;
        i13 |= 1024;
      }
    } else {
      modifier2 = modifier;
    }
    // 1171 checks bit 0 and the low bit of each of the four slots (2, 16, 128, 1024). The body is
    // skipped only when all four are unchanged and skipping is allowed.
    if ((i13 & 1171) == 1170 && composerH.getSkipping()) {
      composerH.skipToGroupEnd();
    } else {
      composerH.startDefaults();
      // With bit 0 set and valid defaults, the passed modifier already holds the earlier default,
      // so the defaults group is skipped. -7169 is ~7168 and clears bits 10 to 12, the modifier
      // slot.
      if ((i11 & 1) != 0 && !composerH.getDefaultsInvalid()) {
        composerH.skipToGroupEnd();
        if (i17 != 0) {
          i13 &= -7169;
        }
      } else if (i17 != 0) {
        // Only the default clips the avatar to corner radius 10; a modifier supplied by the caller
        // is used as given, apart from the 40dp size added to it.
        modifier2 = ClipKt.clip(Modifier.Companion, bridges.FoundationShapeBridges.RoundedCornerShape(10));
        i13 &= -7169;
      }
      composerH.endDefaults();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-233941518, i13, -1, "com.server.auditor.ssh.client.ui.components.UserAvatar (UserAvatar.kt:41)");
      }
      // The state is created only when the remembered slot is empty, on first composition, so
      // later passes keep the same object and its value.
      composerH.startReplaceGroup(1849434622);
      Object objE = composerH.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      if (objE == companion.getEmpty()) {
        objE = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
        composerH.updateRememberedValue(objE);
      }
      MutableState mutableState = (MutableState) objE;
      composerH.endReplaceGroup();
      MeasurePolicy measurePolicyH = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
      // The composite key hash, current locals, materialized modifier and center-aligned Box
      // measure policy are gathered first, then written into the node once it is created or
      // reused.
      int iA = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerH, 0));
      CompositionLocalMap compositionLocalMapS = composerH.getCurrentCompositionLocalMap();
      Modifier modifierC = ComposedModifierKt.materializeModifier(composerH, bridges.FoundationLayoutBridges.size(modifier2, 40));
      ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
      Function0 callbackA = companion2.getConstructor();
      if (composerH.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composerH.startReusableNode();
      // A new layout node is created only while inserting; later passes reuse the existing one.
      if (composerH.getInserting()) {
        composerH.createNode(callbackA);
      } else {
        composerH.useNode();
      }
      Composer composerA = composerH;
      bridges.RuntimeBridges.set(composerA, measurePolicyH, companion2.getSetMeasurePolicy());
      bridges.RuntimeBridges.set(composerA, compositionLocalMapS, companion2.getSetResolvedCompositionLocals());
      Function2 function2B = companion2.getSetCompositeKeyHash();
      // The key hash is applied only on insert or when it differs from the remembered value, which
      // avoids a node update on every pass.
      if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
        composerA.updateRememberedValue(Integer.valueOf(iA));
        composerA.apply(Integer.valueOf(iA), function2B);
      }
      bridges.RuntimeBridges.set(composerA, modifierC, companion2.getSetModifier());
      BoxScope boxScopeInstance = BoxScopeInstance.INSTANCE;
      // The same drawable i10 serves as the placeholder while loading and as the error image. The
      // request is built with the Android Context read from LocalContext.
      ImageRequest imageRequestA = new ImageRequest.Builder(composerH.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(uri).error(i10).placeholder(i10).build();
      ContentScale crop = ContentScale.Companion.getCrop();
      // matchParentSize makes the image fill the 40dp Box without taking part in its measurement,
      // and crop scaling fills it edge to edge.
      Modifier modifierD = boxScopeInstance.matchParentSize(Modifier.Companion);
      composerH.startReplaceGroup(5004770);
      // Both callbacks are remembered once and capture the same remembered state object, so later
      // passes keep writing to the state this pass reads.
      Object objE2 = composerH.rememberedValue();
      if (objE2 == companion.getEmpty()) {
        objE2 = new Function1() {
          @Override
          public final Object invoke(Object obj) {
            return UserAvatarKt.UserAvatar$lambda$6$lambda$1$lambda$0(mutableState, (AsyncImagePainter.State.Success) obj);
          }
        };
        composerH.updateRememberedValue(objE2);
      }
      Function1 function1 = (Function1) objE2;
      composerH.endReplaceGroup();
      composerH.startReplaceGroup(5004770);
      Object objE3 = composerH.rememberedValue();
      if (objE3 == companion.getEmpty()) {
        objE3 = new Function1() {
          @Override
          public final Object invoke(Object obj) {
            return UserAvatarKt.UserAvatar$lambda$6$lambda$3$lambda$2(mutableState, (AsyncImagePainter.State.Error) obj);
          }
        };
        composerH.updateRememberedValue(objE3);
      }
      Function1 function12 = (Function1) objE3;
      composerH.endReplaceGroup();
      bridges.CoilComposeBridges.AsyncImage(imageRequestA, null, modifierD, null, null, null, null, function1, function12, null, crop, 0.0f, null, 0, false, null, composerH, 113246256, 6, 64120);
      composerH.startReplaceGroup(-1233181616);
      // Initials are shown until the avatar image has loaded
      if (!isLoaded(mutableState)) {
        // The Box draws later children on top, so the initials cover the placeholder while loading
        // and again after an error resets the flag. (i13 >> 6) & 14 moves the str bits 128, 256 or
        // 384 down to 2, 4 or 6, Text's first slot.
        bridges.Material3Bridges.Text(str, null, bridges.UiGraphicsBridges.getWhite(), null, TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, bridges.UiTextBridges.TextStyle$default(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252927, null), composerH, ((i13 >> 6) & 14) | 1597824, 0, 130986);
      }
      composerH.endReplaceGroup();
      composerH.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope scopeUpdateScopeK = composerH.endRestartGroup();
    if (scopeUpdateScopeK != null) {
      final Modifier modifier3 = modifier2;
      scopeUpdateScopeK.updateScope(
          new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
              // A restart reuses the resolved modifier and passes i11 with bit 0 set, so the
              // default is not rebuilt.
              return UserAvatarKt.UserAvatar$lambda$7(uri, i10, str, modifier3, i11, i12, (Composer) obj, ((Integer) obj2).intValue());
            }
          });
    }
  }

  private static final boolean isLoaded(MutableState<Boolean> mutableState) {
    return mutableState.getValue().booleanValue();
  }

  private static final Unit UserAvatar$lambda$6$lambda$1$lambda$0(MutableState mutableState, AsyncImagePainter.State.Success it) {
    Intrinsics.checkNotNullParameter(it, "it");
    setLoaded(mutableState, true);
    return Unit.INSTANCE;
  }

  /**
   * An error sets the flag back to false, so a failed load brings the initials back.
   */
  private static final Unit UserAvatar$lambda$6$lambda$3$lambda$2(MutableState mutableState, AsyncImagePainter.State.Error it) {
    Intrinsics.checkNotNullParameter(it, "it");
    setLoaded(mutableState, false);
    return Unit.INSTANCE;
  }

  private static final void setLoaded(MutableState<Boolean> mutableState, boolean z10) {
    mutableState.setValue(Boolean.valueOf(z10));
  }

  private static final Unit UserAvatar$lambda$7(Uri uri, int i10, String str, Modifier modifier, int i11, int i12, Composer composer, int i13) {
    UserAvatar(uri, i10, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1), i12);
    return Unit.INSTANCE;
  }
}
