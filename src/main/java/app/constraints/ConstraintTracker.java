/*
 * Keeps one state value of type T and a set of listeners, and reports changes of that state to
 * them. Subclasses supply how the state is read and how tracking starts and stops. setState and
 * removeListener both hold the shared lock, so the stored state and the listener set change
 * together, and the last removal calls stopTracking.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import executor.TaskExecutor;
import executor.TaskExecutorImpl;
import logging.LogTags;
import tracking.ConstraintListener;

/**
 * 约束条件 的 监听工具类（抽象类）
 * 主要作用：移除监听器，并在状态变化时通过 TaskExecutor 通知监听器
 * 注：泛型T 代表约束条件的状态类型
 */
public abstract class ConstraintTracker<T> {

    public static final String TAG = LogTags.createTag("ConstraintTracker");
    // 用于关联 上下文
    public final Context appContext;
    // 线程池工具类
    public final TaskExecutor taskExecutor;

    // 同步锁
    public final Object lock = new Object();
    // 已注册的监听器
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    // 当前状态
    public T currentState;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeping the application context rather than the given one stops a long-lived tracker
        // from holding a shorter-lived context.
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    // 移除监听器，最后一个被移除后停止跟踪
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // remove returns false for a listener that was never registered, so stopTracking runs
            // only when a real removal empties the set.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract T readState();

    // 状态变化时更新，并把新状态通知给所有监听器
    public void setState(final T newState) {
        synchronized (lock) {
            // Changes are matched by reference and then by equals, so setting an equal value does
            // nothing. Going from null to a value notifies, and null to null does not.
            if (currentState != newState &&
                    (currentState == null || !currentState.equals(newState))) {
                currentState = newState;
                // The listeners run later on another thread, outside the lock, so they get a copy.
                // Adding or removing listeners meanwhile does not touch the loop.
                final List<ConstraintListener<T>> listenersList = new ArrayList<>(listeners);
                // 在 TaskExecutor 的执行器上通知监听器（使用监听器列表的副本）
                ((TaskExecutorImpl) taskExecutor).executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : listenersList) {
                            listener.onConstraintChanged(newState);
                        }
                    }
                });
            }
        }
    }

    // 关闭跟踪（监听器为空时调用）
    public abstract void stopTracking();

    // 开启跟踪
    public abstract void startTracking();

}
