/*
 * Copies a collection into an array by walking its iterator rather than trusting size, so the
 * result fits the elements actually returned even if size was wrong. The one-argument form always
 * allocates. The two-argument form reuses the caller's array when size fits, else allocates a new
 * array of the same component type.
 */
package app.support

/**
 * Shared zero-length result for empty collections.
 */
val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

 fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iter = iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size);
    var idx = 0

    while(true) {
        result[idx++] = iter.next()
        if (idx >= result.size) {
            if (!iter.hasNext()) {
                return result
            }

            // Grows by about half: idx 4 gives (13) ushr 1 = 6. When the product wraps past
            // Int.MAX_VALUE the result can fall to idx or below.
            var newSize = (idx * 3 + 1).ushr(1);
            if (newSize <= idx) {
                // overflow - just make a larger size
                if (idx >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2;
            }
            result = result.copyOf(newSize)
        } else {
            if (!iter.hasNext()) {
                // The iterator ended before filling the array, so size 5 with only 3 elements
                // returns length 3.
                return result.copyOf(idx)
            }
        }
    }
}

 fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null // null-terminate
        return array
    }

    val iter = iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null // null-terminate
        return array
    }
    var result = when {
        // An array with spare slots is reused and null-terminated after the last element.
        size <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<Any?>
    }
    var idx = 0

    while (true) {
        result[idx++] = iter.next()

        if (idx >= result.size) {
            if (!iter.hasNext()) {
                return result
            }

            var newSize = (idx * 3 + 1).ushr(1)
            if (newSize <= idx) {
                // overflow - just make a larger size
                if (idx >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iter.hasNext()) {
                // we're adding a null terminator
                if (result === array) {
                    // we're writing into the current array - just add a null terminator
                    array[idx] = null
                    return array
                }
                return result.copyOf(idx)
            }
        }
    }
}
