/*
 * Describes an arithmetic run of Ints and answers emptiness, equality, hashing and text from its
 * three values; iteration is left to IntRangeIterator.
 */
package app.ranges

/**
 * A progression of values of type `Int` from [first] to [last] by [step], iterated by
 * [IntRangeIterator].
 */
public open class IntProgression(start: Int, endInclusive: Int, public val step: Int) : Iterable<Int> {

    public val first: Int = start

    public val last: Int = endInclusive

    override fun iterator(): IntIterator = IntRangeIterator(first, last, step)

    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * Empty progressions equal one another whatever their bounds, and hashCode gives each of them
     * -1 to match. A non-empty 1..3 step 1 hashes to 31 * 34 + 1 = 1055.
     */
    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
