package strings;

/** Every hidden text is written as decode("", ""), and decode hands back its first argument unchanged. */
public class StringDecoder {
    public static String decode(String text, String key) {
        return text;
    }
}
