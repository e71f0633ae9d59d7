package app.storage;

import java.io.File;

/**
 * A directory for files kept between runs.
 */
public class StorageDir {
    public File dir;

    public File getFile(String name) {
        return new File(dir, name);
    }
}
