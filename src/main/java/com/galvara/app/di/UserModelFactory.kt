/*
 * Koin definition that returns a new UserModel, exposed as ViewModel, on each call without reading
 * the scope or parameters.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.UserModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return UserModel()
    }
}
