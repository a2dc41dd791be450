package app.freeze.actionsheet;

import com.galdenix.wifi.ui.freeze.actionsheet.ModifyFreezeActionSheet;

/**
 * Injection hook for the modify freeze action sheet.
 */
public interface ModifyFreezeInjector {
    void injectModifyFreezeActionSheet(ModifyFreezeActionSheet modifyFreezeActionSheet);
}
