/*
 * Gathers four helpers: one that looks through contextual and inline wrappers to the descriptor
 * actually encoded, a JSON write-mode chooser built on it, a launcher for the dialler, and an
 * AnimatorSet helper. writeModeFor calls resolvedDescriptor on a map's key before deciding whether
 * that key counts as plain. The animation helper changes the caller's list before handing it to
 * the set.
 */
package app.common.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.reflection.getKClass
import app.scope.ApplicationScope
import app.serialization2.CachedSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.SerializersModule

@JvmField
var cachedSerializer: CachedSerializer? = null

// Follows contextual and inline descriptors to the descriptor that is actually encoded
fun SerialDescriptor.resolvedDescriptor(module: SerializersModule): SerialDescriptor {
    var descriptor = this
    // If the module has no contextual serializer for the class, the contextual descriptor is
    // returned unchanged.
    if (descriptor.kind == SerialKind.CONTEXTUAL) {
        val kClass = getKClass(descriptor)
        val contextualDescriptor = kClass?.let { module.getContextual(it) }?.descriptor
        if (contextualDescriptor != null) {
            // Recursing unwraps a contextual serializer whose own descriptor is itself inline or
            // contextual.
            descriptor = contextualDescriptor.resolvedDescriptor(module)
        }
    } else if (descriptor.isInline) {
        // An inline descriptor has a single element at index 0, and that element is resolved in
        // turn.
        descriptor = descriptor.getElementDescriptor(0).resolvedDescriptor(module)
    }
    return descriptor
}

fun Json.writeModeFor(desc: SerialDescriptor): WriteMode {
    // LIST is the default and is kept for StructureKind.LIST, and for structured map keys when the
    // configuration allows them.
    var mode = WriteMode.LIST
    val kind = desc.kind
    if (kind is PolymorphicKind) {
        mode = WriteMode.POLY_OBJ
    } else if (kind != StructureKind.LIST) {
        if (kind == StructureKind.MAP) {
            val keyDescriptor = desc.getElementDescriptor(0).resolvedDescriptor(serializersModule)
            val keyKind = keyDescriptor.kind
            // Example: the key of Map<String, Int> has STRING kind, which is primitive, so the
            // result is MAP. A class-typed key keeps LIST if structured keys are allowed, and
            // throws otherwise.
            if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
                mode = WriteMode.MAP
            } else if (!configuration.allowStructuredMapKeys) {
                throw ApplicationScope.invalidMapKeyException(keyDescriptor)
            }
        } else {
            // Every remaining kind, such as CLASS or OBJECT, is written as an object.
            mode = WriteMode.OBJ
        }
    }
    return mode
}

fun Fragment.dialNumber(number: String) {
    // DIAL opens the dialler with the number filled in and does not place the call.
    val intent = Intent("android.intent.action.DIAL")
    intent.data = Uri.parse("tel:$number")
    startActivity(intent)
}

// Adds an empty animator spanning the longest child so the set runs for the full duration
fun playTogetherWithFullDuration(set: AnimatorSet, list: MutableList<Animator>) {
    val size = list.size
    var totalDuration = 0L
    for (i in 0 until size) {
        val animator = list[i]
        val startDelay = animator.startDelay
        // Example: one animator with duration 300 and delay 100, and another with duration 350 and
        // no delay, give a total of 400.
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
    }
    val spacer: Animator = ValueAnimator.ofInt(0, 0)
    spacer.duration = totalDuration
    // The spacer is inserted at the front of the caller's own list, so that list grows by one.
    // With an empty list the spacer's duration is 0.
    list.add(0, spacer)
    set.playTogether(list)
}
