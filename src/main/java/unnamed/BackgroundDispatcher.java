package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for disk work (kotlinx IO). */
public final class BackgroundDispatcher {
    public final CoroutineDispatcher io = Dispatchers.getIO();
}
