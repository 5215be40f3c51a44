package li.yapp.sdk.features.ebook.presentation.view

import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON

/** The book's author names, joined with the app's separator; empty when it names none. */
fun YLBookDetailJSON.Entry.authorsWithComma(context: Context): String =
    author.map { it.name }.filter { it.isNotEmpty() }
        .joinToString(context.getString(R.string.ebook_author_separator))
