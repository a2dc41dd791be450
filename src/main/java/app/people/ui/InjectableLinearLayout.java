/*
 * LinearLayout base that injects itself through a Hilt view component while it is being
 * constructed, casting itself to DeviceOwnerItemView and passing itself to PeopleAdapterInjector.
 * The component manager is created by the constructor or by either accessor, whichever needs it
 * first, and is reused after that.
 */
package app.people.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableLinearLayout extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public boolean injected;
    public ViewComponentManager componentManager;

    public InjectableLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Only this three-argument constructor exists, so every instance is injected here; a cast
        // failure occurs if the instance is not a DeviceOwnerItemView.
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((PeopleAdapterInjector) this.componentManager.generatedComponent()).inject((DeviceOwnerItemView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation, since generatedComponent() may be called before the constructor finishes injecting.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Creates the manager when it is missing, so this accessor never returns null.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }
}
