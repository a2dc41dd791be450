package injection;

import com.galdenix.residential.ui.torrenix.bottomsheet.BlockOptionsBottomSheet;

/**
 * Injection hook for the block options bottom sheet.
 */
public interface BlockOptionsBottomSheet_GeneratedInjector {
    void onBlockOptionsSelected(BlockOptionsBottomSheet blockOptionsBottomSheet);
}
