package androidx.compose.animation;

import r.i2_2;

/**
 * Declares no members of its own beyond the inherited interface.
 */
public interface d_2 extends i2_2.b_2 {
}
