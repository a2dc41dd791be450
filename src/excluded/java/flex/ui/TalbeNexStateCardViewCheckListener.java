/*
 * Forwards each checked-state change of a switch or checkbox to
 * TalbeNexStateCardView.onEnableStateChanged, passing the card captured at construction and the
 * new checked value, so the card reacts to its enable control.
 */
package flex.ui;

import android.widget.CompoundButton;

import com.galdenix.residential.ui.flex.widgets.TalbeNexStateCardView;

public final class TalbeNexStateCardViewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TalbeNexStateCardView cardView;

    public TalbeNexStateCardViewCheckListener(TalbeNexStateCardView talbeNexStateCardView) {
        this.cardView = talbeNexStateCardView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TalbeNexStateCardView.onEnableStateChanged(this.cardView, z);
    }
}
