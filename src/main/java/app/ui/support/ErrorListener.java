package app.ui.support;

import com.galdenix.common.ui.exception.UiException;

public interface ErrorListener {

    /**
     * Errors arrive here already wrapped as UiException.
     */
    void onError(UiException error);
}
