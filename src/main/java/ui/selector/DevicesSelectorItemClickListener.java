/*
 * Click handler bound to one DevicesSelectorView and item id; each click forwards both stored
 * values to the companion's toggleContentWrapper, whatever view was clicked.
 */
package ui.selector;

import android.view.View;

import com.galdenix.common.ui.deviceselector.DevicesSelectorView;

public final class DevicesSelectorItemClickListener implements View.OnClickListener {
    public final long itemId;
    public final DevicesSelectorView view;

    public DevicesSelectorItemClickListener(DevicesSelectorView view, long itemId) {
        this.view = view;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        DevicesSelectorView.Companion.toggleContentWrapper(this.view, this.itemId);
    }
}
