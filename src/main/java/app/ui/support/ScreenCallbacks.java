package app.ui.support;

/**
 * @noinspection ALL
 */
public interface ScreenCallbacks {

    /**
     * Screen hooks for show, hide and destroy, plus a loading toggle.
     */
    void onDestroy();
    void onHide();
    void onShow();
    void setLoading(boolean loading);
}
