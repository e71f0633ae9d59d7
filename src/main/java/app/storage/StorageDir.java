/*
 * Resolves a name against dir; when dir is null, new File treats the name as a path on its own.
 */
package app.storage;

import java.io.File;

public class StorageDir {
    public File dir;

    public File getFile(String name) {
        return new File(dir, name);
    }
}
