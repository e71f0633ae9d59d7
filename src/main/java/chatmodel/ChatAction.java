package chatmodel;

/**
 * The answer the chat offers for a question: a text, the action its button runs and the button's label.
 */
public class ChatAction {
    public String title;
    public String action;
    public String buttonText;
    public String category;
}
