/*
 * Type probe for a_2.d that passes the held ByteBuffer straight to one parser's getType.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class b_2 implements a_2.d_2 {

  public final ByteBuffer a;

  public b_2(ByteBuffer buffer) {
    this.a = buffer;
  }

  @Override public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    return parser.getType(a);
  }
}
