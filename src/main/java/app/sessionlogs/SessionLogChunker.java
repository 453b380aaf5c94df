/*
 * Plans a multipart upload of a session log file by dividing its current length into 5 MiB parts.
 * Only sizes are computed and the file contents are not read. Each metadata entry carries a
 * zero-based part index and that part's byte count.
 */
package app.sessionlogs;

import app.vault.settings.SessionLogFileUploadChunkMetadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionLogChunker {

    public static final SessionLogChunkerCompanion Companion = new SessionLogChunkerCompanion();

    // 5 MiB per uploaded part.
    private static final long SESSION_LOGS_CHUNK_SIZE_IN_BYTES = 5242880L;

    public static final class SessionLogChunkerCompanion {

        private SessionLogChunkerCompanion() {
        }
    }

    public final List<SessionLogFileUploadChunkMetadata> splitIntoChunks(File sessionLogFile) {
        long sessionLogFileSize = sessionLogFile.length();
        // Ceiling division: a 12,582,912-byte (12 MiB) file needs 3 parts, while an empty file
        // needs 0 and yields an empty list.
        int expectedUploadedPartsCount = (int) ((sessionLogFileSize % SESSION_LOGS_CHUNK_SIZE_IN_BYTES == 0 ? sessionLogFileSize / SESSION_LOGS_CHUNK_SIZE_IN_BYTES : (sessionLogFileSize / SESSION_LOGS_CHUNK_SIZE_IN_BYTES) + 1));
        Iterable indices = RangesKt.until(0, expectedUploadedPartsCount);
        List<SessionLogFileUploadChunkMetadata> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int partIndex = ((IntIterator) iterator).nextInt();
            // The product is a long because the constant is a long, so large part indices cannot
            // overflow int here.
            long remainingBytes = sessionLogFileSize - (partIndex * SESSION_LOGS_CHUNK_SIZE_IN_BYTES);
            // Every part is full size except the last, which takes the remainder: 5,242,880,
            // 5,242,880 and 2,097,152 bytes in the 12 MiB example.
            long chunkSize = remainingBytes > SESSION_LOGS_CHUNK_SIZE_IN_BYTES ? SESSION_LOGS_CHUNK_SIZE_IN_BYTES : remainingBytes;
            list.add(new SessionLogFileUploadChunkMetadata(partIndex, chunkSize));
        }
        return list;
    }
}
