package com.galvara.app.base

/** What a screen hands its ViewModel to be called back on; each ViewModel declares its own. */
interface ShareViewModelInterface
