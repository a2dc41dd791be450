/*
 * Item click listener bound to one fragment: when a reservation is clicked, it passes that
 * reservation's MAC address to the fragment view model's navigateToEditBrareVia.
 */
package brarevia.navigation;

import com.galdenix.wifi.ui.settings.brarevia.BrareViaAdapter;
import com.galdenix.wifi.ui.settings.brarevia.BrareViaFragment;

import app.dranorex.BrareViaUiModel;

public final class BrareViaHolder implements BrareViaAdapter.OnReservationItemClickListener {
    public final BrareViaFragment fragment;

    public BrareViaHolder(BrareViaFragment brareViaFragment) {
        this.fragment = brareViaFragment;
    }

    @Override
    public void onReservationItemClick(BrareViaUiModel reservation) {
        fragment.getViewModel().navigateToEditBrareVia(reservation.getMacAddress());
    }
}
