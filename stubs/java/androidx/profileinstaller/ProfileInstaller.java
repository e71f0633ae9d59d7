// Stand-in for androidx.profileinstaller:profileinstaller (ProfileInstaller); off a device there is no ART profile.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstaller {
    private ProfileInstaller() {
    }

    public static void writeProfile(Context context) {
    }

    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }
}
