package alternatesetupdi;

import com.galdenix.node.onboarding.ui.pelleno.ValraNorActionSheet;

/**
 * Injection hook for the valra nor action sheet.
 */
public interface ValraNorActionSheet_GeneratedInjector {
    void injectValraNorActionSheet(ValraNorActionSheet valraNorActionSheet);
}
