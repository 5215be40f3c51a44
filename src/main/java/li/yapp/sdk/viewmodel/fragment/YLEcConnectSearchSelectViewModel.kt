/*
 * Turns the options of one search condition into cells for a selection list and reports the user's
 * pick or a back request to the host through Callback. Cells are built once in init and published
 * in selectList. Each cell gets this view model as its callback, so a tap on a cell comes back
 * through changeParam. changeParam and onCloseButtonClick share the clickHandled flag, so only the
 * first of them in an instance's life reaches the host.
 */
package li.yapp.sdk.viewmodel.fragment

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.model.data.YLEcConnectSearchSelectCell

/**
 * 検索条件の選択肢を表示するViewModelです。
 */
class YLEcConnectSearchSelectViewModel(
    val title: String,
    selectItem: QueryParamInfo.BaseParam?,
    val children: List<QueryParamInfo.BaseParam>,
    val callback: Callback
) : ViewModel(), YLEcConnectSearchSelectCell.Callback {

    interface Callback {
        /**
         * 選択項目を変更する
         */
        fun changeParam(item: QueryParamInfo.BaseParam)

        /**
         * 前の画面に戻る
         */
        fun popBack()
    }

    val selectList = MutableLiveData<List<YLEcConnectSearchSelectCell>>()

    /**
     * 選択肢のセル配列を生成する
     */
    init {
        val selects = mutableListOf<YLEcConnectSearchSelectCell>()
        if(!children.isNullOrEmpty()) {
            // The type of children[0] alone decides the leading cell: a fresh, empty instance of
            // Color, Size or Price, or no leading cell for any other type.
            val first: QueryParamInfo.BaseParam? = when (children[0]) {
                is QueryParamInfo.Color -> QueryParamInfo.Color()
                is QueryParamInfo.Size -> QueryParamInfo.Size()
                is QueryParamInfo.Price -> QueryParamInfo.Price()
                else -> null
            }
            if(first != null) {
                selects.add(YLEcConnectSearchSelectCell(selectItem, first, this))
            }
        }
        children.forEach {
            when(it) {
                is QueryParamInfo.Color -> {
                    // Color and Size options are kept only when their categoryId equals the
                    // selected item's. If selectItem is null or of another type, the safe cast
                    // gives null, so only children with a null categoryId match. For example, a
                    // selected Color of categoryId 3 with Color children of ids 3, 3 and 5 gives
                    // the leading Color cell plus the two cells of id 3.
                    if(it.categoryId == (selectItem as? QueryParamInfo.Color)?.categoryId) {
                        selects.add(YLEcConnectSearchSelectCell(selectItem, it, this))
                    }
                }
                is QueryParamInfo.Size -> {
                    if(it.categoryId == (selectItem as? QueryParamInfo.Size)?.categoryId) {
                        selects.add(YLEcConnectSearchSelectCell(selectItem, it, this))
                    }
                }
                else -> {
                    // Price and all other types are added without filtering.
                    selects.add(YLEcConnectSearchSelectCell(selectItem, it, this))
                }
            }
        }
        selectList.value = selects
    }

    override fun changeParam(item: QueryParamInfo.BaseParam) {
        // 処理済みの場合は終了
        if(clickHandled) return
        clickHandled = true
        // The host gets the item 250 ms later, posted to the Looper of the thread that created
        // this Handler.
        val hander = Handler()
        hander.postDelayed({
            callback.changeParam(item)
        }, 250)
    }

    /**
     * Only ever set to true, never back, so after the first tap or close every later one in this
     * instance is ignored.
     */
    private var clickHandled = false

    /**
     * 閉じるボタン押下
     */
    fun onCloseButtonClick() {
        // 処理済みの場合は終了
        if(clickHandled) return
        clickHandled = true
        callback.popBack()
    }

    companion object {
        private val logTag = YLEcConnectSearchSelectViewModel::class.java.simpleName
    }

    /**
     * [YLEcConnectSearchSelectViewModel]用のFactoryクラス
     */
    class Factory(
        val title: String,
        private val selectItem: QueryParamInfo.BaseParam?,
        val children: List<QueryParamInfo.BaseParam>,
        val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            private val logTag = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if(YLEcConnectSearchSelectViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    // Kotlin List is java.util.List at runtime. A matching class without this
                    // public four-argument constructor raises NoSuchMethodException, which is
                    // rethrown below with its cause.
                    val constructor = modelClass.getConstructor(
                        String::class.java,
                        QueryParamInfo.BaseParam::class.java,
                        List::class.java,
                        Callback::class.java
                    )
                    return constructor.newInstance(
                        title,
                        selectItem,
                        children,
                        callback
                    )
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Classes that are not this view model go to NewInstanceFactory, which uses a
            // no-argument constructor.
            return super.create(modelClass)
        }
    }
}
