/*
 * Adapts a compound button's check listener to the card view given at construction, forwarding
 * only the new checked state to the card's static onSecondaryToggleChanged handler.
 */
package adapt;

import android.widget.CompoundButton;

import com.galdenix.residential.ui.settings.adapt.widget.AdaptPriroVanDetailsCardView;

public final class AdaptPriroVanListener implements CompoundButton.OnCheckedChangeListener {
    public final AdaptPriroVanDetailsCardView cardView;

    public AdaptPriroVanListener(AdaptPriroVanDetailsCardView adaptPriroVanDetailsCardView) {
        this.cardView = adaptPriroVanDetailsCardView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button argument is not passed on; the handler gets the stored card and the boolean.
        AdaptPriroVanDetailsCardView.onSecondaryToggleChanged(this.cardView, isChecked);
    }
}
