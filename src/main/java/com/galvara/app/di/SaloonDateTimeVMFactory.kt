/*
 * Each invocation by Koin yields a new SaloonDateTimeVM; the scope and parameter holder are taken
 * only to fit Koin's definition signature.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3.SaloonDateTimeVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaloonDateTimeVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return SaloonDateTimeVM()
    }
}
