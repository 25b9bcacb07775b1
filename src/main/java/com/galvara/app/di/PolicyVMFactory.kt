/*
 * Koin definition that constructs a PolicyVM on every invocation without consulting the scope or
 * the supplied parameters.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookings.cancel.PolicyVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PolicyVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return PolicyVM()
    }
}
