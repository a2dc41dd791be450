/*
 * A callback whose only method receives a BlockOptionsBottomSheet.
 */
package app.torrenix.listeners;

import com.galdenix.residential.ui.torrenix.bottomsheet.BlockOptionsBottomSheet;

public interface BlockOptionsListener {
    void onBlockOptionsSelected(BlockOptionsBottomSheet bottomSheet);
}
