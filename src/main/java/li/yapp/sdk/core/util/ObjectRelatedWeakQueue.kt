/*
 * Holds a FIFO queue of items per key object, with keys kept weakly by a WeakHashMap and each
 * entry a SoftReference to an ItemHolder, so the garbage collector can reclaim both. push appends
 * to the tail. pop prunes cleared references, removes the oldest live one and returns its item,
 * emptying the holder. Both methods synchronize on the instance.
 */
package li.yapp.sdk.core.util

import holder.ItemHolder
import java.lang.ref.SoftReference
import java.util.WeakHashMap

/**
 * オブジェクト(KEY_OBJECT)と関連した弱参照リソースをキューに格納するコレクションです。
 *
 * @param onFinalize Finalizerの処理を設定します。
 * @see WeakHashMap
 */
class ObjectRelatedWeakQueue<KEY_OBJECT, ITEM>(
    val onFinalize: ((Any) -> Unit)? = null
) {

    /**
     * アイテムをキーで束ねて保持するコレクションです。
     */
    private val itemsByKey: MutableMap<KEY_OBJECT, ArrayDeque<SoftReference<ItemHolder>>> = WeakHashMap()

    fun pop(keyObject: KEY_OBJECT): ITEM? {
        synchronized(this) {
            // getOrPut creates an empty deque here too, so popping an unknown key registers that
            // key.
            val trackerReference = itemsByKey.getOrPut(keyObject) { ArrayDeque() }
            val expiredItemSoftReferences = mutableListOf<SoftReference<ItemHolder>>()
            for (itemSoftReference in trackerReference) {
                if (itemSoftReference.get() == null) {
                    expiredItemSoftReferences.add(itemSoftReference)
                }
            }
            // Pruning first matters: for [cleared, A, B] pop returns A instead of null.
            trackerReference.removeAll(expiredItemSoftReferences)
            val oldestItemSoftReference =
                if (trackerReference.isEmpty()) null else trackerReference.removeFirst()
            // If the oldest reference is cleared after pruning, this yields null even though later
            // entries may remain.
            oldestItemSoftReference?.get()?.let { holder ->
                val item = holder.item
                // Emptying the holder ensures an item is handed out at most once.
                holder.item = null
                return (item
                    ?: throw UnsupportedOperationException()) as ITEM // FIXME: [ItemHolder]の参照が残っているのに`item`がnullになっている場合、得体が知れず対応しかねる
            }
            return null
        }
    }

    fun push(keyObject: KEY_OBJECT, item: ITEM) {
        synchronized(this) {
            val trackerReference =
                itemsByKey.getOrPut(keyObject) { ArrayDeque() }
            trackerReference.addLast(SoftReference(ItemHolder(this, item)))
        }
    }
}
