package com.galvara.app.mainScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import com.galvara.app.singleTopNavigation
import com.galvara.app.mainScreen.bottomNavigation.NavigationWidget
import com.galvara.app.mainScreen.subScreens.account.address.AddAddressMapScreen
import com.galvara.app.mainScreen.subScreens.account.address.AddressItem
import com.galvara.app.mainScreen.subScreens.account.address.SavedAddressState
import com.galvara.app.mainScreen.subScreens.account.address.SelectAddressBottomSheet
import com.galvara.app.shared.statusBarStyle.setStatusBarIconColor
import com.galvara.app.shared.statusBarStyle.StatusBarIconColor
import com.galvara.app.theme.white
import dev.chrisbanes.haze.rememberHazeState
import org.koin.compose.viewmodel.koinViewModel

private const val DashboardNavTransitionMs = 0

@Composable
fun DashboardScreen(
    destination: String? = null,
    newRouts: (String) -> Unit
) {
    val model: DashboardViewModel = koinViewModel()
    val userModel: UserModel = koinViewModel()
    val navController = rememberNavController()
    val showSelectAddress = remember { mutableStateOf(false) }
    val showAddAddressMap  = remember { mutableStateOf(false) }
    // Tracks whether the map was actually shown, so the toolbar and bottom bar are restored only
    // after it closes and not on first composition, when showAddAddressMap is already false.
    val addAddressMapWasOpen  = remember { mutableStateOf(false) }
    val hazeState = rememberHazeState()

    setStatusBarIconColor(StatusBarIconColor.Dark)

    Box(modifier = Modifier.background(white), contentAlignment = Alignment.TopStart) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {

                TopNavigation(model, hazeState, navController, newRouts, showSelectAddress)
            },

            bottomBar  = {
                if (model.showBottomNavigation) {
                NavigationWidget(model.navigationViewModel,{
                    // A null result skips navigation entirely.
                    clearBackIfAtDashBoard(navController,it,model)?.let { it1 ->
                        navController.singleTopNavigation(it1)}
                })
                }
            },
            containerColor = Color.Transparent
        ) { paddingValues ->
            DashboardScreenContent(model, hazeState, destination, navController, newRouts, paddingValues)
        }
    }

    // Keying the effect on the login flag reruns it when the user logs in or out.
    val shared = model.sharedPreferenceManager.isLoggedIn()
    LaunchedEffect(shared) {
        // Reads the flag again when the effect runs instead of using the captured value.
        if(model.sharedPreferenceManager.isLoggedIn()){
            model.sharedPreferenceManager.getCurrentUser()?.let { user ->
                userModel.fillUserDetails(user)
            }
        }else{
            userModel.guestUser()
        }
    }

    LaunchedEffect(userModel.fullName, userModel.firstName) {
        // Falls back to the non-blank first and last names joined by a space, e.g. "Ana" and ""
        // give "Ana".
        val name = userModel.fullName.ifBlank {
            listOf(userModel.firstName, userModel.lastName).filter { it.isNotBlank() }.joinToString(" ")
        }
        // A placeholder is shown when every name part is blank.
        model.toolBarViewModel.setHomeText(name.ifBlank { "Jhon Doe" })
    }

    if (showSelectAddress.value) {
        SelectAddressBottomSheet(
            onDismiss = { showSelectAddress.value = false },
            onOpenAddAddressMap = remember { { showSelectAddress.value = false; showAddAddressMap.value = true } },
            onAddNewAddress = remember(navController) { {
                // Closes the sheet before navigating so it is not left open over the next
                // destination.
                showSelectAddress.value = false
                navController.singleTopNavigation(CheckoutDest)
            } },
            onSelectAddress = remember(model) { { address: AddressItem ->
                SavedAddressState.setSelectedId(address.id)
                model.toolBarViewModel.setCurrentLocation(address.title)
                showSelectAddress.value = false
            } }
        )
    }

    // Hide the toolbar and bottom bar while the map is open, restore them once it closes
    LaunchedEffect(showAddAddressMap.value) {
        if (showAddAddressMap.value) {
            addAddressMapWasOpen.value = true
            model.toolBarViewModel.setShowToolbar(false)
            model.updateBottomNavigation(false)
        } else if (addAddressMapWasOpen.value) {
            addAddressMapWasOpen.value = false
            model.updateBottomNavigation(true)
            model.toolBarViewModel.updateToolBar(
                showToolBar = true,
                showLocation = true,
                showAvatar = true,
                showNotification = true,
                backgroundColor = Color.Transparent
            )
        }
    }

    if (showAddAddressMap.value) {
        AddAddressMapScreen(
            onBack = { showAddAddressMap.value = false },
            onSave = remember { { _, _, _, _ -> showAddAddressMap.value = false } }
        )
    }

    // A new key cancels the previous listener coroutine and starts one for the new key.
    LaunchedEffect(userModel.notificationKey) {
        model.listenForNotifications(userModel.notificationKey)
    }

}
