/*
 * Builds the app's root Compose tree. It first makes sure a Koin container exists, then shows a
 * navigation graph whose start screen depends on the stored login and intro flags. App always
 * composes a new KoinApplication on iOS, while on other platforms it does so only when
 * isInitialized reports none; both paths end in AfterKoinInject. AfterKoinInject gets
 * CommonLoading and SharedPreferenceManager from the current Koin scope and sets the layout
 * direction from the stored language. It sends each screen's route callback to popBackStack or one
 * of the three navigation helpers at the end of the file, and the HandleDialogs callbacks also
 * reset the stack to login.
 */
package com.galvara.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.galvara.app.authFLow.intro.IntroScreenFlow
import com.galvara.app.authFLow.login.loginFlow.LoginScreenFlow
import com.galvara.app.authFLow.login.otpFlow.OtpScreenFlow
import com.galvara.app.authFLow.login.profile.ProfileCompleteScreen
import com.galvara.app.base.BaseDialogInterface
import com.galvara.app.base.HandleDialogs
import com.galvara.app.di.CommonLoading
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.di.isInitialized
import com.galvara.app.di.koinConfig
import com.galvara.app.mainScreen.DashboardScreen
import com.galvara.app.navigationControler.Screen
import com.galvara.app.network.NetworkLogs

import org.koin.compose.KoinApplication
import org.koin.compose.currentKoinScope
import org.koin.core.KoinApplication

@Composable
fun App(destination:String?=null) {
    NetworkLogs("thisBaseCalled","001")
    // On iOS a KoinApplication is always configured here. Elsewhere an existing container found by
    // isInitialized is reused rather than configured again.
    if(getPlatform().isIOS()){
        KoinApplication(
            application = koinConfig(),
            content = {
                AfterKoinInject(destination)
            }
        )
    }else{
        if(isInitialized(KoinApplication)){
            AfterKoinInject(destination)
        }else{
            KoinApplication(
                application = koinConfig(),
                content = {
                    AfterKoinInject(destination)
                }
            )
        }
    }


}


@Composable
fun AfterKoinInject(destination:String?=null){
    // Holding destination in state lets DashboardScreen recompose when the LaunchedEffect at the
    // end copies in a new value. Remember alone would keep only the first value.
    var localDestination by remember {
        mutableStateOf(destination)
    }
    val koin = currentKoinScope()
    // Keyed on koin, so the lookup reruns only when the scope changes and not on every
    // recomposition.
    val commonLoading = remember(koin) {
        koin.get<CommonLoading>()
    }

    val sharedPreferenceManager = remember (koin){koin.get<SharedPreferenceManager>()}
    // The direction is Rtl only when the stored language is exactly "ar"; any other value, such as
    // "en", gives Ltr.
    var appLayoutDirection by remember {
        mutableStateOf(if(sharedPreferenceManager.getCurrentLanguage()=="ar") LayoutDirection.Rtl else LayoutDirection.Ltr)
    }


    // Each change of languageUpdated restarts this effect, which rereads the stored language and
    // flips the direction for everything inside the CompositionLocalProvider below.
    LaunchedEffect(commonLoading.languageUpdated) {
        appLayoutDirection = if(sharedPreferenceManager.getCurrentLanguage()=="ar") LayoutDirection.Rtl else LayoutDirection.Ltr
    }




    val navController = rememberNavController()
    // Login wins over intro: a logged-in user starts on Dashboard, otherwise a completed intro
    // gives Login, otherwise Intro. For example, a logged-out user with the intro completed starts
    // on LoginScreenFlow.
    var startPoint = Screen.IntroScreenFlow.route
    if (sharedPreferenceManager.isLoggedIn()) {
        startPoint = Screen.DashboardScreen.route
    }else{
        if (sharedPreferenceManager.getIntroCompleted())
            startPoint = Screen.LoginScreenFlow.route
    }

    // The NavHost and HandleDialogs both sit inside this provider, so screens and dialogs share
    // one layout direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides appLayoutDirection
    )
    {
        NavHost(navController = navController, startDestination = startPoint) {
            composable(route = Screen.DashboardScreen.route) {
                DashboardScreen(localDestination) { route ->
                    when (route) {
                        // POPBackStack is only compared here and is never registered as a
                        // composable destination; it pops the current entry.
                        Screen.POPBackStack.route -> {
                            navController.popBackStack()
                        }

                        Screen.DashboardScreen.route -> {
                            //Move to dashboard which clear all stack
                            navController.clearAllAndMoveToDashboard()
                        }

                        Screen.LoginScreenFlow.route -> {
                            navController.clearAllAndMoveToLogin()
                        }

                        else -> {
                            // Any other route string is passed to navigate unchanged, so it has to
                            // match a route registered in this NavHost, such as the OTP route with
                            // its arguments.
                            navController.singleTopNavigation(route)
                        }
                    }

                }
            }
            composable(route = Screen.IntroScreenFlow.route) {
                IntroScreenFlow {
                    when (it) {
                        Screen.POPBackStack.route -> {
                            navController.popBackStack()
                        }

                        Screen.LoginScreenFlow.route -> {
                            navController.clearAllAndMoveToLogin()
                        }

                        Screen.DashboardScreen.route -> {
                            navController.clearAllAndMoveToDashboard()
                        }

                        else -> {
                            navController.singleTopNavigation(it)
                        }
                    }

                }
            }

            composable(route = Screen.LoginScreenFlow.route) {
                LoginScreenFlow {
                    when (it) {
                        Screen.POPBackStack.route -> {
                            navController.popBackStack()
                        }

                        Screen.DashboardScreen.route -> {
                            navController.clearAllAndMoveToDashboard()
                        }

                        else -> {
                            navController.singleTopNavigation(it)
                        }
                    }
                }
            }

            composable(route = Screen.ProfileCompleteScreen.route) {
                ProfileCompleteScreen {
                    when (it) {
                        Screen.POPBackStack.route -> {
                            navController.popBackStack()
                        }

                        Screen.DashboardScreen.route -> {
                            navController.clearAllAndMoveToDashboard()
                        }

                        else -> {
                            navController.singleTopNavigation(it)
                        }
                    }
                }
            }


            composable(route = Screen.OtpScreenFlow.route) {

                // A missing bundle or argument becomes an empty string, so OtpScreenFlow always
                // receives non-null values.
                val dialCode = it.arguments?.getString("dialCode") ?: ""
                val phone = it.arguments?.getString("phone") ?: ""

                OtpScreenFlow(dialCode, phone) {
                    when (it) {
                        Screen.POPBackStack.route -> {
                            navController.popBackStack()
                        }
                        Screen.DashboardScreen.route -> {
                            navController.clearAllAndMoveToDashboard()
                        }

                        else -> {
                            navController.singleTopNavigation(it)
                        }
                    }
                }
            }
        }
        // Both dialog callbacks do the same thing: clear the whole stack and open the login flow.
        HandleDialogs(
            commonLoading,
            object : BaseDialogInterface {
                override fun moveToLogin() {
                    navController.clearAllAndMoveToLogin()
                }

                override fun normalLoginRedirect() {
                    navController.clearAllAndMoveToLogin()
                }
            })

    }
    // Keeps localDestination in step when App is recomposed with a new destination. The first run
    // just writes back the initial value.
    LaunchedEffect(destination){
        localDestination  = destination
    }
}


/**
 * popUpTo(0) with inclusive empties the back stack before Dashboard is pushed, so Dashboard ends
 * up as the only entry. launchSingleTop avoids a duplicate if it is already on top.
 */
fun NavHostController.clearAllAndMoveToDashboard() {
    navigate(Screen.DashboardScreen.route) {
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

/**
 * Uses the same stack clearing as the dashboard helper but lands on the login flow. It is reached
 * from the dashboard and intro callbacks and from both dialog callbacks.
 */
fun NavHostController.clearAllAndMoveToLogin() {
    navigate(Screen.LoginScreenFlow.route) {
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

/**
 * This only prevents a copy when the target is already on top; entries lower down stay. Navigating
 * to A, then B, then A leaves three entries.
 */
fun NavHostController.singleTopNavigation(rout: String) {
    navigate(rout) {
        launchSingleTop = true
    }
}
