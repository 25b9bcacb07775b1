package com.galvara.app.mainScreen.subScreens.account.help

/** One help page: its title and its body as an HTML fragment. */
data class HelpCmsPageContent(
    val title: String,
    val htmlContent: String,
)
