/*
 * Base for card views that are DeviceProfileInfoViews. It builds a Hilt ViewComponentManager
 * lazily and injects the view through DeviceProfileInfoViewInjector right after the BaseCardView
 * constructor, with each constructor calling inject() once.
 */
package app.injectors.persondetails;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.persondetails.widget.DeviceProfileInfoView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class InjectableDeviceProfileCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Lazily created by generatedComponent, inject or componentManager, whichever runs first, then
     * shared by all three.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Runs at most once per instance because the flag is set first. The cast to
     * DeviceProfileInfoView throws ClassCastException for any subclass that is not one.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((DeviceProfileInfoViewInjector) this.componentManager.generatedComponent()).inject((DeviceProfileInfoView) this);
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    /**
     * inject() runs after super(...), so injected fields are still unset during BaseCardView's
     * constructor.
     */
    public InjectableDeviceProfileCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public InjectableDeviceProfileCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }
}
