package unnamed

import kotlin.math.abs
import kotlin.math.roundToLong

/** A playing sound in the mix (DelegatingFlow 0); its track's palette colours the background. */
class ActiveEntry(val track: Track)

class Track(val palette: Palette)

/** Five ARGB colours of one sound. */
class Palette(val gradientStart: Long, val gradientEnd: Long, val accent: Long, val highlight: Long, val shade: Long) {
    /** One palette's mix keeps its own colours, with the tone that stands out most against them. */
    fun toMix(): Mix {
        val tone = Tone.entries.maxBy { minOf(it.distanceTo(gradientStart), it.distanceTo(gradientEnd)) }
        return Mix(gradientStart, tone, gradientEnd, accent, highlight, shade)
    }
}

/** The colours of the mixed background and the tone (light or dark) drawn over it. */
data class Mix(val gradientStart: Long, val tone: Tone, val gradientEnd: Long, val accent: Long, val highlight: Long, val shade: Long)

/** The two tones over a background: Alternate light, Default dark. */
enum class Tone(val argb: Long) {
    Alternate(0xFFFFFFFF), Default(0xFF000000);

    /** Difference in luminance, 0 to 1. */
    fun distanceTo(color: Long): Float = abs(luminance(argb) - luminance(color))
}

private fun channel(color: Long, shift: Int) = (color shr shift) and 0xFF

private fun luminance(color: Long) =
    (0.2126f * channel(color, 16) + 0.7152f * channel(color, 8) + 0.0722f * channel(color, 0)) / 255f

/** The channel-wise average of the colours. */
fun List<Long>.blend(): Long =
    listOf(24, 16, 8, 0).fold(0L) { out, shift -> out or ((map { channel(it, shift) }.average().roundToLong()) shl shift) }

/** Tints the colour 15% towards the tone. */
fun Long.mixWith(tone: Tone): Long = listOf(24, 16, 8, 0).fold(0L) { out, shift ->
    out or ((channel(this, shift) * 0.85 + channel(tone.argb, shift) * 0.15).roundToLong() shl shift)
}
