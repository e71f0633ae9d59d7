package screens;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A screen with a status view that can be hidden.
 */
public class StatusScreenFragment extends Fragment {
    public static int defaultMode;

    public View statusView;
    public boolean statusHidden;
}
