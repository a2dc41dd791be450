/*
 * Checked-change listener for a live-motion card. It ignores the new checked value and always
 * passes the toggle to the card's static handler.
 */
package app.ui.livemotion;

import android.widget.CompoundButton;

import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

public final class LiveMotionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LiveMotionCard card;

    public LiveMotionCheckedListener(LiveMotionCard card) {
        this.card = card;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        LiveMotionCard.handleMotionStateToggle(this.card);
    }
}
