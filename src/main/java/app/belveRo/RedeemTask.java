/*
 * Holds the Gson-serialized state of a set of redeem tasks: the task list, rotation indices and
 * candidate package lists read from remote config under moduleName. load refreshes the candidates
 * and, when asked, replaces claimed tasks with tasks for fresh apps from nextInstallApp or
 * nextPlayApp, then calls loadTasks(true). loadTasks adds a task for every id in taskStr that the
 * current list lacks. packageNames gathers the app ids in use during one pass so that no app is
 * given to two tasks, and it is cleared at the end of every loadTasks call.
 */
package app.belveRo;

import android.os.Build;

import app.core.AppUtils;

import app.offers.Offer;

import strings.StringDecoder;

import app.filter.AppFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import offer.RewardItem;

import offer.TaskItem;

import app.reward.AppUsageTracker;

public class RedeemTask {
    @com.google.gson.annotations.SerializedName("id")
    public String id;

    @com.google.gson.annotations.SerializedName("moduleName")
    public String moduleName = StringDecoder.decode("", "");

    /**
     * The wanted task ids, split by AppUtils.parseIntArray in loadTasks.
     */
    @com.google.gson.annotations.SerializedName("taskStr")
    public String taskStr;

    @com.google.gson.annotations.SerializedName("starTarget")
    public int starTarget;

    @com.google.gson.annotations.SerializedName("installPackageNames")
    private RewardItem[] installPackageNames;

    @com.google.gson.annotations.SerializedName("playPackageNames")
    private RewardItem[] playPackageNames;

    @com.google.gson.annotations.SerializedName("condition")
    public String condition;

    @com.google.gson.annotations.SerializedName("taskBeans")
    private List<TaskItem> taskBeans;

    /**
     * Position in installPackageNames where the next search begins; it is serialized, so the
     * rotation carries across saves.
     */
    @com.google.gson.annotations.SerializedName("installIndex")
    private int installIndex;

    @com.google.gson.annotations.SerializedName("playIndex")
    private int playIndex;

    @com.google.gson.annotations.SerializedName("playInstalledIndex")
    private int playInstalledIndex;

    // cached list of package names, will need to clean it up after each loading
    @com.google.gson.annotations.SerializedName("packageNames")
    public List<String> packageNames = new ArrayList();

    public void load(boolean loadOffer) {
        // Both candidate lists are read again from config on every load.
        installPackageNames = AppUtils.getConfigValue(moduleName, StringDecoder.decode("", ""), RewardItem[].class);
        playPackageNames = AppUtils.getConfigValue(moduleName, StringDecoder.decode("", ""), RewardItem[].class);

        if (loadOffer) {
            double xTasksReward = AppUtils.getDouble(moduleName, StringDecoder.decode("", ""));
            if (taskBeans == null) {
                taskBeans = new ArrayList<>();
            }

            // First pass: records the apps of unclaimed tasks, so the replacements below can't
            // reuse an app that a live task still has.
            for (int j = 0; j < taskBeans.size(); j++) {
                if (BelveRoManager.getStatus(taskBeans.get(j)) == BelveRoManager.TaskStatus.CLAIMED) {
                    continue;
                } else {
                    packageNames.add(taskBeans.get(j).offerBean.mobileAppId);
                }
            }

            for (int j = 0; j < taskBeans.size(); j++) {
                // Second pass: a claimed task is replaced at the same index by a copy that gets a
                // fresh app, or it is removed when no fresh app or supported type exists.
                if (BelveRoManager.getStatus(taskBeans.get(j)) == BelveRoManager.TaskStatus.CLAIMED) {
                    // already finished, let's try to replace it with a fresh task
                    if (taskBeans.get(j).type == BelveRoManager.TaskType.INSTALL.value) {
                        // find a new package that is not exist
                        Offer app = nextInstallApp();
                        if (app != null && !packageNames.contains(app.mobileAppId)) {
                            TaskItem newTaskItem = new TaskItem(taskBeans.get(j));
                            newTaskItem.begin = 0;
                            newTaskItem.offerBean = app;
                            app.source = StringDecoder.decode("", "");

                            // The install reward comes from the config entry that nextInstallApp
                            // matched.
                            newTaskItem.reward = app.extraTaskReward;
                            packageNames.add(app.mobileAppId);

                            taskBeans.remove(j);
                            taskBeans.add(j, newTaskItem);
                        } else {
                            // j-- makes the loop look at j again, which now holds the next
                            // element: for [A claimed, B], A is removed, j goes to -1 and then
                            // back to 0, which is B.
                            taskBeans.remove(j);
                            j--;
                            continue;
                        }
                    } else if (taskBeans.get(j).type == BelveRoManager.TaskType.PLAY_DAY_USAGE.value) {
                        // find a new package that is not exist
                        Offer app = nextPlayApp();
                        if (app != null && !packageNames.contains(app.mobileAppId)) {
                            TaskItem newTaskItem = new TaskItem(taskBeans.get(j));
                            // begin and current both start at the app's usage for today, so the
                            // new task starts with no progress.
                            newTaskItem.begin = app.getDayUsed();
                            newTaskItem.current = newTaskItem.begin;
                            newTaskItem.offerBean = app;
                            newTaskItem.reward = xTasksReward;
                            packageNames.add(app.mobileAppId);

                            taskBeans.remove(j);
                            taskBeans.add(j, newTaskItem);
                        } else {
                            taskBeans.remove(j);
                            j--;
                            continue;
                        }
                    } else {
                        // Other claimed types are only removed; the forced loadTasks below re-adds
                        // their ids if taskStr still lists them.
                        taskBeans.remove(j);
                        j--;
                        continue;
                    }
                }
            }

            loadTasks(true);
        } else {
            // Without offers the list is dropped, so the next getTasks rebuilds it from config
            // because taskBeans is null.
            if (taskBeans != null) {
                taskBeans.clear();
            }

            taskBeans = null;
        }
    }

    /**
     * Looks for a config install entry, starting at installIndex, whose app is installed, has
     * never been in the foreground and is not filtered; it returns that app with the entry's
     * reward and moves the index past it. If nothing matches from the index to the end, it wraps
     * around once: with 5 entries and installIndex 3, a miss at 3 and 4 resets the index to 0 and
     * scans 0 to 4.
     */
    public final Offer nextInstallApp() {
        if (installPackageNames == null) {
            installPackageNames = AppUtils.getConfigValue(moduleName, StringDecoder.decode("", ""), RewardItem[].class);
        }
        Offer[] installedApps = BelveRoManager.getInstalledOffers();

        if (installedApps != null) {
            for (int i = installIndex; i < installPackageNames.length; i++) {
                for (int j = 0; j < installedApps.length; j++) {
                    // only return the one that isn't opened
                    if (installedApps[j].mobileAppId.equals(installPackageNames[i].packageName)) {
                        if (installedApps[j].foregroundTime == 0 && !AppFilter.isFiltered(installedApps[j].mobileAppId)) {
                            installIndex = i + 1;
                            installedApps[j].extraTaskReward = installPackageNames[i].reward;
                            return installedApps[j];
                        }
                    }
                }
            }

            installIndex = 0;

            for (int i = 0; i < installPackageNames.length; i++) {
                for (int j = 0; j < installedApps.length; j++) {
                    // only return the one that isn't opened
                    if (installedApps[j].mobileAppId.equals(installPackageNames[i].packageName)) {
                        if (installedApps[j].foregroundTime == 0 && !AppFilter.isFiltered(installedApps[j].mobileAppId)) {
                            installIndex = i + 1;
                            installedApps[j].extraTaskReward = installPackageNames[i].reward;
                            return installedApps[j];
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same rotation over the tracked apps, but any tracked app whose package is in the list
     * qualifies and no reward is set.
     */
    public final Offer nextPlayApp() {
        if (playPackageNames == null) {
            playPackageNames = AppUtils.getConfigValue(moduleName, StringDecoder.decode("", ""), RewardItem[].class);
        }
        // Reloads the tracker's state so trackedApps is current before it is read.
        AppUsageTracker.loadState();
        List<Offer> trackedApps = AppUsageTracker.trackedApps;

        if (trackedApps != null) {
            for (int i = playIndex; i < playPackageNames.length; i++) {
                for (int j = 0; j < trackedApps.size(); j++) {
                    if (trackedApps.get(j).mobileAppId.equals(playPackageNames[i].packageName)) {
                        playIndex = i + 1;
                        return trackedApps.get(j);
                    }
                }
            }

            playIndex = 0;

            for (int i = 0; i < playPackageNames.length; i++) {
                for (int j = 0; j < trackedApps.size(); j++) {
                    if (trackedApps.get(j).mobileAppId.equals(playPackageNames[i].packageName)) {
                        playIndex = i + 1;
                        return trackedApps.get(j);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Unforced, so the list is rebuilt only when null, but packageNames is still cleared.
     */
    public List<TaskItem> getTasks() {
        return loadTasks(false);
    }

    /**
     * Treats the ids of current tasks and the ids in taskStr as multisets and creates a task for
     * each id in taskStr that is not covered.
     */
    public List<TaskItem> loadTasks(boolean isForce) {
        if (taskBeans == null || isForce) {
            if (taskBeans == null) {
                taskBeans = new ArrayList<>();
            }
            TaskItem[] items = AppUtils.getConfigValue(moduleName, StringDecoder.decode("", ""), TaskItem[].class);

            double xTasksReward = AppUtils.getDouble(moduleName, StringDecoder.decode("", ""));

            //给定数组
            int[] oldTasks = new int[taskBeans.size()];
            for (int i = 0; i < taskBeans.size(); i++) {
                oldTasks[i] = taskBeans.get(i).id;
            }
            int[] newTasks = AppUtils.parseIntArray(taskStr, StringDecoder.decode("", ""));

            //map统计频率,key为数组元素，value为元素出现次数
            HashMap<Integer, Integer> map = new HashMap<>();
            List<Integer> removedIndex = new ArrayList<>();

            // Example: old ids [1,2,2], new [2,3,2,2]. The counts {1:1, 2:2} absorb the first two
            // 2s, so 3 and the last 2 go to removedIndex, which holds the ids to add.
            for (int i = 0; i < oldTasks.length; i++) {
                //i为array的下标
                int key = oldTasks[i];
                // getOrDefault exists only from API 24; the other branch counts the same way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    map.put(key, map.getOrDefault(key, 0) + 1);
                } else {
                    map.put(key, map.containsKey(key) ? map.get(key) + 1 : 1);
                }
            }
            //遍历数组
            for (int i = 0; i < newTasks.length; i++) {
                int key = newTasks[i];
                if (map.containsKey(key) && map.get(key) > 0) {
                    map.put(key, map.get(key) - 1);
                } else {
                    removedIndex.add(key);
                }
            }
            int[] existIndexs = new int[removedIndex.size()];
            for (int i = 0; i < removedIndex.size(); i++) {
                existIndexs[i] = removedIndex.get(i);
            }

            // existIndexs is the new added tasks
            for (int i = 0; i < existIndexs.length; i++) {
                for (int j = 0; j < items.length; j++) {
                    if (items[j].id != existIndexs[i]) {
                        continue;
                    }

                    // find item in list
                    if (items[j].type == BelveRoManager.TaskType.INSTALL.value) {
                        // find a new package that is not exist
                        Offer app = nextInstallApp();
                        // A task is added only if an unused app is found; otherwise that id stays
                        // missing and is tried again on the next forced load.
                        if (app != null && !packageNames.contains(app.mobileAppId)) {
                            TaskItem newTaskItem = new TaskItem(items[j]);
                            newTaskItem.begin = 0;
                            newTaskItem.offerBean = app;
                            app.source = StringDecoder.decode("", "");

                            newTaskItem.reward = app.extraTaskReward;
                            packageNames.add(app.mobileAppId);

                            taskBeans.add(newTaskItem);
                        }
                    } else if (items[j].type == BelveRoManager.TaskType.PLAY_TIME.value) {
                        Offer app = nextPlayApp();
                        if (app != null && !packageNames.contains(app.mobileAppId)) {
                            TaskItem newTaskItem = new TaskItem(items[j]);
                            // The play-time baseline is the cumulative foreground time, the same
                            // measure onResume in the fragment copies into current.
                            newTaskItem.begin = app.foregroundTime;
                            newTaskItem.current = newTaskItem.begin;
                            newTaskItem.offerBean = app;
                            app.source = StringDecoder.decode("", "");
                            packageNames.add(app.mobileAppId);

                            taskBeans.add(newTaskItem);
                        }
                    } else if (items[j].type == BelveRoManager.TaskType.PLAY_DAY_USAGE.value) {
                        Offer app = nextPlayApp();
                        if (app != null && !packageNames.contains(app.mobileAppId)) {
                            TaskItem newTaskItem = new TaskItem(items[j]);
                            newTaskItem.begin = app.getDayUsed();
                            newTaskItem.current = newTaskItem.begin;
                            newTaskItem.offerBean = app;
                            newTaskItem.reward = xTasksReward;
                            packageNames.add(app.mobileAppId);

                            taskBeans.add(newTaskItem);
                        }
                    } else if (items[j].type == BelveRoManager.TaskType.PLAY_YESTERDAY.value) {
                    }

                    // only the first config item with this id is used
                    break;
                }
            }
        }

        // Cleared on every call, forced or not, so duplicate checks apply only within one pass,
        // including the ids gathered in load.
        packageNames.clear();

        return taskBeans;
    }
}
