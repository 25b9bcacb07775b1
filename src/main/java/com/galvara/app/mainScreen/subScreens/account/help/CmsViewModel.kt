/*
 * Holds a help page's title, HTML body and loading flag as Compose state that only this view model
 * can write. loadCmsPage clears them, waits, then fills them from static content looked up by the
 * resolved slug.
 */
package com.galvara.app.mainScreen.subScreens.account.help

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CmsViewModel : SharedBaseViewModel<CmsViewModel.ScreenInterface>() {

    /**
     * Accepts either a slug or a numeric id: "3" becomes the privacy-policy slug, "2" becomes
     * terms-and-conditions, and any unmatched value is returned unchanged.
     */
    fun resolveCmsSlug(id: String): String = when (id) {
        "privacy-policy", "3" -> HelpCmsSlugs.PRIVACY_POLICY
        "terms-conditions", "2" -> "terms-and-conditions"
        "1" -> "about-us"
        "4" -> "refund-policy"
        else -> id
    }

    var pageTitle by mutableStateOf("")
        private set

    var pageDescription by mutableStateOf("")
        private set

    var isLoading by mutableStateOf(true)
        private set

    fun loadCmsPage(slug: String) {
        viewModelScope.launch {
            isLoading = true
            pageTitle = ""
            pageDescription = ""

            // Fixed 1.5 second pause before content appears, during which isLoading stays true.
            delay(1500L)

            val content = HelpCmsStaticContent.forSlug(resolveCmsSlug(slug))
            pageTitle = content.title
            pageDescription = content.htmlContent

            isLoading = false
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
