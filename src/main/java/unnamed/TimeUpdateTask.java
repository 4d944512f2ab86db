/*
 * Coroutine body that publishes the captured long to the view model's state flow and then writes
 * it to the settings store under Keys.TIME.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Sets TimeViewModel's value and stores it. */
public final class TimeUpdateTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TimeViewModel viewModel;
    public final long value;

    public TimeUpdateTask(TimeViewModel viewModel, long value, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The flow is set before the store, so observers already see the new value if the put
        // throws.
        viewModel.value.setValue(value);
        viewModel.settings.put(Keys.TIME, value);
        return Unit.INSTANCE;
    }
}
