/*
 * Builds the reschedule view model for Koin on each invocation.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookings.reschedule.RescheduleVM
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RescheduleVMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The three gets resolve by type in constructor order, and a missing registration for any
        // of them makes Koin throw instead of building the model.
        return RescheduleVM(
            scope.get<SharedPreferenceManager>(),
            scope.get<ApiService>(),
            scope.get<CommonLoading>()
        )
    }
}
