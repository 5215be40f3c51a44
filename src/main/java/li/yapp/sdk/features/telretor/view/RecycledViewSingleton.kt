package li.yapp.sdk.features.telretor.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import java.util.WeakHashMap

/**
 * タブをまたいで同一セルを使いまわせるようにpoolをコンテキスト毎のキャッシュを実装したSingleton
 */
object RecycledViewSingleton {
    /**
     * Weak keys let a pool be dropped once its Context is collected, so no Activity is kept alive
     * by the cache.
     */
    private val pools = WeakHashMap<Context, RecyclerView.RecycledViewPool>()
    /**
     * HashMapに登録されているContextがあるかどうかを判定、登録がある場合はPoolを返却し、登録がない場合は新規作成する。
     * @param context コンテキスト
     * @return RecycledViewPoolのインスタンス
     */
    fun getSharedRecyclerViewPool(context: Context): RecyclerView.RecycledViewPool = synchronized( pools ) {
        var pool = pools.get(context)
        if (pool == null) {
            pool = RecyclerView.RecycledViewPool()
            pool.d(R.layout.cell_bio_normal)
            pool.d(R.layout.cell_bio_divided)
            pool.d(R.layout.cell_bio_search_bar)
            pool.d(R.layout.cell_bio_carousel)
            pool.d(R.layout.cell_bio_pr_divided)
            // A pool is set up once per Context, so every tab in the same Context shares the same
            // cells.
            pools.put(context, pool)
        }
        pool
    }
}
