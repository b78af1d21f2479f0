/*
 * Walks an arithmetic sequence from first to last by step. The constructor decides up front
 * whether the sequence is empty. nextValue then returns the current value and moves on by one
 * step, and it clears hasMore once the end value has been returned. Removal is not supported.
 */
package range;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator implements Iterator
{
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        // The sequence is empty when first lies past last in the step's direction, for example
        // first 5, last 3, step 1. In that case next is set to last and hasNext is false.
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = this.hasMore ? first : last;
    }

    public final Object nextValue() {
        final int value = next;
        // Stopping depends on last being reachable from first in whole steps, as IntProgression
        // computes it. For example, 1, 3, 5 with step 2 ends after returning 5.
        if (value == end) {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }

    public final void throwReadOnly() {
        throw new  UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        return nextValue(); 
    }

    @Override
    public final void remove() {
        throwReadOnly();
    }

}
