/*
 * enabled is read once at class load and is true only when the io.ktor.development system property
 * parses as true.
 */
package app.context2;

public final class DevelopmentMode {

    public static final DevelopmentMode INSTANCE = new DevelopmentMode();

    public static final boolean enabled;

    static {
        String property = System.getProperty("io.ktor.development");
        enabled = property != null && Boolean.parseBoolean(property);
    }
}
