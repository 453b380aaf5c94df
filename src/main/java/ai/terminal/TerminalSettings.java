/*
 * Loads terminal behaviour settings from a key-value store once, at construction, using defaults
 * for missing keys, and exposes part of them through getters. The values are copied into fields,
 * so an existing instance does not see later changes in the store.
 */
package ai.terminal;

import actions.TerminalAction;

import app.di.KeyValueRepository;

public class TerminalSettings {
    private boolean bellEnabled;
    private boolean bellVibration;
    private boolean bellSound;
    private TerminalAction volumeUpAction;
    private TerminalAction volumeDownAction;
    private TerminalAction shakeAction;
    private double shakeSensitivity;
    private boolean preventSleeping;
    private boolean additionalPopupShowing;
    private String terminalTabsSetting;
    private String terminalStyleSetting;

    public TerminalSettings(KeyValueRepository keyValueRepository) {
        // Each action is built from its stored name, with "Disabled" used when nothing is stored.
        this.volumeUpAction = new TerminalAction(keyValueRepository.getString("volumeUp", "Disabled"));
        this.volumeDownAction = new TerminalAction(keyValueRepository.getString("volumeDown", "Disabled"));
        this.shakeAction = new TerminalAction(keyValueRepository.getString("shake_action", "Disabled"));
        double sensitivity = keyValueRepository.getInt("shake_sensitivity", 50);
        // A higher sensitivity setting gives a lower shake threshold
        this.shakeSensitivity = (101.0 - (sensitivity < 1.0 ? 1.0 : sensitivity) + 20.0) / 100.0 * 5.4;
        this.preventSleeping = keyValueRepository.getBoolean("preventSleeping", false);
        this.additionalPopupShowing = keyValueRepository.getBoolean("additional_popup_showing_settings", true);
        // The three bell flags default to on and are read separately, so vibration and sound keep
        // their own stored values even when the bell is off.
        this.bellEnabled = keyValueRepository.getBoolean("bell_settings", true);
        this.bellVibration = keyValueRepository.getBoolean("bell_vibration", true);
        this.bellSound = keyValueRepository.getBoolean("bell_sound", true);
        this.terminalTabsSetting = keyValueRepository.getString("terminal_tabs_settings", "show_always");
        this.terminalStyleSetting = keyValueRepository.getString("terminal_style_setting", "Material Light");
    }

    public TerminalAction getShakeAction() {
        return this.shakeAction;
    }

    public double getShakeSensitivity() {
        return this.shakeSensitivity;
    }

    public TerminalAction getVolumeDownAction() {
        return this.volumeDownAction;
    }

    public TerminalAction getVolumeUpAction() {
        return this.volumeUpAction;
    }

    public boolean isBellEnabled() {
        return this.bellEnabled;
    }

    public boolean isPreventSleeping() {
        return this.preventSleeping;
    }

    public boolean isBellSound() {
        return this.bellSound;
    }

    public boolean isBellVibration() {
        return this.bellVibration;
    }
}
