/*
 * Routes category-screen actions from the child fragment's listener to a Callback given at
 * construction, and decides whether to close, step back, go down a level or apply a category. The
 * view model keeps only the category it was created with and that callback, and each listener
 * method ends in exactly one callback call. The nested Factory builds the view model by reflection
 * with those two values, so a ViewModelProvider can create it.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.view.fragment.YLEcConnectCategoryChildFragment

/**
 * カテゴリ選択画面管理ViewModel.
 *
 * @property selectCategory 選択されたカテゴリ情報
 * @property callback コールバック
 */
class YLEcConnectCategoryViewModel(
    private val selectCategory: QueryParamInfo.Category,
    private val callback: Callback
) : ViewModel(), YLEcConnectCategoryChildFragment.CategorySelectListener {
    companion object {
        val TAG: String = YLEcConnectCategoryViewModel::class.java.simpleName
    }

    /**
     * コンストラクタ用のコールバック.
     */
    interface Callback {
        /**
         * カテゴリー画面を閉じる.
         */
        fun closeCategory()

        /**
         * 前のカテゴリーへ戻る.
         *
         * @param backCount 戻るカテゴリーの数
         */
        fun backCategory(backCount: Int)

        /**
         * 下位カテゴリーへ移動する.
         *
         * @param selectedCategory 現在選択中のカテゴリ
         * @param nextCategory 次に移動するカテゴリ
         */
        fun goChild(selectedCategory: QueryParamInfo.Category, nextCategory: QueryParamInfo.Category)

        /**
         * パラメータを変更し、カテゴリー画面を閉じる.
         *
         * @param selectedCategory 選択したカテゴリ
         */
        fun changeParam(selectedCategory: QueryParamInfo.Category)
    }

    /**
     * カテゴリを閉じる.
     */
    override fun closeCategory() {
        callback.closeCategory()
    }

    /**
     * 前のカテゴリーへ戻る.
     *
     * @param backCount 戻るカテゴリーの数
     */
    override fun backCategory(backCount: Int) {
        // A negative count closes the whole category screen instead of stepping back: -1 calls
        // closeCategory, while 0 or 2 is passed unchanged to backCategory.
        if (backCount < 0) {
            // 0以上の場合にのみカテゴリーを戻す
            callback.closeCategory()

        } else {
            callback.backCategory(backCount)
        }
    }

    /**
     * カテゴリーを選択する.
     *
     * @param category 選択したカテゴリー
     * @param goChild 次が下位カテゴリーか
     */
    override fun selectCategory(
        category: QueryParamInfo.Category,
        goChild: Boolean
    ) {
        // It goes down a level only when the fragment asks for it and the category has children;
        // goChild=true with an empty children list falls through to changeParam. When it goes
        // down, selectedCategory is the category this view model was created with, and the tapped
        // category is sent as nextCategory.
        if (goChild && category.children.isNotEmpty()) {
            // 下位カテゴリがある場合には、そのカテゴリへ変更する
            callback.goChild(selectedCategory = selectCategory, nextCategory = category)

        } else {
            // 下位カテゴリがない場合は、検索パラメータを変更する
            callback.changeParam(selectedCategory = category)
        }
    }

    /**
     * 自身のViewModelを作成するFactory.
     *
     * @property selectCategory 選択されたカテゴリ情報
     * @property callback コンストラクタ用コールバック
     */
    class Factory(
        private val selectCategory: QueryParamInfo.Category,
        private val callback: YLEcConnectCategoryViewModel.Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            val TAG: String = Factory::class.java.simpleName
        }
        /**
         * Builds the view model through its public (Category, Callback) constructor, so any class
         * assignable to this one must declare that exact constructor. The four reflection failures
         * are rethrown as RuntimeException with the cause kept. Classes not assignable to this
         * view model go to NewInstanceFactory's own create.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (YLEcConnectCategoryViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(
                        QueryParamInfo.Category::class.java,
                        YLEcConnectCategoryViewModel.Callback::class.java
                    )
                        .newInstance(selectCategory, callback)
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
