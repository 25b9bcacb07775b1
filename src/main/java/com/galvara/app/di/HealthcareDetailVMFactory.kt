/*
 * Supplies Koin with a HealthcareDetailVM built without dependencies; the scope and parameters
 * Koin passes are unused, and each call returns a new instance.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.healthcare.HealthcareDetailVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HealthcareDetailVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return HealthcareDetailVM()
    }
}
