/*
 * Declares the hook that injects dependencies into a RemoveFromApprovedListBottomSheet when the
 * component calls it.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.RemoveFromApprovedListBottomSheet;

public interface RemoveFromApprovedListBottomSheetInjector {
    void injectRemoveFromApprovedListBottomSheet(RemoveFromApprovedListBottomSheet removeFromApprovedListBottomSheet);
}
