package guide;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.guide.GuideActionListener;
import app.guide.GuideBubble;

/**
 * Builds a novice guide over a fragment's screen and shows it.
 */
public class GuideBuilder {
    public final Fragment fragment;
    /** Names the guide; the shown overlay carries it as its tag. */
    public String label;
    public GuideActionListener onGuideChangedListener;
    public List<GuidePage> guidePages = new ArrayList<>();

    public GuideBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Lays the first page over the fragment's window.
     *
     * @return the shown guide, or null when the fragment has no activity or there is no page
     */
    public GuideBubble show() {
        Activity activity = fragment.getActivity();
        if (activity == null || guidePages.isEmpty()) {
            return null;
        }
        GuideBubble bubble = new GuideBubble(activity, this);
        bubble.attach((ViewGroup) activity.getWindow().getDecorView());
        return bubble;
    }
}
