/*
 * A callback whose only method receives an ApproveWebsiteBottomSheet.
 */
package app.torrenix.listeners;

import com.galdenix.residential.ui.torrenix.bottomsheet.ApproveWebsiteBottomSheet;

public interface ApproveWebsiteListener {
    void onWebsiteApproved(ApproveWebsiteBottomSheet bottomSheet);
}
