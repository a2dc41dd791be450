/*
 * Turns one JSON object into a BinaryImage by walking its keys and filling a builder, then
 * building it once the closing brace is read. The keys "name", "size", "uuid" and "baseAddress"
 * set builder fields. The value of any other key is skipped, so extra fields in the input don't
 * stop parsing.
 */
package app.report.json;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import device2.BinaryImage;
import device2.TextEncodings;

import encoding.ReportDescriptor;

public final class BinaryImageJsonParser implements LoginRequestApiModel.JsonParser {
   public static final BinaryImageJsonParser INSTANCE = new BinaryImageJsonParser();

   @Override
   public final Object parse(JsonReader reader) throws IOException {
      ReportDescriptor descriptor = LoginRequestApiModel.DESCRIPTOR;
      BinaryImage.Builder builder = new BinaryImage.Builder();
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
         case "size":
            builder.size = reader.nextLong();
            break;
         case "uuid":
            // The uuid comes Base64 encoded, and flag 2 is Base64.NO_WRAP. The decoded bytes are
            // then read as UTF-8 text.
            byte[] bytes = Base64.decode(reader.nextString(), 2);
            builder.uuid = new String(bytes, TextEncodings.UTF_8);
            break;
         case "baseAddress":
            builder.baseAddress = reader.nextLong();
            break;
         default:
            // skipValue reads the whole value, nested or not, so the loop starts again at the next
            // name.
            reader.skipValue();
         }
      }

      reader.endObject();
      return builder.build();
   }
}
