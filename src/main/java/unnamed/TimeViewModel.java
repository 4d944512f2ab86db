/*
 * Reads the stored value only once, at construction, to seed the state flow. A missing entry
 * starts the flow at 0.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds one stored long (Keys.TIME), set through TimeUpdateTask. */
public final class TimeViewModel extends BaseViewModel {
    public final SettingsStore settings;
    public final MutableStateFlow<Long> value;

    public TimeViewModel(SettingsStore settings) {
        this.settings = settings;
        // Later changes made to the store directly are not picked up by the flow.
        Long stored = settings.get(Keys.TIME);
        this.value = StateFlowKt.MutableStateFlow(stored == null ? 0L : stored);
    }
}
