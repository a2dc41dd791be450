/*
 * Turns one JSON object into a LibraryInfo by filling the builder's libraryName, arch and buildId
 * from the matching keys. The value of any other key is skipped, and the object is built once it
 * has been closed.
 */
package app.report.json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import device2.LibraryInfo;

import encoding.ReportDescriptor;

public final class LibraryInfoJsonParser implements LoginRequestApiModel.JsonParser {
   public static final LibraryInfoJsonParser INSTANCE = new LibraryInfoJsonParser();

   @Override
   public final Object parse(JsonReader reader) throws IOException {
      ReportDescriptor descriptor = LoginRequestApiModel.DESCRIPTOR;
      LibraryInfo.Builder builder = new LibraryInfo.Builder();
      reader.beginObject();

      while(reader.hasNext()) {
         String key = reader.nextName();
         Objects.requireNonNull(key);
         switch(key) {
         case "libraryName":
            String libraryName = reader.nextString();
            // A null here fails at once with a NullPointerException that names the field.
            Objects.requireNonNull(libraryName, "Null libraryName");
            builder.libraryName = libraryName;
            break;
         case "arch":
            String arch = reader.nextString();
            Objects.requireNonNull(arch, "Null arch");
            builder.arch = arch;
            break;
         case "buildId":
            String buildId = reader.nextString();
            Objects.requireNonNull(buildId, "Null buildId");
            builder.buildId = buildId;
            break;
         default:
            // The unknown value is skipped whole. Keys missing from the input leave their builder
            // fields unset.
            reader.skipValue();
         }
      }

      // Reading the closing brace leaves the reader at the next token, so a caller reading an
      // enclosing list or object can continue.
      reader.endObject();
      return builder.build();
   }
}
