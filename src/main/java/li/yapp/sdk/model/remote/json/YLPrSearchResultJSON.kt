/*
 * Search result model identical in shape to YLBioJSON.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLPrSearchResultJSON: YLBioJSON()
