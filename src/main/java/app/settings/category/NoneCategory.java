/*
 * Fieldless CategoryMarker shared through INSTANCE; it does not override equals, so instances
 * compare by identity.
 */
package app.settings.category;

public final class NoneCategory implements CategoryMarker {

    public static final NoneCategory INSTANCE = new NoneCategory();
}
