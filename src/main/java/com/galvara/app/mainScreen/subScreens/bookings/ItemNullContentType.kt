package com.galvara.app.mainScreen.subScreens.bookings

// Content type used for list items that declare none.
object ItemNullContentType : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?) = null
}
