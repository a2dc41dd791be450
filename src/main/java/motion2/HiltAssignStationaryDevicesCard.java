/*
 * Gives AssignStationaryDevicesCard its Hilt-provided members at construction. After the
 * BaseCardView constructor returns, injectIfNeeded takes the component from a ViewComponentManager
 * built on first use. It casts the component to AssignStationaryDevicesCardInjector and passes
 * this view, cast to AssignStationaryDevicesCard. A boolean guard limits injection to one call,
 * and generatedComponent and componentManager share the single manager field.
 */
package motion2;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.motion.AssignStationaryDevicesCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class HiltAssignStationaryDevicesCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Set ahead of the injector call, so a repeated or re-entrant injectIfNeeded skips injection.
     */
    public boolean injected;
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    /**
     * The cast to AssignStationaryDevicesCard fails with ClassCastException for any other
     * subclass.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AssignStationaryDevicesCardInjector) generatedComponent()).injectAssignStationaryDevicesCard((AssignStationaryDevicesCard) this);
        }
    }

    public HiltAssignStationaryDevicesCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    public HiltAssignStationaryDevicesCard(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        injectIfNeeded();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
