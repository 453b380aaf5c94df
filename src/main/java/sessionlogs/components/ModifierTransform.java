/*
 * Single-method contract that takes a Compose Modifier and returns an extended one.
 */
package sessionlogs.components;

import androidx.compose.ui.Modifier;

public interface ModifierTransform {
    Modifier transform(Modifier modifier);
}
