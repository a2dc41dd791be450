package app.ui.support;

/**
 * A single abstract method, so a lambda or method reference can implement it.
 */
public interface Dismissable {

    void dismiss();

}
