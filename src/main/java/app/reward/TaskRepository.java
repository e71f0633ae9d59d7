/*
 * Keeps the header task list in a static field, loading it from PrefsStore under tasksKey the
 * first time it is asked for.
 */
package app.reward;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import offer.TaskItem;
import prefs.PrefsStore;

public class TaskRepository {
    public static final String welcomeTimeKey = "welcome_time";
    public static final String tasksKey = "header_tasks";
    public static List<TaskItem> tasks;

    public static List<TaskItem> getTasks() {
        if (tasks == null) {
            TaskItem[] saved = PrefsStore.getObject(tasksKey, TaskItem[].class);
            // When nothing is saved the list starts empty; copying into an ArrayList makes the
            // fixed-size Arrays.asList view resizable.
            tasks = saved == null ? new ArrayList<TaskItem>() : new ArrayList<TaskItem>(Arrays.asList(saved));
        }
        return tasks;
    }
}
