package elritia;

import com.galdenix.wifi.ui.elritia.BuyAonOrSetupPodActionSheet;

/**
 * Injection hook for the buy aon or setup pod action sheet.
 */
public interface BuyAonOrSetupPodComponent {
    void inject(BuyAonOrSetupPodActionSheet buyAonOrSetupPodActionSheet);
}
