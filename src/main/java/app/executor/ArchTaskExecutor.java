package app.executor;

import androidx.fragment.app.u_2;

public class ArchTaskExecutor extends u_2 {

    public static volatile ArchTaskExecutor INSTANCE;
    public u_2 delegate = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {

        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            synchronized (ArchTaskExecutor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ArchTaskExecutor();
                }
            }
            return INSTANCE;
        }
    }


    @Override
    public void i(Runnable runnable) {
        this.delegate.i(runnable);
    }

    @Override
    public boolean n() {
        return delegate.n();
    }

    @Override
    public void r(Runnable r) {
        this.delegate.r(r);
    }

}
