/*
 * Writes a ByteBuffer's contents from position 0 into a file and forces them to storage.
 */
package bytes;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ByteBuffers {
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // The file is opened in rw mode and not truncated, so any existing bytes past the
            // buffer's length remain.
            channel.write(buffer);
            channel.force(false);
        }
    }
}
