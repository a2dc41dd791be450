/*
 * Generic card base that sets up Hilt for the LTE APN settings card and passes its view-state and
 * dialog type parameters on to BaseCardView. inject, provide and inner share one
 * ViewComponentManager, created by whichever of them runs first. Both constructors call inject
 * once the superclass has been built, and the injected flag keeps the component call to one run.
 */
package app.hilt.cellular;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import providers.NestedProvider;

/**
 * The type parameters are only forwarded to BaseCardView; this class does not use them itself.
 */
public abstract class HiltLteApnSettingsCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public boolean injected;

    public HiltLteApnSettingsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public HiltLteApnSettingsCardView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the component call, so a second call, even a nested one, skips injection.
            this.injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            // Throws ClassCastException if the generated component does not implement
            // ApnSettingsCardViewComponent.
            ApnSettingsCardViewComponent component = (ApnSettingsCardViewComponent) componentManager.generatedComponent();
            // Fails early when this is not the concrete card view.
            LteApnSettingsCardView cardView = (LteApnSettingsCardView) this;
            // Reached only after both casts have succeeded; the method is given no reference to
            // this view.
            component.injectApnSettingsCardView();
        }
    }

    /**
     * Null until the first of inject, provide or inner runs.
     */
    public ViewComponentManager componentManager;

    @Override
    public final Object provide() {
        // Lazy creation, because provide may be reached before the constructor's inject.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }
}
