/*
 * Task settings for one package, with a buff value and a task list taken from tasks or parsed from
 * taskStr.
 */
package app.model;

import app.core.AppUtils;
import strings.StringDecoder;
import com.google.gson.annotations.SerializedName;

public class TaskInfo {
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("tasks")
    private int[] tasks;
    @SerializedName("buff")
    public double buff;
    @SerializedName("taskStr")
    public String taskStr;

    public int[] getTasks() {
        // The parsed array is not stored, so every call made while tasks is null parses taskStr
        // again.
        return tasks == null ? AppUtils.parseIntArray(taskStr, StringDecoder.decode("", "")) : tasks;
    }
}
