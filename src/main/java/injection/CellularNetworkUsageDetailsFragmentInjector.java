package injection;

import com.galdenix.wifi.ui.cellular.CellularNetworkUsageDetailsFragment;

/**
 * Injection hook for the cellular network usage details fragment.
 */
public interface CellularNetworkUsageDetailsFragmentInjector {
    void injectCellularNetworkUsageDetailsFragment(CellularNetworkUsageDetailsFragment cellularNetworkUsageDetailsFragment);
}
