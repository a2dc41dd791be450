/*
 * A single callback that receives a DeviceProfileActionSheet. The implementer decides what the
 * visit does.
 */
package app.devicedetails.actionsheet;

import com.galdenix.residential.ui.devicedetails.actionsheet.DeviceProfileActionSheet;

public interface DeviceProfileActionSheetVisitor {
    void visitDeviceProfileActionSheet(DeviceProfileActionSheet profileActionSheet);
}
