/*
 * Base card view that creates its Hilt ViewComponentManager lazily and injects itself once, from
 * either constructor, through the generated component. Whichever of inner, provide or inject runs
 * first creates the manager, and that instance is reused afterward. inject casts the component to
 * MotionSettingsCardInjector and this view to MotionSettingsCard, so building any subclass other
 * than a MotionSettingsCard throws ClassCastException.
 */
package motionlisteners;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class BaseInjectableCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager componentManager;
    /**
     * Set before injection runs, so any later call to inject returns at once.
     */
    public boolean injected;

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public BaseInjectableCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection happens inside this constructor, before subclass field initializers run, so an
        // initializer on an injected subclass field would replace the injected value.
        inject();
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /** Injects this card once through the view's generated component. */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        MotionSettingsCardInjector motionSettingsCardInjector = (MotionSettingsCardInjector) this.componentManager.generatedComponent();
        motionSettingsCardInjector.injectMotionSettingsCard((MotionSettingsCard) this);
    }

    public BaseInjectableCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }
}
