package injection;

import com.galdenix.residential.ui.torrenix.bottomsheet.ApproveHostAddressOptionsActionSheet;

/**
 * Injection hook for the approve host address options action sheet.
 */
public interface ApproveHostAddressOptionsActionSheet_GeneratedInjector {
    void onOptionsSelected(ApproveHostAddressOptionsActionSheet approveHostAddressOptionsActionSheet);
}
