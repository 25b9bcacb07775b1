/*
 * Koin definition for SaloonDetailVM: a no-argument construction per call, with the scope and
 * parameters left untouched.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.saloon.SaloonDetailVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaloonDetailVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return SaloonDetailVM()
    }
}
