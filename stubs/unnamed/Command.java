// Stand-in for media3 SessionCommand (a custom command).
package unnamed;

import android.os.Bundle;

/** A custom session command: its action and extras. */
public final class Command {
    public final String customAction;
    public final Bundle customExtras;

    public Command(String customAction, Bundle customExtras) {
        this.customAction = customAction;
        this.customExtras = customExtras;
    }
}
