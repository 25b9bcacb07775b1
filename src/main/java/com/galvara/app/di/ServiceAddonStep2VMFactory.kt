/*
 * Builds the service add-on step two view model for Koin, resolving its three dependencies from
 * the scope that invokes this definition.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2.ServiceAddonStep2VM
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceAddonStep2VMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Parameters are not read, so callers cannot customise the instance they get back.
        return ServiceAddonStep2VM(
            scope.get<SharedPreferenceManager>(),
            scope.get<ApiService>(),
            scope.get<CommonLoading>()
        )
    }
}
