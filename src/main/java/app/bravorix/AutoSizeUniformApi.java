/*
 * A contract for uniform text auto-sizing, plus a flag that is true only on API 27 and above.
 */
package app.bravorix;

import android.os.Build;

public interface AutoSizeUniformApi {
    boolean SUPPORTS_AUTO_SIZE_UNIFORM = Build.VERSION.SDK_INT >= 27;

    void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit);
}
