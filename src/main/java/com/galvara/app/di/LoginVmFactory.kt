/*
 * Builds the login view model for Koin, resolving its three dependencies by type from the invoking
 * scope.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.authFlow.screen.login.LoginVm
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginVmFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // A fresh LoginVm is returned per call, and parameters are ignored.
        return LoginVm(
            scope.get<SharedPreferenceManager>(),
            scope.get<ApiService>(),
            scope.get<CommonLoading>()
        )
    }
}
