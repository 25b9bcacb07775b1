/*
 * Fits Koin's definition shape, a function taking a scope and a parameter holder, so it can be
 * registered to build the cleaning subscription frequency view model.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription.CleaningSubscriptionFrequencyVM
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CleaningSubscriptionFrequencyVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Passed parameters are never read, and every call yields a fresh instance.
        return CleaningSubscriptionFrequencyVM(
            scope.get<SharedPreferenceManager>(),
            scope.get<ApiService>(),
            scope.get<CommonLoading>()
        )
    }
}
