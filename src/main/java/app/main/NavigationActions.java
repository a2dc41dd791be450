package app.main;

/**
 * Shows and hides the loading state.
 */
public interface NavigationActions {
    void showLoading();

    void hideLoading();
}
