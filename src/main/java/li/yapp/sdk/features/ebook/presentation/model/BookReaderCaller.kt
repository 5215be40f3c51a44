package li.yapp.sdk.features.ebook.presentation.model

/**
 * ページ位置を変えたのがどの UI か
 */
enum class BookReaderCaller {
    /** 開いたときの初期位置 */
    INIT,

    /** 本文のスクロール・ページめくり */
    MAIN_CONTENT,

    /** スライダー */
    SLIDER,

    /** サムネイルのスライド */
    SLIDE,

    /** ページ一覧からの選択 */
    PAGE_SELECTOR,
}
