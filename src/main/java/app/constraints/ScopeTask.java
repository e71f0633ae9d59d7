/*
 * Base type built from a context and a TaskExecutor, which ScopeTaskA, ScopeTaskB and ScopeTaskF
 * extend.
 */
package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

public class ScopeTask {
    public ScopeTask(Context context, TaskExecutor taskExecutor) {
    }
}
