/*
 * Models a closed integer range as a step-1 IntProgression, reading its bounds from the
 * progression's first and last values. A range is empty when first exceeds last. Equality and
 * hashing both treat every empty range alike.
 */
package ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), Range<Int> {
    companion object {
        /**
         * 1 is greater than 0, so EMPTY is empty and equals any other empty range, such as
         * IntRange(5, 3).
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }

    override val start: Int
        get() {
            return this.getFirst()
        }

    override val endInclusive: Int
        get() {
            return this.getLast()
        }

    override fun equals(other: Any?): Boolean {
        var tmp_1: Boolean
        if (other is IntRange) {
            var tmp_0: Boolean
            // Any two empty ranges are equal whatever their bounds. Otherwise both first and last
            // must match.
            if (isEmpty() && other.isEmpty()) {
                tmp_0 = true
            }
            else {
                var tmp_2: Boolean
                if (this.getFirst() == other.getFirst()) {
                    tmp_2 = this.getLast() == other.getLast()
                }
                else {
                    tmp_2 = false
                }
                tmp_0 = tmp_2
            }
            tmp_1 = tmp_0
        }
        else {
            tmp_1 = false
        }
        return tmp_1
    }

    override fun hashCode(): Int {
        var tmp_0: Int
        if (isEmpty()) {
            tmp_0 = -1
        }
        else {
            // For 2..5 this gives 31*2 + 5 = 67. Every empty range hashes to -1, which keeps
            // hashCode consistent with equals.
            tmp_0 = (31 * this.getFirst()) + this.getLast()
        }
        return tmp_0
    }

    public operator fun contains(value: Int): Boolean {
        var tmp_0: Boolean
        // Both bounds are inclusive, so 5 in 2..5 is true and 6 is false. An empty range contains
        // nothing.
        if (this.getFirst() <= value) {
            tmp_0 = value <= this.getLast()
        }
        else {
            tmp_0 = false
        }
        return tmp_0
    }

    override fun isEmpty(): Boolean {
        return this.getFirst() > this.getLast()
    }

    public override fun toString(): String {
        return "" + this.getFirst() + ".." + this.getLast()
    }


}
