package unnamed

/**
 * The stored settings as DispatchingCollector reads them (see Keys for what each holds).
 */
data class SettingsState(
    @JvmField val audioUri: String,
    @JvmField val backgroundUri: String?,
    @JvmField val volume: Float,
    @JvmField val focusMinutes: Int,
    @JvmField val breakMinutes: Int,
    @JvmField val plan: Plan,
    @JvmField val mode: AppMode,
    @JvmField val rounds: Int,
    @JvmField val chimeEnabled: Boolean,
    @JvmField val autoBreak: Boolean,
    @JvmField val feedbackEnabled: Boolean,
    @JvmField val autoStart: Boolean,
)
