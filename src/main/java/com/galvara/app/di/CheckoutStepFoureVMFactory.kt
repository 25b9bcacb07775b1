/*
 * Creates the checkout step four view model whenever Koin invokes this definition, pulling its
 * three dependencies from the scope it is invoked on.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.CheckoutStepFoureVM
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckoutStepFoureVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The gets are resolved by type in the constructor's positional order, and a missing
        // definition for any of them makes get throw.
        return CheckoutStepFoureVM(
            scope.get<SharedPreferenceManager>(),
            scope.get<ApiService>(),
            scope.get<CommonLoading>()
        )
    }
}
