// Stand-in for androidx.fragment:fragment (FragmentTransaction).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    static final int OP_ADD = 1;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_SET_PRIMARY_NAV = 8;
    static final int OP_SET_MAX_LIFECYCLE = 10;

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    /**
     * The tag is ignored here; the library stores it so that findFragmentByTag can find the
     * fragment.
     */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        checkManager(fragment, "add");
        return addOp(new Op(OP_ADD, fragment, containerViewId));
    }

    public FragmentTransaction remove(Fragment fragment) {
        checkManager(fragment, "remove");
        return addOp(new Op(OP_REMOVE, fragment, 0));
    }

    public FragmentTransaction hide(Fragment fragment) {
        checkManager(fragment, "hide");
        return addOp(new Op(OP_HIDE, fragment, 0));
    }

    public FragmentTransaction show(Fragment fragment) {
        checkManager(fragment, "show");
        return addOp(new Op(OP_SHOW, fragment, 0));
    }

    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        if (fragment != null) {
            checkManager(fragment, "setPrimaryNavigation");
        }
        return addOp(new Op(OP_SET_PRIMARY_NAV, fragment, 0));
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        checkManager(fragment, "setMaxLifecycle");
        if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot set maximum Lifecycle to " + state);
        }
        Op op = new Op(OP_SET_MAX_LIFECYCLE, fragment, 0);
        op.maxState = state;
        return addOp(op);
    }

    /**
     * The transition is ignored and no animation runs; the library stores it for the fragments'
     * enter and exit animations.
     */
    public FragmentTransaction setTransition(int transition) {
        return this;
    }

    public int commit() {
        markCommitted();
        mManager.enqueue(this);
        return -1;
    }

    /**
     * Runs every transaction still pending before this one; the library's commitNow runs only this
     * transaction and leaves earlier commits queued.
     */
    public void commitNow() {
        markCommitted();
        mManager.executePendingTransactions();
        mManager.execute(this);
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    private void checkManager(Fragment fragment, String action) {
        FragmentManager fm = fragment.mFragmentManager;
        if (fm != null && fm != mManager) {
            throw new IllegalStateException("Cannot " + action + " Fragment attached to a different FragmentManager. Fragment "
                    + fragment + " is already attached to a FragmentManager.");
        }
    }

    private FragmentTransaction addOp(Op op) {
        mOps.add(op);
        return this;
    }

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        Lifecycle.State maxState;

        Op(int cmd, Fragment fragment, int containerId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
        }
    }
}
