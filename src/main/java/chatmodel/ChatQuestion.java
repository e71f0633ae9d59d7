package chatmodel;

/** Each pair is "title" and "action" joined by a separator; {@code keyType} picks the primary or the secondary. */
public class ChatQuestion {
    public String text;
    public String keyType;
    public String primaryPair;
    public String primaryValue;
    public String secondaryPair;
    public String secondaryValue;
}
