/*
 * Turns one JSON object into ThreadData. "name" and "importance" are read directly, and "frames"
 * is read as a list whose elements IntHashCombiner.INSTANCE parses through
 * LoginRequestApiModel.parseFrame. The value of any other key is skipped. Also holds a helper for
 * iterating an inclusive int range.
 */
package app.report.json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import device2.ThreadData;

import encoding.ReportDescriptor;

public final class ThreadJsonParser implements LoginRequestApiModel.JsonParser {
   public static final ThreadJsonParser INSTANCE = new ThreadJsonParser();

   /**
    * IntRange includes both ends, so (2, 4) yields 2, 3, 4, and (4, 2) yields nothing.
    */
   public static IntIterator intRangeIterator(int first, int last) {
      return (new IntRange(first, last)).iterator();
   }

   @Override
   public Object parse(JsonReader reader) throws IOException {
      ReportDescriptor descriptor = LoginRequestApiModel.DESCRIPTOR;
      ThreadData.Builder builder = new ThreadData.Builder();
      reader.beginObject();

      while(reader.hasNext()) {
         String key = reader.nextName();
         Objects.requireNonNull(key);
         switch(key) {
         case "name":
            String name = reader.nextString();
            Objects.requireNonNull(name, "Null name");
            builder.name = name;
            break;
         case "frames":
            // The nested array is read here, and the reader ends up past it, ready for the next
            // name.
            builder.frames = LoginRequestApiModel.readList(reader, IntHashCombiner.INSTANCE);
            break;
         case "importance":
            builder.importance = reader.nextInt();
            break;
         default:
            reader.skipValue();
         }
      }

      reader.endObject();
      return builder.build();
   }
}
