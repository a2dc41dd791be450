/*
 * Declares the method that supplies a DeviceOwnerItemView's dependencies.
 */
package app.people.ui;

import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView;

public interface PeopleAdapterInjector {
    void inject(DeviceOwnerItemView deviceOwnerItemView);
}
