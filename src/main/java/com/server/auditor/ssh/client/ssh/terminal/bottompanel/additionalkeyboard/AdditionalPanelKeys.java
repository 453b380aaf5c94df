/*
 * Holds the fixed key names the extra-keys panel works with, as plain strings that also serve as
 * labels. Two flat arrays hold preset groups, and eight category lists hold the keys by kind: four
 * public static fields, and four private ones reached through getters on INSTANCE. One name can
 * sit in several lists, as Ctrl does in the control, modifier and default keys.
 */
package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The keys the extra-keys panel above the keyboard can show, by kind, and the default groups
 * (rows of four) a new install gets; PRO_KEYS are the groups promoted to paid users.
 */
public final class AdditionalPanelKeys {

    /**
     * The only instance, as the constructor is private; the four getters need it, while the static
     * fields do not.
     */
    public static final AdditionalPanelKeys INSTANCE = new AdditionalPanelKeys();

    /**
     * Twelve names read in fours give three groups: Esc to Alt, then the four arrows, then four
     * symbols.
     */
    public static final String[] DEFAULT_KEYS = {
            "Esc", "Tab", "Ctrl", "Alt",
            "←", "↑", "↓", "→",
            "|", "/", "-", "~",
    };

    /**
     * Four names, so exactly one group.
     */
    public static final String[] PRO_KEYS = {
            "Ctrl+C", "Ctrl+D", "Ctrl+Z", "Ctrl+R",
    };

    /**
     * Wrapped as unmodifiable, so add, remove or set on it throws UnsupportedOperationException;
     * the same holds for every list below.
     */
    public static final List<String> basicKeys = Collections.unmodifiableList(Arrays.asList(
            "Esc", "Tab", "Enter", "Backspace", "Del", "Ins"));

    public static final List<String> controlKeys = Collections.unmodifiableList(Arrays.asList(
            "Ctrl", "Alt"));

    public static final List<String> navigationKeys = Collections.unmodifiableList(Arrays.asList(
            "←", "↑", "↓", "→", "Home", "End", "PgUp", "PgDn"));

    public static final List<String> extraKeys = Collections.unmodifiableList(Arrays.asList(
            "Shift+Tab", "Ctrl+Space"));

    private static final List<String> SYMBOL_KEYS = Collections.unmodifiableList(Arrays.asList(
            "|", "/", "\\", "-", "_", "~", "`", "*", "&", ";", ":", "'", "\"", "<", ">",
            "[", "]", "{", "}", "(", ")", "$", "#", "!", "?", "%", "^", "=", "+", "@"));

    private static final List<String> FUNCTION_KEYS = Collections.unmodifiableList(Arrays.asList(
            "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12"));

    private static final List<String> MODIFIER_KEYS = Collections.unmodifiableList(Arrays.asList(
            "Ctrl", "Alt", "Shift"));

    private static final List<String> COMBINATION_KEYS = Collections.unmodifiableList(Arrays.asList(
            "Ctrl+C", "Ctrl+D", "Ctrl+Z", "Ctrl+R", "Ctrl+L", "Ctrl+A", "Ctrl+E", "Ctrl+U", "Ctrl+W"));

    private AdditionalPanelKeys() {
    }

    public List<String> getSymbolKeys() {
        return SYMBOL_KEYS;
    }

    public List<String> getFunctionKeys() {
        return FUNCTION_KEYS;
    }

    public List<String> getModifierKeys() {
        return MODIFIER_KEYS;
    }

    public List<String> getCombinationKeys() {
        return COMBINATION_KEYS;
    }
}
