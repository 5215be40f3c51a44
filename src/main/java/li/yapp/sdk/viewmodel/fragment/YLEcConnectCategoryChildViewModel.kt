/*
 * Drives one level of a category picker: position picks the level, found by walking lastCategory's
 * idBreadCrumb down from the root categoryInfo. getParentCategory must run after lastCategory and
 * selectCategory are set; it publishes the title, the parent category and child cells coloured by
 * whether they match the selection. All clicks share isClickingButton, so only the first click of
 * any kind acts, and nothing here resets it. Selections reach the Callback after a 200 ms delay;
 * Factory builds the view model with its four constructor arguments.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.InvocationTargetException
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell

/**
 *　カテゴリー設定用ViewModel
 */
class YLEcConnectCategoryChildViewModel (
    application: Application
    , private val categoryInfo: QueryParamInfo.Category
    , val position: Int
    , val callback: Callback
) : AndroidViewModel(application) , YLEcConnectCategoryChildCell.Callback {

    companion object {
        private val TAG = YLEcConnectCategoryChildViewModel::class.java.simpleName
    }

    /**
     * Tap on a child cell; forwards it with goChild true after 200 ms.
     */
    override fun selectChildCategory(category: QueryParamInfo.Category) {
        Log.d(TAG, "[selectChildCategory] category=$category")
        if (!isClickingButton) {
            isClickingButton = true
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // with one.
            Handler().postDelayed({
                callback.selectCategory(category, true)
            }, 200)
        }
    }

    // LiveDataList
    val categoryTitle = MutableLiveData<String>()
    val parentCategory = MutableLiveData<QueryParamInfo.Category>()
    val childCategory = MutableLiveData<List<YLEcConnectCategoryChildCell>>()

    var selectCategory: QueryParamInfo.Category? = null
    var lastCategory: QueryParamInfo.Category? = null

    var isClickingButton = false

    /**
     * VISIBLE only when the shown parent's id equals the selected id; GONE before
     * getParentCategory has set a parent.
     */
    fun getIconVisibility(): Int {
        val category = parentCategory.value ?: return View.GONE
        return if(category.value.categoryId == selectCategory?.value?.categoryId) View.VISIBLE else View.GONE
    }

    /**
     * Asks for the level above; at position 0 this passes -1.
     */
    fun onBackClick() {
        if(!isClickingButton) {
            isClickingButton = true
            // 1つ上の階層に戻る処理
            callback.backCategory((position - 1))
        }
    }

    /**
     * Selects the shown level itself, with goChild false, after 200 ms.
     */
    fun onClickParentCategory() {
        if(!isClickingButton) {
            isClickingButton = true
            Handler().postDelayed({
                // 親の選択処理
                parentCategory.value?.also { c ->
                    callback.selectCategory(c, false)
                }
            }, 200)
        }
    }

    fun onCloseClick() {
        if(!isClickingButton) {
            isClickingButton = true
            callback.closeView()
        }
    }

    // position の階層のカテゴリーをパンくずから辿り、その子カテゴリーの一覧を設定する
    fun getParentCategory() {
        // Without lastCategory the size is 0, so only position 0 gets any content.
        val b = lastCategory?.idBreadCrumb
        val sizeB = b?.size ?: 0
        // 0 shows the root under a resource label; 1 to size-1 descends; any other position yields
        // an empty title and no children. E.g. breadcrumb [r,a,b] with position 2 descends to a,
        // then to b.
        val r = when(position) {
            0 -> Pair(
                getApplication<Application>().resources.getString(R.string.ec_connect_search_category_label),
                categoryInfo
            )
            in 1 until sizeB -> {
                var category1 = categoryInfo
                // Step p matches the current node's children against breadcrumb[p], and index 0 is
                // not used; if nothing matches, the node stays put and the next step searches its
                // children again.
                for(p in 1..position) {
                    val children = category1.children
                    lastCategory?.apply {
                        val s = this.idBreadCrumb[p]
                        for(item in children) {
                            if(item.value.categoryId == s) {
                                // No break: if several children share the id, the last one wins.
                                category1 = item
                            }
                        }
                    }
                }
                Pair(category1.label, category1)
            }
            else -> {
                Pair("", null)
            }
        }

        val parent = r.first
        val sCategory = r.second

        categoryTitle.value = parent
        val list = mutableListOf<YLEcConnectCategoryChildCell>()
        sCategory?.also { category ->
            category.children?.also { list2 ->
                for(child in list2) {
                    // The highlight target is the selected category, or the root when nothing is
                    // selected yet.
                    val pCategory = selectCategory ?: categoryInfo
                    val color = if(child.value.categoryId != pCategory.value.categoryId) {
                        getApplication<Application>().getColor(R.color.ec_connect_search_item_value)
                    } else {
                        getApplication<Application>().getColor(R.color.ec_connect_search_child_check)
                    }
                    list.add(YLEcConnectCategoryChildCell(pCategory, child, color, this))
                }
            }
        }
        // A null here clears the parent, and getIconVisibility then returns GONE.
        parentCategory.value = sCategory
        childCategory.value = list
    }

    // Callback interface
    interface Callback {
        fun selectCategory(category: QueryParamInfo.Category, goChild: Boolean)
        fun backCategory(position: Int)
        fun closeView()
    }

    class Factory(
        private val application: Application,
        private val categoryInfo: QueryParamInfo.Category,
        private val position: Int,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.java.simpleName
        }

        /**
         * For this class or a subclass, calls the public constructor taking these four types,
         * where Int::class.java is the primitive int the Kotlin Int parameter compiles to; any
         * reflection failure becomes a RuntimeException. Other classes fall back to the
         * no-argument creation.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "[create] modelClass=$modelClass")
            if (YLEcConnectCategoryChildViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application::class.java,
                        QueryParamInfo.Category::class.java,
                        Int::class.java,
                        Callback::class.java
                    ).newInstance(application, categoryInfo, position, callback) as T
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
            return super.create(modelClass)
        }
    }
}
