package app.ranges

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntRangeIterator(first: Int, last: Int, private val step: Int) : IntIterator() {

    private val finalElement = last
    /**
     * An empty progression starts with hasNext false, so the first nextInt throws.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Comparing before adding step stops at last without stepping past it, so Int.MAX_VALUE as
        // last cannot overflow.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            // last must be reachable from first by step; 1, 3, step 1 yields 1, 2, 3.
            next += step
        }
        return value
    }
}
