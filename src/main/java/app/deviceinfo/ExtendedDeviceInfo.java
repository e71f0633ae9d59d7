/*
 * AppBaseInfo extended with the device serial and an emulator guess drawn from the build
 * fingerprint, model and hardware strings. toJson serializes both the inherited fields and these
 * own fields through Gson.
 */
package app.deviceinfo;

import android.os.Build;

import com.google.gson.Gson;

import app.stats.AppBaseInfo;

public class ExtendedDeviceInfo extends AppBaseInfo {
    public String serialNumber = Build.SERIAL;
    /**
     * Computed once, when the instance is created. Any single matching marker makes it true.
     */
    public boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
            || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");

    public String toJson() {
        return new Gson().toJson(this);
    }
}
