package widget.injection;

import com.galdenix.widget.circularprogress.LoadingLottieAnimationView;

/**
 * Implemented by the dependency graph so the loading view can receive its dependencies.
 */
public interface CircularProgressInjector {
    /**
     * Inject dependencies into the given {@link LoadingLottieAnimationView}.
     */
    void inject(LoadingLottieAnimationView instance);
}
