/*
 * Converts each upstream value before handing it to the delegate, with the conversion picked by
 * index. Index 0 blends the palettes of the active entries into one Mix. Index 1 unwraps a store
 * state. Index 2 builds a SettingsState from stored settings, with defaults for missing keys. Any
 * other index maps locale entries to LocaleOption. Casts are unchecked, so a value of the wrong
 * type fails at emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DispatchingCollector(val delegate: FlowCollector<Any?>, val index: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val palettes = (value as List<ActiveEntry>).map { it.track.palette }
                if (palettes.isEmpty()) {
                    // An empty list ends the flow with an error instead of emitting anything.
                    throw IllegalArgumentException("The active mix is never empty")
                } else {
                    delegate.emit(
                        if (palettes.size == 1) {
                            // A lone palette is emitted unchanged, with no blending.
                            palettes.single().toMix()
                        } else {
                            val gradientStart = palettes.map { it.gradientStart }.blend()
                            val gradientEnd = palettes.map { it.gradientEnd }.blend()
                            // Candidate with the largest minimum distance to both blended values
                            val tone = listOf(Tone.Alternate, Tone.Default)
                                .maxByOrNull { minOf(it.distanceTo(gradientStart), it.distanceTo(gradientEnd)) }
                                ?: Tone.Default
                            // Only the two gradient ends are mixed with the chosen tone, while
                            // accent, highlight and shade are plain blends across all palettes.
                            Mix(gradientStart.mixWith(tone), tone, gradientEnd.mixWith(tone),
                                palettes.map { it.accent }.blend(),
                                palettes.map { it.highlight }.blend(), palettes.map { it.shade }.blend())
                        },
                    )
                }
            }
            1 -> {
                // Only StoreData reaches the delegate. A ReadFailure rethrows its stored
                // exception, and every other state is treated as an error.
                when (val state = value as StoreState) {
                    is ReadFailure -> throw state.exception
                    is StoreData -> delegate.emit(state.value)
                    is Uninitialized, is Finished, is Idle -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            2 -> {
                // Each missing key falls back to a fixed default: for example volume 0.7, 25 focus
                // minutes and 5 break minutes.
                val settings = value as Settings
                delegate.emit(SettingsState(
                    audioUri = settings.get(Keys.AUDIO_URI) ?: "rain",
                    backgroundUri = settings.get(Keys.BACKGROUND_URI),
                    volume = settings.get(Keys.VOLUME) ?: 0.7F,
                    focusMinutes = settings.get(Keys.FOCUS_MINUTES) ?: 25,
                    breakMinutes = settings.get(Keys.BREAK_MINUTES) ?: 5,
                    plan = settings.get(Keys.PLAN)?.let { stored ->
                        val stepsText = stored.substringBefore(';')
                        // Steps come before the first ';' and the name after it. With no ';', the
                        // name is empty and the plan does not loop. For example, "F25,B5;loop"
                        // yields focus 25, break 5 and a looping plan.
                        val name = stored.substringAfter(';', "").trim()
                        val steps = stepsText.split(',').mapNotNull { entry ->
                            val trimmed = entry.trim()
                            // Entries shorter than two characters, entries with non-numeric
                            // minutes and entries with unknown letters are dropped. The letter's
                            // case is ignored.
                            if (trimmed.length < 2) return@mapNotNull null
                            val minutes = trimmed.substring(1).toIntOrNull() ?: return@mapNotNull null
                            // Minutes are clamped, break to 1–60 and focus to 1–120, so "F300"
                            // becomes FocusStep(120). Only the first 12 parsed steps are kept.
                            when (trimmed[0].uppercaseChar()) {
                                'B' -> BreakStep(minutes.coerceIn(1, 60))
                                'F' -> FocusStep(minutes.coerceIn(1, 120))
                                else -> null
                            }
                        }.take(12)
                        // An invalid plan becomes null through takeIf, so Plan.DEFAULT applies,
                        // just as when the key is missing.
                        Plan(steps, name.equals("loop", true)).takeIf { it.isValid() }
                    } ?: Plan.DEFAULT,
                    mode = settings.get(Keys.MODE)?.let(AppMode::valueOf)
                        ?: AppMode.TIMER,
                    rounds = settings.get(Keys.ROUNDS) ?: 0,
                    chimeEnabled = settings.get(Keys.CHIME_ENABLED) ?: true,
                    autoBreak = settings.get(Keys.AUTO_BREAK) ?: true,
                    feedbackEnabled = settings.get(Keys.FEEDBACK_ENABLED) ?: true,
                    autoStart = settings.get(Keys.AUTO_START) ?: false
                ))
            }
            else -> delegate.emit((value as List<LocaleEntry>).map { locale ->
                LocaleOption(locale.code, locale.language, locale.country, locale.variant, locale.label)
            })
        }
    }
}
