package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.biometric.BiometricManager;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.pincode.PinScreenActivity;
import com.server.auditor.ssh.client.pincode.PinScreenViewModel;

import app.biometric2.PatternLockController;
import app.lock2.BiometricPermissions;
import app.lock2.BiometricUnlockPreference;
import app.lock2.LockHashes;
import app.lock2.PinCodeStorage;
import app.lock2.PinCodeStore;
import app.lock2.SixDigitPinStore;

import kotlin.text.Charsets;

import numbers.NumberParser;

import storage.KeyValueStorage;

/**
 * Controls the security rows of the settings screen: the app lock's PIN code and pattern (set on
 * the PIN screen, turned off here), unlocking with biometrics, the lock timeout, and screen security (the app's
 * windows are kept out of screenshots and the recent-apps preview). The screens it opens for a
 * result come back through handleActivityResult, and the rows then read their settings again.
 */
public class SecurityCategoryController extends BasePreferenceController implements Preference.OnPreferenceChangeListener {

    /** Starts a security screen whose result the settings screen receives. */
    public interface ActivityStarter {
        void start(Intent intent, int requestCode);
    }

    /** Request codes of the PIN screen opened to set a PIN or a pattern (passed on by SettingsFragment). */
    public static final int REQUEST_SET_PIN = 1001;
    public static final int REQUEST_SET_PATTERN = 1004;

    private static final String BIOMETRIC_KEY = "7573655F746F7563685F6964";
    /** The lock timeout in minutes, as text (AppLockManager). */
    private static final String LOCK_TIMEOUT_KEY = "70696E5F636F64655F74696D65";

    private ActivityStarter activityStarter;
    private SwitchPreferenceCompat screenSecurityPreference;
    private SwitchPreferenceCompat pinCodePreference;
    private SwitchPreferenceCompat patternLockPreference;
    private SwitchPreferenceCompat biometricUnlockPreference;
    private ListPreference lockTimeoutPreference;

    public SecurityCategoryController(Context context, PreferenceCategory category) {
        super(context, category);
    }

    public void setActivityStarter(ActivityStarter activityStarter) {
        this.activityStarter = activityStarter;
    }

    public void handleActivityResult(int requestCode, int resultCode) {
        setupPreferences();
    }

    @Override
    protected void setupPreferences() {
        screenSecurityPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_screen_security);
        screenSecurityPreference.setChecked(TermiusStorage.getInstance().isScreenSecurityEnabled());
        screenSecurityPreference.setOnPreferenceChangeListener(this);

        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        PatternLockController pattern = new PatternLockController(storage);
        pattern.initPattern();
        boolean isPatternSet = pattern.isLockEnabled() && pattern.isPinSet();
        boolean isPinSet = !isPatternSet && (isPinSet(new PinCodeStorage(storage)) || isPinSet(new SixDigitPinStore(storage)));

        pinCodePreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_pin_code);
        pinCodePreference.setChecked(isPinSet);
        pinCodePreference.setOnPreferenceChangeListener(this);
        patternLockPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_pattern_lock);
        patternLockPreference.setChecked(isPatternSet);
        patternLockPreference.setOnPreferenceChangeListener(this);

        // Offered where the device can take a biometric and a PIN or pattern is set to fall back on.
        BiometricManager biometricManager = BiometricManager.from(context);
        boolean isBiometricPossible = new BiometricPermissions(Build.VERSION.SDK_INT).hasAnyBiometricPermission()
                && biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
        biometricUnlockPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_biometric_unlock);
        biometricUnlockPreference.setVisible(isBiometricPossible);
        biometricUnlockPreference.setEnabled(isPinSet || isPatternSet);
        biometricUnlockPreference.setChecked(new BiometricUnlockPreference(storage).isBiometricUnlockEnabled());
        biometricUnlockPreference.setOnPreferenceChangeListener(this);

        // How long the app stays unlocked in the background before the lock asks again.
        lockTimeoutPreference = (ListPreference) findPreference(R.string.settings_key_lock_timeout);
        lockTimeoutPreference.setValue(String.valueOf(NumberParser.parseLongOrDefault(
                new String(storage.getBytes(LOCK_TIMEOUT_KEY, "0".getBytes(Charsets.UTF_8)), Charsets.UTF_8), 0L)));
        lockTimeoutPreference.setSummary(lockTimeoutPreference.getEntry());
        lockTimeoutPreference.setEnabled(isPinSet || isPatternSet);
        lockTimeoutPreference.setOnPreferenceChangeListener(this);
    }

    /** A PIN is stored: neither nothing nor the "disabled" marker. */
    private static boolean isPinSet(PinCodeStore store) {
        store.loadPin();
        return store.isLockSettingEnabled() && !store.isPatternEnabled();
    }

    /** Opens the PIN screen to set a new PIN or pattern; the row follows its result. */
    private void openPinScreen(String action, int requestCode) {
        Intent intent = new Intent(context, PinScreenActivity.class);
        intent.setAction(action);
        activityStarter.start(intent, requestCode);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        if (preference == lockTimeoutPreference) {
            storage.putBytes(LOCK_TIMEOUT_KEY, ((String) newValue).getBytes(Charsets.UTF_8));
            lockTimeoutPreference.setValue((String) newValue);
            lockTimeoutPreference.setSummary(lockTimeoutPreference.getEntry());
            return false;
        }
        boolean enabled = (Boolean) newValue;
        if (preference == pinCodePreference) {
            if (enabled) {
                openPinScreen(PinScreenViewModel.ACTION_SET_PIN, REQUEST_SET_PIN);
                return false;
            }
            PinScreenViewModel.disablePinCodes(storage);
            setupPreferences();
            return false;
        }
        if (preference == patternLockPreference) {
            if (enabled) {
                openPinScreen(PinScreenViewModel.ACTION_SET_PATTERN, REQUEST_SET_PATTERN);
                return false;
            }
            PatternLockController pattern = new PatternLockController(storage);
            pattern.initPattern();
            pattern.clearLockInput();
            pattern.onUnlocked();
            setupPreferences();
            return false;
        }
        if (preference == biometricUnlockPreference) {
            storage.putBytes(BIOMETRIC_KEY, LockHashes.buildSaltedKey(enabled, BIOMETRIC_KEY).getBytes(Charsets.UTF_8));
            return true;
        }
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
                .putBoolean(TermiusStorage.SCREEN_SECURITY_KEY, enabled).apply();
        return true;
    }
}
