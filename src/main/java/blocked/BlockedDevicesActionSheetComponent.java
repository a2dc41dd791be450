package blocked;

import com.galdenix.residential.ui.dorvavel.DorvaVelActionSheet;

/**
 * Injection hook for the dorva vel action sheet.
 */
public interface BlockedDevicesActionSheetComponent {
    void inject(DorvaVelActionSheet dorvaVelActionSheet);
}
