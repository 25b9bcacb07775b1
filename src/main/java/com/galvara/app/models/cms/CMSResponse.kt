/*
 * Models a decoded CMS reply whose page can arrive at the top level or nested under oData, with
 * every field nullable and defaulting to null so absent keys still decode.
 */
package com.galvara.app.models.cms

import kotlinx.serialization.Serializable

@Serializable
data class CMSResponse(
    var status: String? = null,
    var message: String? = null,
    var page: Page? = null,
    var oData: OData? = null
) {
    /**
     * The top-level page wins when both are set; the one under oData is used otherwise, and the
     * result is null only when neither exists.
     */
    fun resolvedPage(): Page? = page ?: oData?.page

    @Serializable
    data class OData(
        var page: Page? = null
    )

    @Serializable
    data class Page(
        var id: String? = null,
        var title: String? = null,
        var slug: String? = null,
        var description: String? = null,
        var subtext: String? = null,
        var image: String? = null
    )
}
