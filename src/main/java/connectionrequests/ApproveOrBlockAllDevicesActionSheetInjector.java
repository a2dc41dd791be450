package connectionrequests;

import com.galdenix.residential.ui.connectionrequests.ApproveOrBlockAllDevicesActionSheet;

/**
 * Injection hook for the approve or block all devices action sheet.
 */
public interface ApproveOrBlockAllDevicesActionSheetInjector {
    void inject(ApproveOrBlockAllDevicesActionSheet approveOrBlockAllDevicesActionSheet);
}
