/*
 * Builds the app's Koin module and the declaration that loads it. Shared state lives in single
 * definitions, created once and handed to every caller, while screens get ViewModels through
 * viewModel definitions scoped to the requesting owner. Many entries hand construction to a
 * factory object that receives the Koin scope and the call's parameters, and its result is cast to
 * the declared type. koinConfig only registers the module; whoever starts Koin must also supply
 * the Android Context.
 */
package com.galvara.app.di

import com.galvara.app.authFLow.login.profile.CompleteProfileVm
import com.galvara.app.authFlow.screen.login.LoginVm
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.mainScreen.subScreens.account.help.CmsViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete.OrderCompleteVM
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.CheckoutStepFoureVM
import com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription.CleaningSubscriptionFrequencyVM
import com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3.DateTimeStep3VM
import com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2.ServiceAddonStep2VM
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.ServiceSelectionStep1VM
import com.galvara.app.mainScreen.subScreens.healthcare.HealthcareDetailVM
import com.galvara.app.mainScreen.subScreens.healthcare.addonStep2.HealthcareAddonStep2VM
import com.galvara.app.mainScreen.subScreens.healthcare.checkoutStep4.HealthcareCheckoutVM
import com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3.HealthcareDateTimeVM
import com.galvara.app.mainScreen.subScreens.saloon.SaloonDetailVM
import com.galvara.app.mainScreen.subScreens.saloon.addonStep2.SalonAddonStep2VM
import com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4.SaloonCheckoutVM
import com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3.SaloonDateTimeVM
import com.galvara.app.mainScreen.subScreens.bookings.BookingsVM
import com.galvara.app.mainScreen.subScreens.bookings.cancel.CancelBookingVM
import com.galvara.app.mainScreen.subScreens.bookings.cancel.PolicyVM
import com.galvara.app.mainScreen.subScreens.bookings.reschedule.RescheduleVM
import com.galvara.app.mainScreen.subScreens.home.HomeVM
import com.galvara.app.mainScreen.subScreens.notification.NotificationViewModel
import com.galvara.app.mainScreen.subScreens.wallet.WalletVM
import com.galvara.app.network.ApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

/** Everything the screens resolve from Koin; the ViewModels come through their factories. */
val appModule = module {
    // One instance, so every screen sees the same loading flag, error-dialog exception and
    // language counter.
    single { CommonLoading() }
    // androidContext() resolves only if Koin was started with a Context; otherwise resolving this
    // fails.
    single { SharedPreferenceManager(androidContext()) }
    single { ApiService() }
    // One user for the dashboard and every account screen, whichever store asks for it.
    single { UserModelFactory()(this, it) as UserModel }
    // The two get() calls resolve by parameter type to the single SharedPreferenceManager and the
    // single NotificationViewModel, so the badge counts the same list the Notifications screen
    // edits.
    viewModel { DashboardViewModel(get(), get()) }

    // Sign-in
    viewModel { LoginVmFactory()(this, it) as LoginVm }
    // Each get() is resolved from this module's definitions by the constructor's parameter types.
    viewModel { CompleteProfileVm(get(), get(), get()) }

    // Home tab
    viewModel { HomeVM() }
    // One list for the Notifications screen and the tab's badge (DashboardViewModel.listenForNotifications).
    single { NotificationViewModel() }

    // Home-services booking
    viewModel { ServiceSelectionStep1VMFactory()(this, it) as ServiceSelectionStep1VM }
    // A fresh factory object is created for each resolution and invoked with the scope and the
    // parameters passed to the request; the as cast throws a ClassCastException if it returns
    // another type.
    viewModel { CleaningSubscriptionFrequencyVMFactory()(this, it) as CleaningSubscriptionFrequencyVM }
    viewModel { ServiceAddonStep2VMFactory()(this, it) as ServiceAddonStep2VM }
    viewModel { DateTimeStep3VMFactory()(this, it) as DateTimeStep3VM }
    viewModel { CheckoutStepFoureVMFactory()(this, it) as CheckoutStepFoureVM }
    viewModel { OrderCompleteVMFactory()(this, it) as OrderCompleteVM }

    // Healthcare and salon
    viewModel { HealthcareDetailVMFactory()(this, it) as HealthcareDetailVM }
    // Built with no arguments; each owner that asks gets its own instance.
    viewModel { HealthcareAddonStep2VM() }
    viewModel { HealthcareDateTimeVM() }
    viewModel { HealthcareCheckoutVM() }
    viewModel { SaloonDetailVMFactory()(this, it) as SaloonDetailVM }
    viewModel { SalonAddonStep2VMFactory()(this, it) as SalonAddonStep2VM }
    viewModel { SaloonDateTimeVMFactory()(this, it) as SaloonDateTimeVM }
    viewModel { SaloonCheckoutVMFactory()(this, it) as SaloonCheckoutVM }

    // Bookings
    viewModel { BookingsVM() }
    viewModel { CancelBookingVM() }
    viewModel { PolicyVMFactory()(this, it) as PolicyVM }
    viewModel { RescheduleVMFactory()(this, it) as RescheduleVM }

    // Account
    viewModel { AccountVM() }
    viewModel { CmsViewModel() }

    // Wallet and promotions
    viewModel { WalletVM() }
}

/**
 * Loads only appModule; the Context for androidContext() must come from whoever starts Koin with
 * this declaration.
 */
fun koinConfig(): KoinAppDeclaration = {
    modules(appModule)
}

/** Whether a Koin instance is already running (MainActivity starts one with the app's Context). */
fun isInitialized(koinApplication: KoinApplication.Companion): Boolean = GlobalContext.getOrNull() != null
