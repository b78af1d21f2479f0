/*
 * An inclusive integer range with step 1, built on IntProgression. It adds membership tests,
 * equality, hashing and a text form.
 */
package range;

/**
 * A range of values of type `Int`.
 */
public final class IntRange
        extends IntProgression
{
    static {
        new IntRange(1, 0);
    }

    /**
     * Creates a range from the specified [start] and [endInclusive] values.
     */
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Compares against the bounds directly; an empty range contains nothing because its first is
     * greater than its last.
     */
    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, so 5..1 equals 1..0. hashCode
            // stays consistent with this by returning -1 for every empty range.
            if (isEmpty() && ((IntRange) other).isEmpty()) return true;
            IntProgression iro = (IntRange) other;
            return this.first == iro.first && this.last == iro.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : 31 * (first) + (last);
    }

    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        // Prints both inclusive bounds, for example "1..10".
        return "" + first + ".." + last + "";
    }

}
