/*
 * Lets a component inject dependencies into the employee email entry fragment.
 */
package app.employee;

import com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment;

public interface EmployeeEmailAddressInjector {
    void inject(EnterEmployeeEmailAddressFragment enterEmployeeEmailAddressFragment);
}
