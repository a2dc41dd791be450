/*
 * A single callback that receives an AssignDeviceActionSheet. The implementer decides what the
 * visit does.
 */
package app.devicedetails.actionsheet;

import com.galdenix.residential.ui.devicedetails.actionsheet.AssignDeviceActionSheet;

public interface AssignDeviceActionSheetVisitor {
    void visitAssignDeviceActionSheet(AssignDeviceActionSheet assignDeviceActionSheet);
}
