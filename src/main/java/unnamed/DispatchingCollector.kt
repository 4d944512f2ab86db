package unnamed

/**
 * The index decides how each value is cast and converted, so it must match the source it is
 * attached to; any index other than 0, 1 or 2 is treated as a locale list.
 */
class DispatchingCollector(val delegate: Collector<Any?>, val index: Int) : Collector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val activeMixes = (value as List<ActiveEntry>).map { it.track.palette }
                // An empty list cannot be blended into a mix, so it fails instead of emitting.
                if (activeMixes.isEmpty()) {
                    throw IllegalArgumentException("The active mix is never empty")
                } else {
                    delegate.emit(
                        if (activeMixes.size == 1) {
                            activeMixes.single().toMix()
                        } else {
                            val volumes = activeMixes.map { it.gradientStart }.blend()
                            val panningsL = activeMixes.map { it.gradientEnd }.blend()
                            // Candidate with the largest minimum distance to both blended values
                            val panningsR = listOf(Panning.Alternate, Panning.Default)
                                .maxByOrNull { minOf(it.distanceTo(volumes), it.distanceTo(panningsL)) }
                                ?: Panning.Default
                            Mix(volumes.mixWith(panningsR), panningsR, panningsL.mixWith(panningsR),
                                activeMixes.map { it.accent }.blend(),
                                activeMixes.map { it.highlight }.blend(), activeMixes.map { it.shade }.blend())
                        },
                    )
                }
            }
            1 -> {
                // Only data reaches the delegate, and a read failure rethrows its own exception.
                when (val errorResult = value as StoreState) {
                    is ReadFailure -> throw errorResult.exception
                    is StoreData -> delegate.emit(errorResult.value)
                    is Uninitialized, is Finished, is Idle -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            2 -> {
                val settings = value as Settings
                delegate.emit(SettingsState(
                    audioUri = settings.get(Keys.AUDIO_URI) ?: "rain",
                    backgroundUri = settings.get(Keys.BACKGROUND_URI),
                    bgmVolume = settings.get(Keys.BGM_VOLUME) ?: 0.7F,
                    selectedRuneCount = settings.get(Keys.SELECTED_RUNE_COUNT) ?: 25,
                    primes = settings.get(Keys.PRIMES) ?: 5,
                    fontFamily = settings.get(Keys.FONT_FAMILY)?.let { fontParam ->
                        val settingsString = fontParam.substringBefore(';')
                        // Only text after the first ';' is the name; with no ';' it is empty, so
                        // looping stays off.
                        val name = fontParam.substringAfter(';', "").trim()
                        // Each comma-separated entry is a letter and a number. For example, "F25"
                        // gives FocusStep(25) and "B90" gives BreakStep(60). Entries that are too
                        // short, non-numeric or use other letters are dropped, and at most 12 are
                        // kept.
                        val families = settingsString.split(',').mapNotNull { familyString ->
                            val trimmed = familyString.trim()
                            if (trimmed.length < 2) return@mapNotNull null
                            val rawRange = trimmed.substring(1).toIntOrNull() ?: return@mapNotNull null
                            when (trimmed[0].uppercaseChar()) {
                                'B' -> BreakStep(rawRange.coerceIn(1, 60))
                                'F' -> FocusStep(rawRange.coerceIn(1, 120))
                                else -> null
                            }
                        }.take(12)
                        // An invalid sequence turns into null here, which makes the default
                        // sequence apply.
                        Plan(families, name.equals("loop", true)).takeIf { it.isValid() }
                    } ?: Plan.DEFAULT,
                    timerLength = settings.get(Keys.TIMER_LENGTH)?.let(AppMode::valueOf)
                        ?: AppMode.TIMER,
                    channel = settings.get(Keys.CHANNEL) ?: 0,
                    animatedBg = settings.get(Keys.ANIMATED_BG) ?: true,
                    snowfall = settings.get(Keys.SNOWFALL) ?: true,
                    wind = settings.get(Keys.WIND) ?: true,
                    leavesStart = settings.get(Keys.LEAVES_START) ?: false
                ))
            }
            else -> delegate.emit((value as List<LocaleEntry>).map { locale ->
                LocaleOption(locale.code, locale.language, locale.country, locale.variant, locale.label)
            })
        }
    }
}
