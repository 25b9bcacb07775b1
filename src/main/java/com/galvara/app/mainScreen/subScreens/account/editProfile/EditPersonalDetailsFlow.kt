/*
 * Renders and saves a form where the signed-in user edits their phone number, email, full name and
 * gender. Each field starts from the UserModel or from the user saved in shared preferences. Edits
 * stay in remembered local state until Save is pressed. Save builds one SingleUserModel, writes it
 * to preferences, pushes it into UserModel and pops back. Scroll position toggles the toolbar's
 * glass background through the dashboard view model. While AccountVM reports shimmer loading, a
 * placeholder is drawn instead of the form.
 */
package com.galvara.app.mainScreen.subScreens.account.editProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.PhoneNumberFieldWithError
import com.galvara.app.common.SimpleInputFieldWithError
import com.galvara.app.common.bottomSheet.profile.GenderBottomSheet
import com.galvara.app.common.extensionFunctions.defaultCountry
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.common.extensionFunctions.PhoneNumberFieldOption
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.UserModel
import com.galvara.app.mainScreen.subScreens.account.EditPersonalDetailsShimmer
import com.galvara.app.mainScreen.subScreens.account.AccountVM
import com.galvara.app.models.auth.SingleUserModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.black
import com.galvara.app.theme.black33
import com.galvara.app.theme.buttonYellow
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white
import com.galvara.app.theme.bold
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.*

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.choose_date
import galvara.composeapp.generated.resources.date_of_birth_optional
import galvara.composeapp.generated.resources.email_address
import galvara.composeapp.generated.resources.enter_your_email
import galvara.composeapp.generated.resources.full_name
import galvara.composeapp.generated.resources.gender
import galvara.composeapp.generated.resources.gender_mr
import galvara.composeapp.generated.resources.ic_calendar
import galvara.composeapp.generated.resources.ic_down_arrow
import galvara.composeapp.generated.resources.mobile_number
import galvara.composeapp.generated.resources.save
import galvara.composeapp.generated.resources.your_phone_number

/**
 * Border colour shared by the two tap-to-choose rows, date of birth and gender, so they match each
 * other.
 */
val SelectionFieldBorder = Color(0xFFE6E9F2)
/**
 * Colour of the divider that PhoneNumberFieldWithError draws between the country part and the
 * number.
 */
val PhoneDividerColor = Color(0xFFBDC9CD)
private val LatestDob = LocalDate(2012, 12, 31)

private val dobDateFormat = LocalDate.Format {
    dayOfMonth()
    char(' ')
    monthName(MonthNames.ENGLISH_ABBREVIATED)
    char(' ')
    year()
}

@Composable
fun EditPersonalDetailsFlow(
    dashboardViewModel: DashboardViewModel,
    userViewModel: UserModel = koinViewModel(),
    newRoute: (String) -> Unit,
) {
    // The key picks this AccountVM instance out of the Koin scope, apart from instances requested
    // with other keys or with no key. Only its isShimmerLoading flag is read here.
    val accountViewModel = koinViewModel<AccountVM>(key = "account_edit_profile")
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers react only when the value crosses zero, not on every scrolled
    // pixel. For example, scrolling 0 → 40 → 120 flips isScrolled once, from false to true.
    val isScrolled by remember {
        derivedStateOf { scrollState.value > 0 }
    }

    // Re-runs each time isScrolled flips, so the toolbar shows its glass background exactly while
    // content sits scrolled under it.
    LaunchedEffect(isScrolled) {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // The Unit key runs this once per entry into composition. dashboardViewModel.onDispose is
    // called when the screen leaves.
    DisposableEffect(Unit) {
        onDispose {
            dashboardViewModel.onDispose()
        }
    }

    // The phone field starts with the default country and an empty number, not the saved one. On
    // Save, an empty number leaves the stored phone untouched.
    var phoneOption by remember {
        mutableStateOf(PhoneNumberFieldOption(defaultCountry, ""))
    }
    // ifBlank turns a whitespace-only stored value into an empty field, so the hint label shows.
    // The same holds for fullName below.
    var email by remember {
        mutableStateOf(userViewModel.email.ifBlank { "" })
    }
    var fullName by remember {
        mutableStateOf(userViewModel.fullName.ifBlank { "" })
    }
    // This is resolved during composition, so it follows the current locale's resources and serves
    // as the key for selectedGender below.
    val defaultGender = stringResource(Res.string.gender_mr)
    // Starts on the saved gender, or on the default when none is saved. Keyed on the resolved
    // default string, so if that string changes, for example on a locale change, the selection
    // starts over and drops the user's pick.
    var selectedGender by remember(defaultGender) {
        mutableStateOf(dashboardViewModel.sharedPreferenceManager.getCurrentUser()?.gender.orEmpty().ifBlank { defaultGender })
    }
    // This decides whether GenderBottomSheet is composed at all. The gender row sets it to true
    // and the sheet's dismiss callback sets it back to false.
    var showGenderSheet by remember {
        mutableStateOf(false)
    }

    // All the remember calls above run before this return. Their values are therefore captured on
    // the first composition, even when that composition happens during loading, and are not read
    // again once loading ends.
    if (accountViewModel.isShimmerLoading) {
        EditPersonalDetailsShimmer()
        return
    }



    // The form column takes all height left over by the Save box, through weight(1f), so the
    // button stays pinned at the bottom. imePadding lifts both above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .background(white),
    ) {
        // Only this inner column scrolls, and its scrollState is the one that drives isScrolled.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp),
        ) {
            // The toolbar draws over the content, so these spacers push the title below the status
            // bar and the toolbar height before the 5dp gap.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(toolBarHeight))
            Spacer(Modifier.height(5.dp))
            Text(
                text = "Edit Personal Details",
                modifier = Modifier.fillMaxWidth(),
                color = black,
                style = TextSize24().bold(),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(25.dp))

            FieldLabel(stringResource(Res.string.your_phone_number))
            // This forces left-to-right layout so the dial code and digits keep their order even
            // under a right-to-left locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                PhoneNumberFieldWithError(
                    data = phoneOption,
                    label = stringResource(Res.string.mobile_number),
                    backgroundColor = black33,
                    dividerColor = PhoneDividerColor,
                    dividerWidth = 2.dp,
                    dividerVerticalPadding = 8.dp,
                    dividerHorizontalPadding = 4.dp,
                    onValueChange = { phoneOption = it },
                )
            }
            Spacer(Modifier.height(18.dp))

            FieldLabel(stringResource(Res.string.email_address))
            // The email field gets the same forced left-to-right layout as the phone field.
            CompositionLocalProvider(LocalLayoutDirection provides androidx.compose.ui.unit.LayoutDirection.Ltr) {
                SimpleInputFieldWithError(
                    value = email,
                    label = stringResource(Res.string.enter_your_email),
                    keyboardType = KeyboardType.Email,
                    onValueChange = { email = it },
                )
            }
            Spacer(Modifier.height(18.dp))

            FieldLabel(stringResource(Res.string.full_name))
            // The name field is also forced left-to-right, matching the other two inputs.
            CompositionLocalProvider(LocalLayoutDirection provides androidx.compose.ui.unit.LayoutDirection.Ltr) {
                SimpleInputFieldWithError(
                    value = fullName,
                    label = stringResource(Res.string.full_name),
                    keyboardType = KeyboardType.Text,
                    onValueChange = { fullName = it },
                )
            }
            Spacer(Modifier.height(18.dp))

            FieldLabel(stringResource(Res.string.date_of_birth_optional))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(simpleInputFieldBackground)
                    .border(1.dp, SelectionFieldBorder, RoundedCornerShape(16.dp))
                    .onClicked { }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.choose_date),
                    modifier = Modifier.weight(1f),
                    color = inputHintColor,
                    style = TextSize14(),
                )
                Image(
                    painter = painterResource(Res.drawable.ic_calendar),
                    contentDescription = "Date Picker",
                    modifier = Modifier.size(18.dp),
                )
            }
            Spacer(Modifier.height(18.dp))

            FieldLabel(stringResource(Res.string.gender))
            // Tapping anywhere in this row opens the gender sheet. The text shows the current
            // selectedGender, which starts as either the saved gender or the default.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(simpleInputFieldBackground)
                    .border(1.dp, SelectionFieldBorder, RoundedCornerShape(16.dp))
                    .onClicked { showGenderSheet = true }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = selectedGender,
                    modifier = Modifier.weight(1f),
                    color = black33,
                    style = TextSize14().bold(),
                )
                Image(
                    painter = painterResource(Res.drawable.ic_down_arrow),
                    contentDescription = "Select Gender",
                    modifier = Modifier.size(14.dp),
                )
            }
            Spacer(Modifier.height(30.dp))
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // If no user is saved yet, saving starts from a SingleUserModel holding only the
            // UserModel phone number. Name and email are trimmed first, so " Ana " is stored as
            // "Ana". With number 5551234 entered, both the country dial code and the phone are
            // replaced.
            AppRoundedButton(
                text = stringResource(Res.string.save),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                backgroundColor = buttonYellow,
                textColor = white,
                onClick = {
                    // Stores the details on the device and in the one UserModel, then goes back. A
                    // number left empty keeps the one the user had.
                    val prefs = dashboardViewModel.sharedPreferenceManager
                    val user = (prefs.getCurrentUser() ?: SingleUserModel(phone = userViewModel.phoneNumber))
                        .copy(name = fullName.trim(), email = email.trim(), gender = selectedGender)
                        .let { if (phoneOption.phoneNumber.isBlank()) it else it.copy(phoneCountryCode = phoneOption.country.dialCode, phone = phoneOption.phoneNumber) }
                    prefs.saveCurrentUser(user)
                    userViewModel.fillUserDetails(user)
                    newRoute(DashboardSubScreen.POPBackStack.route)
                },
            )
        }
    }

    // The sheet is composed after the Column, so it draws above the form. Picking a gender only
    // updates selectedGender. The sheet closes only through onDismiss, since onGenderSelected does
    // not reset showGenderSheet.
    if (showGenderSheet) {
        GenderBottomSheet(
            selectedGender = selectedGender,
            onDismiss = { showGenderSheet = false },
            onGenderSelected = { selectedGender = it },
        )
    }
}

/**
 * Draws the caption above each form field with a 10dp gap below it. It applies medium weight on
 * top of the TextSize14 style.
 */
@Composable
fun FieldLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 10.dp),
        color = black,
        style = TextSize14(),
        fontWeight = FontWeight.Medium,
    )
}
