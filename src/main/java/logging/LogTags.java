package logging;

/** Android allows log tags of at most 23 characters. */
public class LogTags {
    public static final int MAX_TAG_LENGTH = 23;

    public static String createTag(String name) {
        return name.length() <= MAX_TAG_LENGTH ? name : name.substring(0, MAX_TAG_LENGTH);
    }
}
