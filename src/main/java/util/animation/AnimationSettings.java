/*
 * Reads the system animator duration scale from global settings and falls back to 1 when the
 * setting is absent.
 */
package util.animation;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimationSettings {
    public float getAnimatorDurationScale(ContentResolver resolver) {
        return Settings.Global.getFloat(resolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }
}
