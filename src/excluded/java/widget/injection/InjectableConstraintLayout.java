/*
 * Base layout that injects its dependencies once, from the constructor, through a
 * ViewComponentManager; inner and provide reuse that same manager and create it lazily on
 * whichever call comes first.
 */
package widget.injection;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.galdenix.widget.circularprogress.LoadingLottieAnimationView;

import providers.NestedProvider;

public abstract class InjectableConstraintLayout extends ConstraintLayout implements NestedProvider {
	public InjectableConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The fields have no initializers, so on this first pass injected is false and
		// componentManager is null; the cast below needs the concrete view to be a
		// LoadingLottieAnimationView, otherwise it throws ClassCastException.
		if (!this.injected) {
			injected = true;
			if (componentManager == null) {
				componentManager = new ViewComponentManager(this, false);
			}
			((CircularProgressInjector) componentManager.generatedComponent()).inject((LoadingLottieAnimationView) this);
		}
	}

	public boolean injected;
	public ViewComponentManager componentManager;

	@Override
	public final GeneratedComponentManager<?> inner() {
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}

		return componentManager;
	}

	@Override
	public final Object provide() {
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}

		return componentManager.generatedComponent();
	}
}
