/*
 * Closed set of named stages of a session log upload, used to tag failure reports. The constructor
 * is private, so the four nested singletons are the only subclasses' instances. Each singleton
 * passes its own name to the base class, which getName returns.
 */
package app.sessionlogs;

public abstract class UploadingStep {
    /**
     * Sent as the uploading_step value in failure breadcrumbs, so renaming a stage changes what
     * reports show.
     */
    private final String name;

    private UploadingStep(String str) {
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Preparation extends UploadingStep {
        public static final Preparation INSTANCE = new Preparation();

        private Preparation() {
            super("Preparation");
        }

        /**
         * Equality is by type, so any Preparation equals the singleton; the three sibling classes
         * follow the same pattern.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Preparation;
        }

        /**
         * A fixed constant agrees with equals, because every equal object is an instance of this
         * one class.
         */
        public int hashCode() {
            return 1898318470;
        }

        /**
         * toString returns the same text as the name passed to the constructor.
         */
        public String toString() {
            return "Preparation";
        }
    }

    public static final class InitiateUploading extends UploadingStep {
        public static final InitiateUploading INSTANCE = new InitiateUploading();

        private InitiateUploading() {
            super("InitiateUploading");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof InitiateUploading;
        }

        public int hashCode() {
            return 957717591;
        }

        public String toString() {
            return "InitiateUploading";
        }
    }

    public static final class ChunkUploading extends UploadingStep {
        public static final ChunkUploading INSTANCE = new ChunkUploading();

        private ChunkUploading() {
            super("ChunkUploading");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ChunkUploading;
        }

        public int hashCode() {
            return -110852091;
        }

        public String toString() {
            return "ChunkUploading";
        }
    }

    public static final class CompleteUploading extends UploadingStep {
        public static final CompleteUploading INSTANCE = new CompleteUploading();

        private CompleteUploading() {
            super("CompleteUploading");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof CompleteUploading;
        }

        public int hashCode() {
            return 15888823;
        }

        public String toString() {
            return "CompleteUploading";
        }
    }
}
