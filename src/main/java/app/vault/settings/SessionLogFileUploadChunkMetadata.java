/*
 * Holds an immutable pair of a chunk index and a chunk size in bytes, with value equality over
 * both.
 */
package app.vault.settings;

public final class SessionLogFileUploadChunkMetadata {
    private final int chunkIndex;
    private final long chunkSizeInBytes;

    /**
     * No range checks are made, so a negative index or size is stored as given.
     */
    public SessionLogFileUploadChunkMetadata(int index, long sizeInBytes) {
        this.chunkIndex = index;
        this.chunkSizeInBytes = sizeInBytes;
    }

    public final int getChunkIndex() {
        return this.chunkIndex;
    }

    public final long getChunkSizeInBytes() {
        return this.chunkSizeInBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogFileUploadChunkMetadata)) {
            return false;
        }
        SessionLogFileUploadChunkMetadata other = (SessionLogFileUploadChunkMetadata) obj;
        if (this.chunkIndex != other.chunkIndex) {
            return false;
        }
        return this.chunkSizeInBytes == other.chunkSizeInBytes;
    }

    /**
     * Equivalent to index hash * 31 + size hash. For example, index 2 and size 1024 give 2 * 31 +
     * 1024 = 1086.
     */
    public int hashCode() {
        return Long.hashCode(this.chunkSizeInBytes) + (Integer.hashCode(this.chunkIndex) * 0x1F);
    }

    @Override
    public String toString() {
        return "SessionLogFileUploadChunkMetadata(chunkIndex=" + this.chunkIndex + ", chunkSizeInBytes=" + this.chunkSizeInBytes + ')';
    }
}
