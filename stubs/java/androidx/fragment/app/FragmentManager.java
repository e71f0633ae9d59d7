// Stand-in for androidx.fragment:fragment (FragmentManager).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentManager {
    final Activity mActivity;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    int mCurState = Fragment.INITIALIZING;
    Fragment mPrimaryNav;
    private boolean mExecuting;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    FragmentManager(Activity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mContainerId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment getPrimaryNavigationFragment() {
        return mPrimaryNav;
    }

    public boolean executePendingTransactions() {
        // A nested call returns false here; the library throws IllegalStateException when
        // transactions are already being executed.
        if (mExecuting) {
            return false;
        }
        boolean any = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                execute(mPending.remove(0));
                any = true;
            }
        } finally {
            mExecuting = false;
        }
        return any;
    }

    void enqueue(FragmentTransaction transaction) {
        mPending.add(transaction);
        mHandler.removeCallbacks(mExecCommit);
        mHandler.post(mExecCommit);
    }

    void execute(FragmentTransaction transaction) {
        // The ops are applied first; each fragment then moves once, to where they leave it.
        ArrayList<Fragment> touched = new ArrayList<>();
        for (FragmentTransaction.Op op : transaction.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(f, op.containerId);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                case FragmentTransaction.OP_SHOW:
                    boolean hide = op.cmd == FragmentTransaction.OP_HIDE;
                    if (f.mHidden != hide) {
                        f.mHidden = hide;
                        if (f.mView != null) {
                            f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
                        }
                    }
                    break;
                case FragmentTransaction.OP_SET_PRIMARY_NAV:
                    mPrimaryNav = f;
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    f.mMaxState = op.maxState;
                    break;
                default:
                    break;
            }
            if (f != null && !touched.contains(f)) {
                touched.add(f);
            }
        }
        for (Fragment f : touched) {
            moveToState(f);
            if (f.mRemoving && !mAdded.contains(f)) {
                f.mAdded = false;
                f.mFragmentManager = null;
            }
        }
    }

    private void addFragment(Fragment f, int containerId) {
        if (mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        f.mAdded = true;
        f.mRemoving = false;
        mAdded.add(f);
    }

    private void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) {
            return;
        }
        if (mPrimaryNav == f) {
            mPrimaryNav = null;
        }
        f.mRemoving = true;
    }

    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f);
        }
    }

    void dispatchSaveInstanceState() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            // Each fragment saves into a new Bundle that is then dropped, so nothing is restored
            // later; the library keeps this state and hands it back when the fragment is
            // recreated.
            f.performSaveInstanceState(new Bundle());
        }
    }

    void moveToState(Fragment f) {
        int target = f.mRemoving ? Fragment.INITIALIZING : Math.min(mCurState, maxState(f.mMaxState));
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mState = Fragment.CREATED;
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.mContainer = f.mContainerId != 0 ? findContainer(f) : null;
                    f.mState = Fragment.VIEW_CREATED;
                    f.performCreateView();
                    break;
                case Fragment.VIEW_CREATED:
                    f.mState = Fragment.STARTED;
                    f.performStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.performResume();
                    break;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.VIEW_CREATED;
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.mState = Fragment.CREATED;
                    f.performDestroyView();
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.performDestroy();
                    break;
            }
        }
    }

    private static int maxState(Lifecycle.State state) {
        switch (state) {
            case RESUMED:
                return Fragment.RESUMED;
            case STARTED:
                return Fragment.STARTED;
            case CREATED:
                return Fragment.CREATED;
            default:
                return Fragment.INITIALIZING;
        }
    }

    private ViewGroup findContainer(Fragment f) {
        View found;
        if (mParent != null) {
            found = mParent.mView == null ? null : mParent.mView.findViewById(f.mContainerId);
        } else {
            found = mActivity.findViewById(f.mContainerId);
        }
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) found;
    }

    Context getHost() {
        return mActivity != null ? mActivity : mParent.getContext();
    }
}
