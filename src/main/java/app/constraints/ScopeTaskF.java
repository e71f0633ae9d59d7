/*
 * Subclass of ScopeTask that passes its context and executor straight to the base constructor.
 */
package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

public class ScopeTaskF extends ScopeTask {
    public ScopeTaskF(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
