/*
 * Click handler tied to one selector view and one item id; every click calls
 * PersonSelectorView.toggleContentWrapper with those two stored values, whatever view was clicked.
 */
package ui.selector;

import android.view.View;

import com.galdenix.common.ui.deviceselector.PersonSelectorView;

public final class PersonSelectorItemClickListener implements View.OnClickListener {
    public final long itemId;
    public final PersonSelectorView view;

    public PersonSelectorItemClickListener(PersonSelectorView view, long itemId) {
        this.view = view;
        this.itemId = itemId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PersonSelectorView.toggleContentWrapper(this.view, this.itemId);
    }
}
