package encoder;

import java.io.File;

/**
 * Writes a resource's data to a file; true when it was written.
 */
public interface FileEncoder {
    boolean writeByteBufferToFile(Object data, File file, EncodeOptions options);
}
