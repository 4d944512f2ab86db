// Stand-in for IMediaControllerCallback.Stub: the binder sent with register/unregister.
package unnamed;

import android.os.Binder;

public class CallbackBinder extends Binder implements Callback {
}
