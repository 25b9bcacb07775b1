/*
 * Builds the service selection step one view model for Koin, resolving three dependencies by type
 * from the invoking scope.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.ServiceSelectionStep1VM
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceSelectionStep1VMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Written as an expression body; parameters are ignored, and each call constructs a new
     * instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel = ServiceSelectionStep1VM(
        scope.get<SharedPreferenceManager>(),
        scope.get<ApiService>(),
        scope.get<CommonLoading>()
    )
}
