/*
 * Wraps a non-null value with a cache flag, which the two factories set and map carries over
 * unchanged.
 */
package li.yapp.sdk.features.atom.domain.util

class Cacheable<T : Any> private constructor(
  private val value: T,
  val isCache: Boolean,
) {

  /**
   * Compares only the wrapped value, so cached and fresh copies of equal values are equal.
   */
  override fun equals(other: Any?): Boolean {
    return other is Cacheable<*> && value == other.value
  }

  fun get(): T = value

  override fun hashCode(): Int {
    return value.hashCode()
  }

  fun <R : Any> map(
    func: (T) -> R
  ): Cacheable<R>{
    return Cacheable(func(value), isCache)
  }

  companion object {

    fun <T : Any> cacheValueOf(value: T) : Cacheable<T> = Cacheable(value, true)

    fun <T : Any> valueOf(value: T) : Cacheable<T> = Cacheable(value, false)
  }
}
