package json.adapter;

import json.stream.JsonReader;
import json.stream.JsonWriter;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;
import json.tree.JsonTreeReader;
import json.tree.JsonTreeWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Converts values of T to and from JSON. Subclasses supply read and write; every final helper
 * below goes through those two, so text, strings and trees share one conversion.
 */
public abstract class JsonTypeAdapter<T> {

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     *
     * @return the converted Java object. May be null.
     */
    public abstract T read(JsonReader in);

    public final T fromJson(Reader in) {
        return read(new JsonReader(in));
    }

    public final T fromJson(String json) {
        return fromJson(new StringReader(json));
    }

    /**
     * Reads from an in-memory tree instead of text. Any IOException is rethrown unchecked as
     * JsonIOException.
     */
    public final T fromJsonTree(JsonElement jsonTree) {
        try {
            // read declares no checked exception; this keeps the IOException catch legal
            if (false) {
                throw (IOException) null;
            }
            return read(new JsonTreeReader(jsonTree));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * Wraps this adapter so JSON null maps to Java null both ways. The wrapped adapter then never
     * gets a null value or a NULL token.
     */
    public final JsonTypeAdapter<T> nullSafe() {
        return new JsonTypeAdapter<T>() {
            @Override
            public final void write(JsonWriter out, T value) {
                if (value == null) {
                    out.nullValue();
                } else {
                    JsonTypeAdapter.this.write(out, value);
                }
            }

            @Override
            public final T read(JsonReader reader) {
                // The NULL token must be consumed with nextNull, or the reader stays on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return JsonTypeAdapter.this.read(reader);
            }
        };
    }

    /**
     * Writes one JSON value (an array, object, string, number, boolean or null)
     * for {@code value}.
     *
     * @param value the Java object to write. May be null.
     */
    public abstract void write(JsonWriter out, T value);

    public final String toJson(T value) {
        StringWriter stringWriter = new StringWriter();
        try {
            // write declares no checked exception; this keeps the IOException catch legal
            if (false) {
                throw (IOException) null;
            }
            toJson(stringWriter, value);
        } catch (IOException e) {
            throw new AssertionError(e); // No I/O writing to a StringWriter.
        }
        return stringWriter.toString();
    }

    /**
     * Writes to the caller's Writer. Nothing here closes it.
     */
    public final void toJson(Writer out, T value) {
        write(new JsonWriter(out), value);
    }

    /**
     * Builds a tree through JsonTreeWriter; get() is read only after write returns.
     */
    public final JsonElement toJsonTree(T value) {
        try {
            // write declares no checked exception; this keeps the IOException catch legal
            if (false) {
                throw (IOException) null;
            }
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
