package settings;

import com.galdenix.residential.ui.settings.view.PrimaryWifiPasswordActionSheet;

/**
 * Injection hook for the primary wifi password action sheet.
 */
public interface PrimaryWifiPasswordActionSheetInjector {
    void inject(PrimaryWifiPasswordActionSheet primaryWifiPasswordActionSheet);
}
