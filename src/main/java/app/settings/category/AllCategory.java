/*
 * Fieldless CategoryMarker shared through INSTANCE; it does not override equals, so instances
 * compare by identity.
 */
package app.settings.category;

public final class AllCategory implements CategoryMarker {

    public static final AllCategory INSTANCE = new AllCategory();
}
