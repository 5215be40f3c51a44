package li.yapp.sdk.features.news.data

import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * The layout of a news detail page: one free-layout entry (its id, title, body, image and
 * appearance categories), made into cells by the free-layout rules.
 */
class LayoutV2 : YLBioJSON.Entry()
