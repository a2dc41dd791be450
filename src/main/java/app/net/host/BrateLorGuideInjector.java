package app.net.host;

import com.galdenix.residential.ui.bratelor.BrateLorGuideBottomSheet;

/**
 * Injection hook for the brate lor guide bottom sheet.
 */
public interface BrateLorGuideInjector {
    void injectBrateLorGuideBottomSheet(BrateLorGuideBottomSheet brateLorGuideBottomSheet);
}
