package unnamed

/**
 * The stored settings as DispatchingCollector reads them (see Keys for what each holds).
 */
data class SettingsState(
    @JvmField val audioUri: String,
    @JvmField val backgroundUri: String?,
    @JvmField val bgmVolume: Float,
    @JvmField val selectedRuneCount: Int,
    @JvmField val primes: Int,
    @JvmField val fontFamily: Plan,
    @JvmField val timerLength: AppMode,
    @JvmField val channel: Int,
    @JvmField val animatedBg: Boolean,
    @JvmField val snowfall: Boolean,
    @JvmField val wind: Boolean,
    @JvmField val leavesStart: Boolean,
)
