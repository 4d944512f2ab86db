package unnamed

/** A locale as the source lists it (DelegatingFlow index 4 and above). */
class LocaleEntry(val code: String, val language: String, val country: String, val variant: String, val label: String)

/** A locale as the settings list offers it. */
data class LocaleOption(val code: String, val language: String, val country: String, val variant: String, val label: String)
