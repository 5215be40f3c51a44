/*
 * Copies a collection into an object array the way toArray does, going by the iterator rather than
 * the reported size. The array starts at size(), grows if more elements arrive and is trimmed if
 * fewer do. a builds a new array and returns the shared empty one for empty input. b fills the
 * caller's array when it is big enough.
 */
@file:JvmName("l_2")

package Na

@JvmField
val a: Array<Any?> = emptyArray()

@PublishedApi
internal fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a

    var result = arrayOfNulls<Any?>(size)
    var resultSize = 0
    while (true) {
        result[resultSize++] = iterator.next()
        if (resultSize >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half; near the array size limit, take the largest allowed size once.
            var newSize = (resultSize * 3 + 1).ushr(1)
            // For 4 filled slots, (4*3+1)>>>1 gives 6. For very large sizes the sum overflows, so
            // a result not above the current size is clamped instead.
            if (newSize <= resultSize) {
                if (resultSize >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size() reported, so the array is cut to the count
            // filled: 2 of 5 slots gives length 2.
            return result.copyOf(resultSize)
        }
    }
}

@PublishedApi
internal fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // A larger array keeps the caller's element type through reflection, so the result can be
        // cast back to it.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    var resultSize = 0
    while (true) {
        result[resultSize++] = iterator.next()
        if (resultSize >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half; near the array size limit, take the largest allowed size once.
            var newSize = (resultSize * 3 + 1).ushr(1)
            if (newSize <= resultSize) {
                if (resultSize >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only the caller's own array gets a null in the slot after the last element, which
            // marks where the copied elements end.
            if (result === array) {
                array[resultSize] = null
                return array
            }
            return result.copyOf(resultSize)
        }
    }
}
