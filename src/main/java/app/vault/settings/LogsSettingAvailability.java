/*
 * Describes the state of a logs setting with five implementations defined here: three stateless
 * singletons and two variants that each carry one boolean saying whether the user may change the
 * setting. Every variant defines value equality and a readable toString, so a holder can compare
 * availability values and tell the cases apart by type. The two flag-carrying variants are told
 * apart by their exact class, and within a class by their flag.
 */
package app.vault.settings;

public interface LogsSettingAvailability {

    /**
     * A singleton: equals holds for any instance of the class and hashCode is a fixed constant, so
     * equal values always hash alike.
     */
    public static final class Common implements LogsSettingAvailability {
        public static final Common INSTANCE = new Common();

        private Common() {
        }

        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            return obj instanceof Common ? true : false;
        }

        public int hashCode() {
            return 1187795200;
        }

        public String toString() {
            return "Common";
        }
    }


    /**
     * Same singleton pattern as Common, with its own fixed hash constant.
     */
    public static final class SelectedMultipleVaults implements LogsSettingAvailability {
        public static final SelectedMultipleVaults INSTANCE = new SelectedMultipleVaults();

        private SelectedMultipleVaults() {
        }

        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            return obj instanceof SelectedMultipleVaults ? true : false;
        }

        public int hashCode() {
            return 1262177089;
        }

        public String toString() {
            return "SelectedMultipleVaults";
        }
    }


    /**
     * Same singleton pattern, again with a distinct constant.
     */
    public static final class NoAccessToTeamVault implements LogsSettingAvailability {
        public static final NoAccessToTeamVault INSTANCE = new NoAccessToTeamVault();

        private NoAccessToTeamVault() {
        }

        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            return obj instanceof NoAccessToTeamVault ? true : false;
        }

        public int hashCode() {
            return 550836448;
        }

        public String toString() {
            return "NoAccessToTeamVault";
        }
    }


    /**
     * Unlike the singletons, two instances are equal exactly when their flags match: new
     * LogsDisabledInVaults(true) equals another built with true, but not one built with false.
     */
    public static final class LogsDisabledInVaults implements LogsSettingAvailability {
        private final boolean canChangeVaultsLogsSetting;

        public LogsDisabledInVaults(boolean canChangeVaultsLogsSetting) {
            this.canChangeVaultsLogsSetting = canChangeVaultsLogsSetting;
        }

        public boolean equals(Object obj) {
            if(this == obj) {
                return true;
            }
            else if(!(obj instanceof LogsDisabledInVaults)) {
                return false;
            }
            return this.canChangeVaultsLogsSetting == ((LogsDisabledInVaults)obj).canChangeVaultsLogsSetting ? true : false;
        }

        public final boolean getCanChangeVaultsLogsSetting() {
            return this.canChangeVaultsLogsSetting;
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
         * apart and stay consistent with equals.
         */
        public int hashCode() {
            return Boolean.hashCode(this.canChangeVaultsLogsSetting);
        }

        public String toString() {
            return "LogsDisabledInVaults(canChangeVaultsLogsSetting=" + this.canChangeVaultsLogsSetting + ")";
        }
    }


    /**
     * Single-vault counterpart of LogsDisabledInVaults with the same equality rule; because equals
     * checks the exact final class, instances of the two classes are never equal to each other.
     */
    public static final class LogsDisabledInVault implements LogsSettingAvailability {
        private final boolean canChangeVaultLogsSetting;

        public LogsDisabledInVault(boolean canChangeVaultLogsSetting) {
            this.canChangeVaultLogsSetting = canChangeVaultLogsSetting;
        }

        public boolean equals(Object obj) {
            if(this == obj) {
                return true;
            }
            else if(!(obj instanceof LogsDisabledInVault)) {
                return false;
            }
            return this.canChangeVaultLogsSetting == ((LogsDisabledInVault)obj).canChangeVaultLogsSetting ? true : false;
        }

        public final boolean getCanChangeVaultLogsSetting() {
            return this.canChangeVaultLogsSetting;
        }

        public int hashCode() {
            return Boolean.hashCode(this.canChangeVaultLogsSetting);
        }

        public String toString() {
            return "LogsDisabledInVault(canChangeVaultLogsSetting=" + this.canChangeVaultLogsSetting + ")";
        }
    }

}
