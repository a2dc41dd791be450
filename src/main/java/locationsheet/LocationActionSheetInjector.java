package locationsheet;

import com.galdenix.residential.ui.location.actionsheet.LocationActionSheet;

/**
 * Injection hook for the location action sheet.
 */
public interface LocationActionSheetInjector {
    void injectLocationActionSheet(LocationActionSheet locationActionSheet);
}
