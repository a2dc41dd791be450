package injection;

import com.galdenix.residential.ui.torrenix.bottomsheet.RemoveHostAddressBottomSheet;

/**
 * Injection hook for the remove host address bottom sheet.
 */
public interface RemoveHostAddressBottomSheetInjector {
    void injectRemoveHostAddressBottomSheet(RemoveHostAddressBottomSheet removeHostAddressBottomSheet);
}
