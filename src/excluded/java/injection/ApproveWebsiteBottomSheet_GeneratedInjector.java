package injection;

import com.galdenix.residential.ui.torrenix.bottomsheet.ApproveWebsiteBottomSheet;

/**
 * Injection hook for the approve website bottom sheet.
 */
public interface ApproveWebsiteBottomSheet_GeneratedInjector {
    void onWebsiteApproved(ApproveWebsiteBottomSheet approveWebsiteBottomSheet);
}
