/*
 * An interface constant holding one e_2 instance, implicitly static and final and shared by every
 * user.
 */
package timer;

import kotlin.jvm.JvmField;

public interface ImageConfig {

    @JvmField
    com.bumptech.glide.e_2 glide = new com.bumptech.glide.e_2();
}
