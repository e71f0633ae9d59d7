/*
 * Plain data holder for a chat action, made of title, action, button text and category strings.
 */
package chatmodel;

public class ChatAction {
    public String title;
    public String action;
    public String buttonText;
    public String category;
}
