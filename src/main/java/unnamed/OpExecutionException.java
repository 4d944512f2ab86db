/*
 * Wraps an exception thrown while running an op, keeping the current and previous Result, a
 * StackFrames value and the op's index. getMessage builds the text on each call: a header naming
 * the index, then the last entries of an ExceptionSequence built over this exception, one entry
 * per line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class OpExecutionException extends RuntimeException {
    public final Result currentOp;
    public final Result previousOp;
    public final StackFrames stack;
    public final int opIndex;

    public OpExecutionException(Result currentOp, Result previousOp, StackFrames stack, int opIndex, Exception originalException) {
        super(originalException);
        this.currentOp = currentOp;
        this.previousOp = previousOp;
        this.stack = stack;
        this.opIndex = opIndex;
    }

    @Override
    public final String getMessage() {
        int MAX_STACK_LINES = 50;
        StringBuilder messageBuilder = new StringBuilder("\n            |Failed to execute op number ");
        messageBuilder.append(this.opIndex).append(":\n            |");
        ExceptionSequence stackSequence = new ExceptionSequence(this, null);
        Iterator stackIterator = kotlin.sequences.SequencesKt.iterator(stackSequence);
        List stackEntries;
        // The sequence is copied into a list first because the trimming below needs its size; the
        // branches only avoid allocating an ArrayList when there are zero or one entries.
        if (!stackIterator.hasNext()) {
            stackEntries = kotlin.collections.CollectionsKt.emptyList();
        } else {
            Object first = stackIterator.next();
            if (!stackIterator.hasNext()) {
                stackEntries = kotlin.collections.CollectionsKt.listOf(first);
            } else {
                ArrayList collected = new ArrayList<>();
                collected.add(first);
                while (stackIterator.hasNext()) {
                    collected.add(stackIterator.next());
                }
                stackEntries = collected;
            }
        }
        List limitedStackEntries;
        int size = stackEntries.size();
        // Only the last MAX_STACK_LINES entries are kept. With 80 entries the copy starts at index
        // 30 and holds indexes 30 to 79; with 50 or fewer, all entries are copied.
        if (MAX_STACK_LINES >= size) {
            limitedStackEntries = kotlin.collections.CollectionsKt.toList(stackEntries);
        } else {
            limitedStackEntries = new ArrayList(MAX_STACK_LINES);
            if (stackEntries instanceof RandomAccess) {
                for (int index = size - MAX_STACK_LINES; index < size; index++) {
                    limitedStackEntries.add(stackEntries.get(index));
                }
            } else {
                Iterator listIterator = stackEntries.listIterator(size - MAX_STACK_LINES);
                while (listIterator.hasNext()) {
                    limitedStackEntries.add(listIterator.next());
                }
            }
        }
        // trimMargin strips each line's leading blanks up to "|" and drops the blank first and
        // last lines, so the message reads "Failed to execute op number N:" followed by the
        // entries. The limit of -1 means joinToString never truncates.
        String indentedStack = kotlin.text.StringsKt.trimMargin(messageBuilder.append(kotlin.collections.CollectionsKt.joinToString(limitedStackEntries, "\n", "", "", -1, "...", null)).append("\n            ").toString(), "|");
        return indentedStack;
    }
}
