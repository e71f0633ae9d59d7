package app.model;

import app.core.AppUtils;
import app.util.StringDecoder;
import l9.b_2;

public class TaskInfo {
    @b_2("packageName")
    public String packageName;
    @b_2("tasks")
    private int[] tasks;
    @b_2("buff")
    public double buff;
    @b_2("taskStr")
    public String taskStr;

    public int[] getTasks() {
        return tasks == null ? AppUtils.parseIntArray(taskStr, StringDecoder.decode("", "")) : tasks;
    }
}
