package nodehardwareinfo;

import com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet;

/**
 * Injection hook for the node hardware info sheet.
 */
public interface NodeHardwareInfoComponent {
    void inject(NodeHardwareInfoSheet nodeHardwareInfoSheet);
}
