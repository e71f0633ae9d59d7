/*
 * Wraps a RecyclerView and chooses, once at construction, a checker that reports whether the list
 * sits at its start or end along its layout orientation. The orientation comes from a linear or
 * staggered grid layout manager, and any other manager, or none, makes the constructor throw. The
 * checker queries the view on every call, so its answers follow the current scroll position.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Helper that lets you easily figure out scroll position of recycler views (by essentially wrapping it)
public class RecyclerScrollHelper implements ScrollStateAdapter {
    public interface ScrollChecker {
        boolean isAtEnd();

        boolean isAtStart();
    }

    public class HorizontalScrollChecker implements ScrollChecker {
        @Override
        public boolean isAtEnd() {
            // Direction 1 asks about scrolling toward the end, so a view that cannot move further
            // that way is at its end; a list too short to scroll reports true for both start and
            // end.
            return !recyclerView.canScrollHorizontally(1);
        }

        @Override
        public boolean isAtStart() {
            return !recyclerView.canScrollHorizontally(-1);
        }
    }

    public class VerticalScrollChecker implements ScrollChecker {
        @Override
        public boolean isAtEnd() {
            return !recyclerView.canScrollVertically(1);
        }

        @Override
        public boolean isAtStart() {
            return !recyclerView.canScrollVertically(-1);
        }
    }

    public RecyclerScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int orientation = RecyclerView.VERTICAL;

        // GridLayoutManager extends LinearLayoutManager, so grid layouts take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;

            orientation = staggered.getOrientation();
        } else {
            throw new IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box." +
                    "Try implementing and providing an explicit 'impl' parameter to the other c'tors, " +
                    "or otherwise create a custom adapter subclass of your own.");
        }

        if (orientation == RecyclerView.HORIZONTAL) {
            scrollChecker = new HorizontalScrollChecker();
        } else {
            scrollChecker = new VerticalScrollChecker();
        }
    }

    public final RecyclerView recyclerView;

    public final ScrollChecker scrollChecker;
}
