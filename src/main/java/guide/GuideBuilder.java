/*
 * Collects guide pages, a label and a change listener for a fragment. show attaches a GuideBubble
 * to the activity's decor view. It returns null instead when the fragment has no activity or no
 * page was added.
 */
package guide;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.guide.GuideActionListener;
import app.guide.GuideBubble;

public class GuideBuilder {
    public final Fragment fragment;
    public String label;
    public GuideActionListener onGuideChangedListener;
    public List<GuidePage> guidePages = new ArrayList<>();

    public GuideBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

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
