/*
 * Logs any object through one shared LogWriter at level 2, formatted first and written under the
 * writer's lock. Loading the class first sets up the AppUtils and AppHelper singletons.
 */
package app.core;

import formatting.MessageFormatter;

public final class AppLogger {
    // 全局日志写入器
    public static LogWriter logger = new LogWriter();

    static {
        // 触发两个辅助类的初始化
        AppUtils.getInstance();
        AppHelper.getInstance();
    }

    public static void log(Object any) {
        LogWriter logger = AppLogger.logger;
        String message = MessageFormatter.format(any);
        Object[] args = new Object[0];
        synchronized (logger) {
            logger.log(2, message, null, false, args);
        }
    }
}
