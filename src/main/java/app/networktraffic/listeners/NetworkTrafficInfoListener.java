/*
 * A callback whose only method is handed an IxriNorInformationBottomSheet instance.
 */
package app.networktraffic.listeners;

import com.galdenix.networktraffic.monitoring.ui.information.IxriNorInformationBottomSheet;

public interface NetworkTrafficInfoListener {
    void onShowInformation(IxriNorInformationBottomSheet ixriNorInformationBottomSheet);
}
