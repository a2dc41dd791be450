/*
 * A single callback that receives a DeviceDetailsActionSheet. The implementer decides what the
 * visit does.
 */
package app.devicedetails.actionsheet;

import com.galdenix.residential.ui.devicedetails.actionsheet.DeviceDetailsActionSheet;

public interface DeviceDetailsActionSheetVisitor {
    void visitDeviceDetailsActionSheet(DeviceDetailsActionSheet deviceDetailsActionSheet);
}
