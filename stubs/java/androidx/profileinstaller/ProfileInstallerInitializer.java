// Stand-in for androidx.profileinstaller:profileinstaller (ProfileInstallerInitializer).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
