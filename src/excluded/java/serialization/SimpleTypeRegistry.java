/*
 * Builds a set of fully qualified class names for a fixed group of JDK and Jackson types, once, at
 * class initialization. Lookups compare Class.getName() strings, for example "java.util.UUID", so
 * a class is matched by name rather than by identity.
 */
package serialization;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.deser.std.FromStringDeserializer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class SimpleTypeRegistry {
    /**
     * Public and mutable; the shown code adds entries only in the static block below.
     */
    public static final HashSet<String> simpleTypeNames = new HashSet<String>();

    static {
        Class<?>[] types = new Class<?>[]{UUID.class, AtomicBoolean.class,
                AtomicInteger.class, AtomicLong.class, StackTraceElement.class,
                ByteBuffer.class, Void.class};
        for (Class<?> cls : types) {
            simpleTypeNames.add(cls.getName());
        }
        // Read only for its side effect of initializing FromStringDeserializer.
        int fromStringMarker = FromStringDeserializer.e;
        // These are added after FromStringDeserializer has been initialized by the field read
        // above.
        for (Class<?> t : new Class[]{File.class, URL.class, URI.class,
                Class.class, JavaType.class, Currency.class, Pattern.class,
                Locale.class, Charset.class, TimeZone.class,
                InetAddress.class, InetSocketAddress.class,
                StringBuilder.class}) {
            simpleTypeNames.add(t.getName());
        }
    }
}
