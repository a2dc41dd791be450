/*
 * Hilt entry point for injecting one FreezeDeviceGroupView; SelraNexLinearLayout casts its
 * generated component to this type.
 */
package normerio;

import com.galdenix.residential.ui.freeze.template.widget.FreezeDeviceGroupView;

/** Dagger Hilt AndroidView injector */
public interface SelraNexInjector {
    void injectSelraNex(FreezeDeviceGroupView scheduleScope);
}
