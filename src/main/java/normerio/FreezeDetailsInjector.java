package normerio;

/** Dagger Hilt AndroidView injector */
public interface FreezeDetailsInjector {
    /**
     * Injects the freeze schedule details card.
     */
    void inject();
}
