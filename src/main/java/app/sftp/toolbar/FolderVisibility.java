/*
 * Models whether a folder is shown: Hidden is a singleton with no data, while Visible carries the
 * current folder and compares by it.
 */
package app.sftp.toolbar;

import kotlin.jvm.internal.Intrinsics;

public interface FolderVisibility {

    final class Hidden implements FolderVisibility {

        /**
         * Sole instance, since the constructor is private; equals still accepts any Hidden.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Hidden)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed hash, consistent with equals treating every Hidden as equal.
            return 2025759976;
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    final class Visible implements FolderVisibility {

        /**
         * May be null; equals and hashCode both handle that case.
         */
        private final String currentFolder;

        public Visible(String currentFolder) {
            this.currentFolder = currentFolder;
        }

        public final String getCurrentFolder() {
            return currentFolder;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Visible)) {
                return false;
            }
            Visible other = (Visible) o;
            // Null-safe comparison, so two Visible values with null folders are equal.
            if (!Intrinsics.areEqual(currentFolder, other.currentFolder)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String folder = currentFolder;
            if (folder == null) {
                // A null folder hashes to 0, keeping equal null-folder values on one hash.
                return 0;
            }
            return folder.hashCode();
        }

        @Override
        public String toString() {
            return "Visible(currentFolder=" + currentFolder + ")";
        }
    }
}
