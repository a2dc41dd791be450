package app.ui.support;

/**
 * A single no-argument callback, so a lambda can implement it.
 */
public interface UnauthorizedAccessListener {

    void refresh();
}
