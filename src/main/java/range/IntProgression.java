package range;

import java.util.Iterator;

/**
 * A progression of values of type `Int`.
 */
public abstract class IntProgression
        implements Iterable
{
    public final int first;
    public final int last;
    public final int step;

    /**
     * Creates an IntProgression within the specified bounds.
     */
    public IntProgression(int start, int end, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        if (step == Integer.MIN_VALUE) throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
		
        this.first = start;
        
        if (step > 0) {
            this.last = last_diff(start, end, step);
        } else {
            this.last = last_other(start, end, step);
        }
        this.step = step;
    }

    @Override
    public final Iterator iterator() {
        final int step1 = this.step;
        final int first1 = first;
        final int last1 = last;
        return new IntProgressionIterator(first1, last1, step1);
    }

    // Remainder of value divided by divisor, always in [0, divisor)
    static int mod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    // Last value reachable from start towards end with a positive step
    static int last_diff(int start, int end, int step) {
        int end2 = end;
        if (start < end) {
            end2 = end - mod(mod(end, step) - mod(start, step), step);
        }
        return end2;
    }

    // Last value reachable from start towards end with a negative step
    static int last_other(int start, int end, int step) {
        if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        }
        int end2 = end;
        if (start > end) {
            int negated = -step;
            end2 = end + mod(mod(start, negated) - mod(end, negated), negated);
        }
        return end2;
    }
    
}
