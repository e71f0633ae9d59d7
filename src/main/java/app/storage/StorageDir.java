package app.storage;

import java.io.File;

/**
 * A directory for files kept between runs.
 */
public class StorageDir {
    public final File dir;

    public StorageDir(File dir) {
        this.dir = dir;
    }

    public File getFile(String name) {
        return new File(dir, name);
    }
}
