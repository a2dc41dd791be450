package app.cbor;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;

/**
 * One nesting level of a parse. Field a holds the kind as toString reads it (0 root, 1 array, 2
 * object). Field b holds the entry index, -1 before the first entry.
 */
public final class ParserContext extends s5.c_2 {
    public final ParserContext parent;
    /**
     * A single cached child is reused for every nested scope, so descending again overwrites the
     * previous child's state.
     */
    public ParserContext childContext = null;

    /**
     * Name of the field of which value is being parsed; usually
     * null for root level values and for arrays.
     */
    public String currentName;

    /**
     * Assigned application value for the current level (if any).
     */
    public Object currentValue;

    /**
     * Expected number of entries in this context; negative if not known.
     */
    public int entryCount;

    public final v5.b_2 duplicateDetector;

    public ParserContext(ParserContext parent, v5.b_2 duplicateDetector,
                         int type, int entryCount) {
        this.parent = parent;
        this.duplicateDetector = duplicateDetector;
        this.a = type;
        this.entryCount = entryCount;
        this.b = -1;
    }

    @Override
    public final String a() {
        return currentName;
    }

    @Override
    public final Object b() {
        return currentValue;
    }

    @Override
    public final s5.c_2 c() {
        return parent;
    }

    @Override
    public final void g(Object o) {
        currentValue = o;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        switch (a) {
            case 0: // root
                sb.append("/");
                break;
            case 1: // array
                sb.append('[');
                // b is negative before any entry has been read; that state is shown as index 0.
                sb.append(b < 0 ? 0 : b);
                sb.append(']');
                break;
            case 2: // object
                sb.append('{');
                if (currentName != null) {
                    sb.append('"');
                    u5.b_2.a(sb, currentName);
                    sb.append('"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }

    /**
     * Main factory method to call to begin a new child scope
     */
    public final ParserContext createChildArrayContext(int entryCount) {
        // When the cached child is reused, every field is reset, so no name, value or index
        // carries over from the previous sibling scope.
        ParserContext ctxt = childContext;
        if (ctxt == null) {
            ctxt = new ParserContext(this,
                    (duplicateDetector == null) ? null : duplicateDetector.a(),
                    1, entryCount);
            childContext = ctxt;
        } else {
            ctxt.a = 1;
            ctxt.entryCount = entryCount;
            ctxt.b = -1;
            ctxt.currentName = null;
            ctxt.currentValue = null;
            if (ctxt.duplicateDetector != null) {
                ctxt.duplicateDetector.c();
            }
        }
        return ctxt;
    }

    /**
     * Same reuse rules as createChildArrayContext, but the kind is set to 2, object.
     */
    public final ParserContext createChildObjectContext(int entryCount) {
        ParserContext ctxt = childContext;
        if (ctxt == null) {
            childContext = ctxt = new ParserContext(this,
                    (duplicateDetector == null) ? null : duplicateDetector.a(),
                    2, entryCount);
            return ctxt;
        }
        ctxt.a = 2;
        ctxt.entryCount = entryCount;
        ctxt.b = -1;
        ctxt.currentName = null;
        ctxt.currentValue = null;
        if (ctxt.duplicateDetector != null) {
            ctxt.duplicateDetector.c();
        }
        return ctxt;
    }

    /**
     * Method called to simplify erroring in case of duplicate field names
     * Throws {@link JsonParseException} with simple error message indicating this.
     */
    public final void setFieldName(String name) throws JsonParseException {
        // The name is stored before the duplicate check, so currentName holds it even when the
        // exception is thrown.
        currentName = name;

        if ((duplicateDetector != null) && duplicateDetector.b(name)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Duplicate field '");
            sb.append(name);
            sb.append("'");
            Object source = duplicateDetector.a;
            throw new JsonParseException(sb.toString(),
                    source instanceof JsonParser ? ((JsonParser) source).y() : null);
        }
    }

    /**
     * Advances the entry index; returns whether the expected entry count has not been reached yet.
     */
    public final boolean hasNextEntry() {
        // b starts at -1, so with entryCount 2 the calls return true, true, then false. A negative
        // entryCount never matches, so it keeps returning true.
        return (++b) != entryCount;
    }

    /**
     * A non-negative count means the size was known up front; zero counts as known.
     */
    public final boolean hasExpectedSize() {
        return (entryCount >= 0);
    }
}
