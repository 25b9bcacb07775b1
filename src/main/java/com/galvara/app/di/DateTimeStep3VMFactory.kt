/*
 * Builds the date and time step three view model on each Koin invocation, resolving all three
 * constructor dependencies from the calling scope and ignoring passed parameters.
 */
package com.galvara.app.di

import androidx.lifecycle.ViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3.DateTimeStep3VM
import com.galvara.app.network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DateTimeStep3VMFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return DateTimeStep3VM(
            scope.get<SharedPreferenceManager>(),
            scope.get<ApiService>(),
            scope.get<CommonLoading>()
        )
    }
}
