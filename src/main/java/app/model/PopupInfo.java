/*
 * Gson-mapped popup description: title and content text, an integer action and target, and a
 * duration held as a double.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PopupInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("action")
    public int action;
    @SerializedName("target")
    public int target;
    @SerializedName("duration")
    public double duration;
}
