/*
 * Koin definition returning a new SalonAddonStep2VM per call; its constructor takes no arguments,
 * so the scope and parameters go unused.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.saloon.addonStep2.SalonAddonStep2VM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SalonAddonStep2VMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return SalonAddonStep2VM()
    }
}
