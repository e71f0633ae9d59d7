// Stand-in for androidx.profileinstaller:profileinstaller (ProfileInstaller); there is no ART
// profile to install off a device, so writing one does nothing.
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
