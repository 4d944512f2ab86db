package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The settings store, kept in SharedPreferences so a value survives a new process. status emits
 * the SettingsState now and after every put; a failed read ends it with the read's exception.
 */
public final class SettingsStore {
    public final SharedPreferences prefs;
    private final MutableStateFlow<StoreState> state;
    public final Flow<Object> status;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        state = StateFlowKt.MutableStateFlow(read());
        status = new DelegatingFlow(2, new DelegatingFlow(1, state));
    }

    private StoreState read() {
        try {
            return new StoreData(new Settings(new HashMap<>(prefs.getAll())));
        } catch (RuntimeException e) {
            return new ReadFailure(e);
        }
    }

    /** The stored value, or null. */
    public <T> T get(Key<T> key) {
        return new Settings(prefs.getAll()).get(key);
    }

    /** Stores the value (null removes it) and lets status emit the new settings. */
    public synchronized <T> void put(Key<T> key, T value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key.name);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key.name, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key.name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key.name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key.name, (Float) value);
        } else {
            editor.putString(key.name, value.toString());
        }
        editor.commit();
        state.setValue(read());
    }

    /** The stored form of a plan, e.g. "F25,B5;loop". */
    public static String encode(Plan plan) {
        return plan.toString();
    }
}
