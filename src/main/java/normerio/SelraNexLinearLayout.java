/*
 * Base LinearLayout that injects itself through Hilt on construction and exposes its view
 * component. One ViewComponentManager is created lazily by whichever of the constructor, provide
 * or inner needs it first, then reused, so all three share one component. The constructor casts
 * that component to SelraNexInjector and itself to FreezeDeviceGroupView, so every subclass must
 * be a FreezeDeviceGroupView or construction throws ClassCastException.
 */
package normerio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdenix.residential.ui.freeze.template.widget.FreezeDeviceGroupView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

public abstract class SelraNexLinearLayout extends LinearLayout implements NestedProvider {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SelraNexLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is set before injection starts, so the guarded block runs at most once per
        // instance.
        if (!this.injected) {
            // Inject this view once through its Hilt component
            injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((SelraNexInjector) this.componentManager.generatedComponent()).injectSelraNex((FreezeDeviceGroupView) this);
        }
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> inner() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
	}
}
