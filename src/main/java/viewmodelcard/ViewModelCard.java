/*
 * Lets the motion alerts card fill its injected fields through Hilt while it is being constructed.
 * The constructor calls inject, which casts the view component to MotionAlertsStateCardInjector
 * and hands it this view. componentManager creates the ViewComponentManager on first use and keeps
 * it in the field, and generatedComponent reads the component through that same manager. The cast
 * of this holds only when the concrete object is a MotionAlertsStateCard.
 */
package viewmodelcard;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

/**
 * Base of the motion alerts card (MotionAlertsStateCard), in the style of the other injectable card
 * bases: a view-model card that injects itself through Hilt while it is being constructed.
 */
public abstract class ViewModelCard extends BaseCardView<ViewState, ErrorState> implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public ViewModelCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        // The flag is set before the injector runs, so a second inject call, for example from a
        // subclass constructor, does nothing.
        if (!this.injected) {
            this.injected = true;
            ((MotionAlertsStateCardInjector) componentManager().generatedComponent()).injectMotionAlertsStateCard((MotionAlertsStateCard) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }
}
