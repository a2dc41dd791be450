package privacymode;

import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixPrivacyModeActionSheet;

/**
 * Injection hook for the torre nix privacy mode action sheet.
 */
public interface DigitalSecurityPrivacyModeActionSheetInjector {
    void inject(TorreNixPrivacyModeActionSheet torreNixPrivacyModeActionSheet);
}
