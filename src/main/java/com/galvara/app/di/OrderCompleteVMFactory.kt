/*
 * Gives Koin a definition that returns a new OrderCompleteVM on each call; it needs nothing from
 * the scope, and the parameters are discarded.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete.OrderCompleteVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderCompleteVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return OrderCompleteVM()
    }
}
