/*
 * Supplies Koin with a freshly constructed SaloonCheckoutVM each time it runs, needing no
 * dependencies from the scope and ignoring any parameters.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4.SaloonCheckoutVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaloonCheckoutVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return SaloonCheckoutVM()
    }
}
