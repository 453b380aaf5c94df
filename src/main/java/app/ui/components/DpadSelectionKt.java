/*
 * Works out where a text selection moves when a D-pad arrow is pressed, and filters raw key events
 * so that only hardware D-pad arrows reach a caller's handler. computeDpadSelection resolves the
 * selection anchor, asks computeSelectionRange for the new (start, end) pair, and packs both with
 * an anchor into a DPadSelectionResult. withDpadKeyHandler installs a preview key listener that
 * forwards qualifying arrow key-downs to its callback. reportDpadWorkaroundUsage sends a
 * breadcrumb and a logged exception only on its first call, guarded by the shared usageReported
 * flag.
 */
package app.ui.components;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyInputModifierKt;

import bridges.UiInputKeyBridges;

import com.server.auditor.ssh.client.ui.components.DPadSelectionResult;
import com.server.auditor.ssh.client.ui.components.DpadWorkaroundUsageException;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import io.sentry.Sentry;

import logging.Logger;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.input.key.Key_androidKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.ranges.RangesKt;

public abstract class DpadSelectionKt {
  // The workaround usage is reported only once per process
  private static boolean usageReported;

  // Returns the new (start, end) selection for a D-pad key code; with z10 set the anchor end stays fixed
  private static final Pair<Integer, Integer> computeSelectionRange(int i10, boolean z10, int i11, int i12, int i13, Integer num) {
    // Equal i11 and i12 mean a collapsed cursor. Otherwise the anchor iMin is num when given, else
    // the smaller end, so (7, 3) with no num anchors at 3.
    boolean z11 = i11 == i12;
    int iMin = !z11 ? num != null ? num.intValue() : i11 > i12 ? i12 : i11 : i11;
    // Up goes to offset 0 and down goes to i13, and an extending move keeps the anchor as the
    // other end: (3, 7) anchored at 3 with down and i13 = 20 gives (3, 20).
    if (i10 == KeyEvent.KEYCODE_DPAD_UP) {
      if (z10) {
        return new Pair<>(0, z11 ? iMin : iMin);
      }
      return new Pair<>(0, 0);
    }
    if (i10 == KeyEvent.KEYCODE_DPAD_DOWN) {
      if (z10) {
        return new Pair<>(Integer.valueOf(z11 ? iMin : iMin), Integer.valueOf(i13));
      }
      return new Pair<>(Integer.valueOf(i13), Integer.valueOf(i13));
    }
    if (i10 == KeyEvent.KEYCODE_DPAD_LEFT) {
      if (!z10) {
        // Without extension a selection collapses to one step before its smaller end, clamped at
        // 0: (5, 8) becomes (4, 4), and (0, 0) stays (0, 0).
        int iMin2 = RangesKt.coerceAtLeast(Math.min(i11, i12) - 1, 0);
        return new Pair<>(Integer.valueOf(iMin2), Integer.valueOf(iMin2));
      }
      if (z11) {
        int iE = RangesKt.coerceAtLeast(i11 - 1, 0);
        return new Pair<>(Integer.valueOf(iE), Integer.valueOf(iMin));
      }
      // When the anchor is the start, the end shrinks by one; otherwise the start moves left. So
      // (3, 7) anchored at 3 gives (3, 6), and anchored at 7 gives (2, 7).
      int iE2 = iMin == i11 ? RangesKt.coerceAtLeast(i12 - 1, 0) : RangesKt.coerceAtLeast(i11 - 1, 0);
      return iMin == i11 ? new Pair<>(Integer.valueOf(iMin), Integer.valueOf(iE2)) : new Pair<>(Integer.valueOf(iE2), Integer.valueOf(iMin));
    }
    // Key codes other than up, down, left and 22 return the selection unchanged. Code 22 continues
    // into the branch below, which mirrors left but moves forward with i13 as the upper clamp.
    if (i10 != 22) {
      return new Pair<>(Integer.valueOf(i11), Integer.valueOf(i12));
    }
    if (!z10) {
      // (5, 8) with i13 = 10 collapses to (9, 9), and a cursor already at i13 stays there.
      int iI = RangesKt.coerceAtMost(Math.max(i11, i12) + 1, i13);
      return new Pair<>(Integer.valueOf(iI), Integer.valueOf(iI));
    }
    // (3, 7) anchored at 3 grows to (3, 8); anchored at 7, the start moves to 4, giving (4, 7).
    int iI2 = iMin == i11 ? RangesKt.coerceAtMost(i12 + 1, i13) : RangesKt.coerceAtMost(i11 + 1, i13);
    return iMin == i11 ? new Pair<>(Integer.valueOf(iMin), Integer.valueOf(iI2)) : new Pair<>(Integer.valueOf(iI2), Integer.valueOf(iMin));
  }

  public static final DPadSelectionResult computeDpadSelection(final int i10, boolean z10, final int i11, final int i12, final int i13, Integer num) {
    int iIntValue;
    // The anchor is resolved exactly as computeSelectionRange resolves it, so passing it in as num
    // keeps both methods agreeing on which end is fixed.
    if (i11 != i12) {
      if (num != null) {
        iIntValue = num.intValue();
      } else if (i11 > i12) {
        iIntValue = i12;
      } else {
        iIntValue = i11;
      }
    } else {
      iIntValue = i11;
    }
    // A plain move collapses the range, so its new first position also becomes the anchor for the
    // next press; an extending move carries the old anchor forward.
    if (!z10) {
      Pair<Integer, Integer> pairComputeSelectionRange = computeSelectionRange(i10, false, i11, i12, i13, Integer.valueOf(iIntValue));
      return new DPadSelectionResult(pairComputeSelectionRange.getFirst().intValue(), pairComputeSelectionRange.getSecond().intValue(), pairComputeSelectionRange.getFirst().intValue());
    }
    Pair<Integer, Integer> pairComputeSelectionRange2 = computeSelectionRange(i10, true, i11, i12, i13, Integer.valueOf(iIntValue));
    return new DPadSelectionResult(pairComputeSelectionRange2.getFirst().intValue(), pairComputeSelectionRange2.getSecond().intValue(), iIntValue);
  }

  public static final Modifier withDpadKeyHandler(Modifier modifier, final Function1<? super androidx.compose.ui.input.key.KeyEvent, Boolean> function1) {
    Intrinsics.checkNotNullParameter(modifier, "<this>");
    Intrinsics.checkNotNullParameter(function1, "onDpadKeyEvent");
    // onPreviewKeyEvent sees events before the focused element, so returning false lets every
    // filtered-out event continue to normal handling.
    return KeyInputModifierKt.onPreviewKeyEvent(modifier, new Function1() {
      public final Boolean handleKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        // Only key down is handled, so each press moves the selection once.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
          return Boolean.FALSE;
        }
        InputDevice device = keyEvent.getDevice();
        boolean z10 = false;
        // Only key-down events from a physical D-pad that is not a keyboard source
        if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual() && UiInputKeyBridges.equals_impl0(UiInputKeyBridges.getType(keyEvent), UiInputKeyBridges.getKeyDown()) && keyEvent.getSource() != InputDevice.SOURCE_KEYBOARD) {
          int iB = UiInputKeyBridges.getNativeKeyCode(UiInputKeyBridges.getKey(keyEvent));
          // Arrow key codes: up, down, left, right
          if (iB == KeyEvent.KEYCODE_DPAD_UP || iB == KeyEvent.KEYCODE_DPAD_DOWN || iB == KeyEvent.KEYCODE_DPAD_LEFT || iB == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // The callback's answer is returned as is, so true consumes the arrow press here.
            z10 = function1.invoke((androidx.compose.ui.input.key.KeyEvent) UiInputKeyBridges.box(keyEvent)).booleanValue();
          }
        }
        return Boolean.valueOf(z10);
      }

      @Override
      public Object invoke(Object obj) {
        return handleKeyEvent(UiInputKeyBridges.unbox((androidx.compose.ui.input.key.KeyEvent) obj));
      }
    });
  }

  public static final void reportDpadWorkaroundUsage(InputDevice inputDevice) {
    Intrinsics.checkNotNullParameter(inputDevice, "device");
    // The flag is set before reporting, so every later call returns at once.
    if (!usageReported) {
      usageReported = true;
      Sentry.addBreadcrumb(MapsKt.mapOf(TuplesKt.to("deviceName", inputDevice.getName()), TuplesKt.to("deviceSources", String.valueOf(inputDevice.getSources()))).toString(), "dPadWorkaroundUsage");
      Logger.INSTANCE.logException(new DpadWorkaroundUsageException());
    }
  }
}
