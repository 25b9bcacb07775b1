package com.galvara.app.base

import androidx.lifecycle.ViewModel

/** Base of the screens' ViewModels, typed by the callback interface of the screen. */
abstract class SharedBaseViewModel<T : ShareViewModelInterface> : ViewModel()
