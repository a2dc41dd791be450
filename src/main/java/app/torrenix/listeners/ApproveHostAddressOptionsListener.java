/*
 * A callback whose single method is handed an ApproveHostAddressOptionsActionSheet when invoked.
 */
package app.torrenix.listeners;

import com.galdenix.residential.ui.torrenix.bottomsheet.ApproveHostAddressOptionsActionSheet;

public interface ApproveHostAddressOptionsListener {
    void onOptionsSelected(ApproveHostAddressOptionsActionSheet bottomSheet);
}
