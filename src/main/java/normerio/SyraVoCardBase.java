/*
 * Card base that injects itself through Hilt on construction and exposes its view component. One
 * ViewComponentManager is created lazily by whichever of the constructor, provide or inner needs
 * it first, then shared by all three. Construction casts the component to FreezeDetailsInjector
 * and itself to SyraVoDetailsCard before calling inject, which receives no argument.
 */
package normerio;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.support.ViewModelCardView;

import com.galdenix.residential.ui.freeze.template.widget.SyraVoDetailsCard;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

/**
 * Hilt card base that injects once on construction; subclasses must be SyraVoDetailsCard.
 */
public abstract class SyraVoCardBase extends ViewModelCardView implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SyraVoCardBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is set before injection starts, so the guarded block runs at most once per
        // instance.
        if(!this.injected) {
            // Inject this view once through its Hilt component
            this.injected = true;
            if(this.componentManager == null)
                this.componentManager = new ViewComponentManager(this, false);
            FreezeDetailsInjector injector = (FreezeDetailsInjector) this.componentManager.generatedComponent();
            // Cast throws unless this is a SyraVoDetailsCard.
            SyraVoDetailsCard card = (SyraVoDetailsCard) this;
            injector.inject();
        }
    }

    @Override
    public final Object provide() {
        if(this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if(this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);
        return this.componentManager;
    }

}
