// Stand-in for the suspend block of Compose's op error message: yields the exception's stack lines.
package unnamed;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

public final class ExceptionSequence implements Function2 {
    final OpExecutionException e;

    public ExceptionSequence(OpExecutionException e, Continuation continuation) {
        this.e = e;
    }

    /** One suspension: the builder's iterator hands out all lines, then resumes and ends the block. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SequenceScope) scope).yieldAll(e.stack == null ? Collections.emptyList() : e.stack.lines, (Continuation) continuation);
    }
}
