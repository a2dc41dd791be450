/*
 * Parses one list element by handing it to LoginRequestApiModel.parseFrame, and also provides a
 * small hash-combining helper.
 */
package app.report.json;

import android.util.JsonReader;

import java.io.IOException;

public final class IntHashCombiner implements LoginRequestApiModel.JsonParser {
   public static final IntHashCombiner INSTANCE = new IntHashCombiner();

   /**
    * Example: value 5, offset 31, multiplier 17 gives (5 + 31) * 17 = 612. Int overflow wraps
    * silently.
    */
   public static int combineHash(int value, int offset, int multiplier) {
      return (Integer.hashCode(value) + offset) * multiplier;
   }

   @Override
   public Object parse(JsonReader reader) throws IOException {
      return LoginRequestApiModel.parseFrame(reader);
   }
}
