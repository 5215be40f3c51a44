package li.yapp.sdk.features.ebook.presentation.view.composable
