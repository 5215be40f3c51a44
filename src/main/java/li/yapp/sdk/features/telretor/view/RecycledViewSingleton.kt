package li.yapp.sdk.features.telretor.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * タブをまたいで同一セルを使いまわせるようにpoolをコンテキスト毎のキャッシュを実装したSingleton
 */
object RecycledViewSingleton {
    /**
     * Weak keys let a pool be dropped once its Context is collected, so no Activity is kept alive
     * by the cache.
     */
    private val pools = WeakHashMap<Context, WeakReference<RecyclerView.RecycledViewPool>>()
    /**
     * HashMapに登録されているContextがあるかどうかを判定、登録がある場合はPoolを返却し、登録がない場合は新規作成する。
     * @param context コンテキスト
     * @return RecycledViewPoolのインスタンス
     */
    fun getSharedRecyclerViewPool(context: Context): RecyclerView.RecycledViewPool = synchronized( pools ) {
        var pool = pools.get(context)?.get()
        if (pool == null) {
            pool = RecyclerView.RecycledViewPool()
            pool.setMaxRecycledViews(R.layout.cell_bio_normal, 40)
            pool.setMaxRecycledViews(R.layout.cell_bio_divided, 40)
            pool.setMaxRecycledViews(R.layout.cell_bio_search_bar, 40)
            pool.setMaxRecycledViews(R.layout.cell_bio_carousel, 40)
            pool.setMaxRecycledViews(R.layout.cell_bio_pr_divided, 40)
            // A pool is kept per Context while in use, so every tab in the same Context shares the same
            // cells.
            pools.put(context, WeakReference(pool))
        }
        pool
    }
}
