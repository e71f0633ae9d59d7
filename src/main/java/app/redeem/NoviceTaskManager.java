/*
 * Tracks the current novice reward task in a static field and mirrors it to PrefsStore under one
 * key after every change. createTask picks the next task from a configured list and sets its
 * starting baseline. It also registers its two rewards with RedeemHelper under fresh receipt ids.
 * updateProgress raises the task's progress from the offer lists, and claimReward pays out one
 * step, removes its receipt, and drops the task once isFree reports true.
 */
package app.redeem;

import android.view.View;

import app.model.ProgressData;

import app.offers.Offer;

import app.core.AppUtils;

import app.reward.AppUsageTracker;

import app.reward.RedeemHelper;

import app.reward.RewardItemManager;

import g.f.c.n.ui.p.HomeFragment;

import java.util.List;
import java.util.UUID;

public class NoviceTaskManager {
    /**
     * This is the in-memory copy. When it is null, it is reloaded from PrefsStore before use.
     */
    public static ProgressData currentTask = null;
    public static final String storageKey = strings.StringDecoder.decode("","");

    public static ProgressData getOrCreateTask() {
        if (currentTask == null)
            currentTask = prefs.PrefsStore.getObject(storageKey, ProgressData.class);
        if (currentTask == null)
            currentTask = AppUtils.getConfigValue(strings.StringDecoder.decode("",""),
                    strings.StringDecoder.decode("",""),
                    ProgressData.class);
        // reset state
        currentTask.begin = 0;
        // Whichever source the task came from, begin and index are reset to 0 and -1 and saved, so
        // the next createTask treats the task as the start of the list.
        currentTask.index = -1;
        prefs.PrefsStore.putObject(storageKey, currentTask);
        return currentTask;
    }

    /**
     * The step is 0 or 1 and indexes both getRewards() and receipts. The task must already exist.
     */
    public static void claimReward(int step, View coin1) {
        // 执行动画
        HomeFragment.getInstance().animateMoneyToBalance(coin1, currentTask.getRewards()[step]);
        // 记录步骤已经完成
        currentTask.getRewards()[step] = 0;
        // The reward is zeroed first and then the matching queue entry is removed, so the saved
        // state no longer counts this step.
        RedeemHelper.removeEntry(currentTask.receipts[step]);
        // 保存当前进度
        prefs.PrefsStore.putObject(storageKey, currentTask);
        if (currentTask.isFree()) {
            currentTask = null; // 重置任务
        }
    }

    public static ProgressData createTask(List<Offer> localOffers, boolean creatable) {
        NoviceGuide.getNoviceStage();
        // No task exists until the novice stage is above 3.
        if (NoviceGuide.getNoviceStage() <= 3) {
            return null;
        } else if (currentTask == null) {
            currentTask = prefs.PrefsStore.getObject(storageKey, ProgressData.class);
        }

        // An unfinished task is returned as it is. A new task is created only when offer data is
        // present and creatable is true.
        if (currentTask != null && !currentTask.isFree())
            return currentTask;
        else if (localOffers == null || !creatable)
            return currentTask;    // 直接返回，等后续数据请求完成，在判断是否需要创建新的任务
        ProgressData[] tasks = AppUtils.getConfigValue(strings.StringDecoder.decode("",""),strings.StringDecoder.decode("",""),
                ProgressData[].class);
        // An empty configured list means there is no task to offer.
        if (tasks.length == 0) {
            return null;
        }

        // create new task
        int index = -1;
        int next = 0;
        ProgressData lastTask = currentTask;
        // The next index is one past the previous task's index until the end of the list. After
        // that it is random. For example, with 3 tasks and a previous index of 1, next is 2 and
        // the new index is 2. With a previous index of 2, next comes from randomInt(0, 2) and the
        // new index is 3. With no previous task, next is 0 and the new index is 0.
        if (lastTask != null && lastTask.index < tasks.length - 1)
            next = 1;
        // 创建任务
        if (lastTask != null) {
            index = lastTask.index;
            if (index < tasks.length - 1) {
                next = index + 1; // no need call random
            } else {
                next = AppUtils.randomInt(0, tasks.length - 1);
            }
        }

        currentTask = tasks[next];
        currentTask.index = index + 1;

        AppUsageTracker.loadState();
        List<Offer> localArchive = AppUsageTracker.archivedApps;
        // The baseline is stored so that later progress can be measured against it. Type 0 sums
        // foregroundTime over current and archived offers. Type 1 counts those offers.
        if (currentTask.type == 0) {
            // 统计当前米豆总额
            int begin = 0;
            for (int i = 0; i < localOffers.size(); i++) {
                begin += localOffers.get(i).foregroundTime;
            }
            for (int i = 0; i < localArchive.size(); i++) {
                begin += localArchive.get(i).foregroundTime;
            }
            currentTask.begin = begin;
        } else if (currentTask.type == 1) {
            currentTask.begin = localOffers.size() + localArchive.size();
        }
        // 超过限额时打折
        if (currentTask.limit != -1
            && RedeemHelper.getRateValue() >= 10000 * RewardItemManager.getMinPrice() * currentTask.limit) {
            currentTask.getRewards()[0] *= currentTask.discount;
            currentTask.getRewards()[1] *= currentTask.discount;
            final double p = Math.pow(10.0, 1);
            currentTask.getRewards()[0] = Math.round(p * currentTask.getRewards()[0]) / p;
        }

        // create queue
        currentTask.receipts = new String[] {
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString()
        };

        // 把奖励添加到米豆队列中
        RedeemHelper.addEntry(currentTask.receipts[0], currentTask.getRewards()[0]);
        // Each reward is queued under its own random receipt id. claimReward later removes the
        // entry by that same id.
        RedeemHelper.addEntry(currentTask.receipts[1], currentTask.getRewards()[1]);
        // save local
        prefs.PrefsStore.putObject(storageKey, currentTask);
        // log new task created
        AppUtils.logEvent(strings.StringDecoder.decode("",""), strings.StringDecoder.decode("",""),
                currentTask.targetStr, strings.StringDecoder.decode("",""), currentTask.index);
        return currentTask;
    }

    public static boolean isTaskDone() {
        // This call never creates a task, because offers are null and creatable is false. It only
        // returns the existing task or null.
        ProgressData task = createTask(null, false);
        return task == null || task.isFree();
    }

    // 记录当前安装进度
    public static void updateProgress(List<Offer> offers) {
        // Without a current task or offer data, nothing is recorded or saved.
        if (offers == null || currentTask == null)
            return;
        AppUsageTracker.loadState();
        List<Offer> old = AppUsageTracker.archivedApps;
        int current = 0;
        if (currentTask.type == 0) {
            for (int i = 0; i < offers.size(); i++) {
                current += offers.get(i).foregroundTime;
            }
            for (int i = 0; i < old.size(); i++) {
                current += old.get(i).foregroundTime;
            }
            // Progress only ever rises. A lower recount, for example after offers drop off the
            // list, leaves the stored value unchanged.
            if (current > currentTask.current)
                currentTask.current = current;
        } else if (currentTask.type == 1) {
            // Type 1 counts offers whose status is 2, plus every archived app.
            for (int i = 0; i < offers.size(); ++i) {
                if (offers.get(i).status == 2)
                    current++;
            }
            for (int i = 0; i < old.size(); ++i) {
                current++;
            }
            if (current > currentTask.current)
                currentTask.current = current;
        }
        prefs.PrefsStore.putObject(storageKey, currentTask);
    }
}
