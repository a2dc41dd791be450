package nodeactionsheet;

import com.galdenix.wifi.ui.node.actionsheet.NodeActionSheet;

/**
 * Injection hook for the node action sheet.
 */
public interface NodeActionSheetComponent {
    void inject(NodeActionSheet nodeActionSheet);
}
