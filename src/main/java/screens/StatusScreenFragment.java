/*
 * A fragment holding a status view and a flag for hiding it.
 */
package screens;

import android.view.View;

import androidx.fragment.app.Fragment;

public class StatusScreenFragment extends Fragment {
    public View statusView;
    public boolean statusHidden;
}
