// Stand-in for the suspend block of Compose's op error message: yields the exception's stack lines.
package unnamed;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

public final class ExceptionSequence implements Function2 {
    final OpExecutionException exception;

    public ExceptionSequence(OpExecutionException exception, Continuation continuation) {
        this.exception = exception;
    }

    /** One suspension: the builder's iterator hands out all lines, then resumes and ends the block. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SequenceScope) scope).yieldAll(exception.stack == null ? Collections.emptyList() : exception.stack.lines, (Continuation) continuation);
    }
}
