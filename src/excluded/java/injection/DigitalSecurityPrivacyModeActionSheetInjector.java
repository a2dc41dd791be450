package injection;

import com.galdenix.residential.ui.digitalsecuritysettings.widgets.TorreNixPrivacyModeActionSheet;

/**
 * Injection hook for the torre nix privacy mode action sheet.
 */
public interface DigitalSecurityPrivacyModeActionSheetInjector {
    void injectTorreNixPrivacyModeActionSheet(TorreNixPrivacyModeActionSheet torreNixPrivacyModeActionSheet);
}
