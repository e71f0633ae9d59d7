/*
 * Encoder contract: write the given data to a file and report success as a boolean.
 */
package encoder;

import java.io.File;

public interface FileEncoder {
    boolean writeByteBufferToFile(Object data, File file, EncodeOptions options);
}
