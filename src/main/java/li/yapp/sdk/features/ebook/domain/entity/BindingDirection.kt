package li.yapp.sdk.features.ebook.domain.entity

/** 綴じ方向。Right は右綴じ (右から左へめくる) */
enum class BindingDirection {
    Left,
    Right,
}
