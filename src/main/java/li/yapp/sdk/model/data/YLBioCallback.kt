package li.yapp.sdk.model.data

/**
 * Common parent of the callbacks that free-layout cells call back into their screen; each kind of
 * cell declares the calls it makes in its own sub-interface.
 */
interface YLBioCallback
