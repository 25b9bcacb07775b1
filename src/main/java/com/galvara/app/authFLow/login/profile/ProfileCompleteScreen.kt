/*
 * Renders a profile-completion form where the user enters a full name and an email and picks a
 * gender, then submits to go on to the dashboard. The form fields, their errors, the loading flag
 * and the focus counters all live in a CompleteProfileVm supplied by Koin. The composable reads
 * those fields and writes each edit straight back. Localised error messages are resolved here and
 * handed to submit, together with a callback that navigates to the dashboard route when the view
 * model invokes it. The gender picker is a bottom sheet toggled by a local flag, and both the back
 * button and that success callback leave through newRoute.
 */
package com.galvara.app.authFLow.login.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.SimpleInputFieldWithError
import com.galvara.app.common.bottomSheet.profile.GenderBottomSheet
import com.galvara.app.common.buttonHeight
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.subScreens.account.editProfile.FieldLabel
import com.galvara.app.mainScreen.subScreens.account.editProfile.SelectionFieldBorder
import com.galvara.app.navigationControler.Screen
import com.galvara.app.theme.Black
import com.galvara.app.theme.Black33
import com.galvara.app.theme.SimpleInputFieldBackground
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.White
import com.galvara.app.theme.bold

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.back
import galvara.composeapp.generated.resources.email_address
import galvara.composeapp.generated.resources.enter_email_plz
import galvara.composeapp.generated.resources.enter_valid_email
import galvara.composeapp.generated.resources.enter_your_email
import galvara.composeapp.generated.resources.full_name
import galvara.composeapp.generated.resources.gender
import galvara.composeapp.generated.resources.gender_mr
import galvara.composeapp.generated.resources.ic_down_arrow

@Composable
fun ProfileCompleteScreen(
    newRoute: (String) -> Unit
) {
    // Apart from the bottom-sheet flag, every piece of form state is read from and written to this
    // view model.
    val vm: CompleteProfileVm = koinInject()
    val keyboard = LocalSoftwareKeyboardController.current

    // The messages are resolved here because stringResource is composable and cannot be called
    // inside the onClick lambda. The full-name message is the label plus a fixed suffix, so a
    // label of "Full Name" yields "Full Name is required".
    val fullNameRequiredText = stringResource(Res.string.full_name) + " is required"
    val emailRequiredText = stringResource(Res.string.enter_email_plz)
    val invalidEmailText = stringResource(Res.string.enter_valid_email)
    val genderDefaultText = stringResource(Res.string.gender_mr)

    // Keyed on the resolved default, so it runs on first composition and again if that string
    // changes. It only fills a blank value, so a gender the user already chose is never
    // overwritten.
    LaunchedEffect(genderDefaultText) {
        if (vm.selectedGender.isBlank()) vm.selectedGender = genderDefaultText
    }

    // Remembered so that the same requester instances persist across recompositions.
    val fullNameFocus = remember { FocusRequester() }
    val emailFocus = remember { FocusRequester() }

    // The view model asks for focus by changing this counter. Keying on its value reruns the
    // effect on every change, even when the same field is requested twice in a row. A value of
    // zero means no request has been made, so nothing happens on first composition.
    LaunchedEffect(vm.fullNameFocusNonce) {
        if (vm.fullNameFocusNonce > 0) {
            // requestFocus can throw when the requester has no focus target in the composition.
            // runCatching swallows that, so the keyboard is still shown.
            runCatching { fullNameFocus.requestFocus() }
            keyboard?.show()
        }
    }

    // This works the same way as the full-name counter, but drives the email field.
    LaunchedEffect(vm.emailFocusNonce) {
        if (vm.emailFocusNonce > 0) {
            runCatching { emailFocus.requestFocus() }
            keyboard?.show()
        }
    }

    // Reset the loading state when the screen leaves composition
    DisposableEffect(Unit) {
        // This keeps the submit button from starting in its spinning state if the view model
        // outlives this screen and the screen is composed again.
        onDispose { vm.isLoading = false }
    }

    // This is plain remember rather than rememberSaveable, so an open sheet is closed again after
    // the activity is recreated.
    var showGenderSheet by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 24.dp)
    ) {
        // This is the circular back button. indication = null removes the ripple.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(SimpleInputFieldBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The keyboard is hidden before popping, so it does not stay open over the
                    // previous screen.
                    keyboard?.hide()
                    newRoute(Screen.POPBackStack.route)
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.size(22.dp),
                tint = Color(0xFF6B7280)
            )
        }


        // weight(1f) gives this scrolling column all the height that is left after the back button
        // and the submit button. The fields scroll while Submit stays pinned at the bottom, above
        // the IME padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(20.dp))

            Text(
                text = "Personal Details",
                color = Black,
                style = bold(TextSize24())
            )

            Spacer(Modifier.height(25.dp))

            FieldLabel(stringResource(Res.string.full_name))
            // Input fields always lay out left-to-right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Each keystroke stores the text and clears the field's error, so a validation
                // message disappears as soon as the user edits.
                SimpleInputFieldWithError(
                    value = vm.fullName,
                    label = stringResource(Res.string.full_name),
                    error = vm.fullNameError,
                    keyboardType = KeyboardType.Text,
                    onValueChange = {
                        vm.fullName = it
                        vm.clearFullNameError()
                    }
                )
            }

            Spacer(Modifier.height(18.dp))

            FieldLabel(stringResource(Res.string.email_address))
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The email field uses the email keyboard type. Its value and error handling
                // follow the same pattern as the full-name field.
                SimpleInputFieldWithError(
                    value = vm.email,
                    label = stringResource(Res.string.enter_your_email),
                    error = vm.emailError,
                    keyboardType = KeyboardType.Email,
                    onValueChange = {
                        vm.email = it
                        vm.clearEmailError()
                    }
                )
            }

            Spacer(Modifier.height(18.dp))

            FieldLabel(stringResource(Res.string.gender))
            // The gender field is a tappable row rather than a text input. This modifier gives it
            // the same height, fill and border look as the input fields above it.
            val baseModifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(SimpleInputFieldBackground)
                .border(1.dp, SelectionFieldBorder, RoundedCornerShape(16.dp))
            Row(
                modifier = baseModifier
                    .onClicked {
                        // The row only raises the flag. The sheet itself is composed at the end of
                        // the screen.
                        showGenderSheet = true
                    }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The fallback covers the first frame, before the LaunchedEffect has stored the
                // default gender in the view model.
                val genderText = vm.selectedGender.ifBlank { genderDefaultText }
                Text(
                    text = genderText,
                    modifier = Modifier.weight(1f),
                    color = Black33,
                    style = bold(TextSize14())
                )
                Image(
                    painter = painterResource(Res.drawable.ic_down_arrow),
                    contentDescription = "Select Gender",
                    modifier = Modifier.size(14.dp)
                )
            }

            // The form-level message is shown only when it is non-null and non-blank. Because
            // formError is a view-model property, the compiler cannot smart-cast it, so the text
            // below uses !! after this check.
            if (!vm.formError.isNullOrBlank()) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = vm.formError!!,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFFC20A0F),
                    style = TextSize12(),
                    textAlign = TextAlign.Start
                )
            }

            Spacer(Modifier.height(12.dp))
        }

        // The button shows a spinner while vm.isLoading is true. A tap hides the keyboard and then
        // calls submit with the three localised messages. The trailing lambda navigates to the
        // dashboard route.
        AppRoundedButton(
            text = "Submit",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp)
                .height(buttonHeight),
            isLoading = vm.isLoading,
            onClick = {
                keyboard?.hide()
                vm.submit(
                    fullNameRequired = fullNameRequiredText,
                    emailRequired = emailRequiredText,
                    invalidEmail = invalidEmailText
                ) {
                    newRoute(Screen.DashboardScreen.route)
                }
            }
        )
    }
    // The sheet is composed only while the flag is set. Choosing a gender stores it in the view
    // model and closes the sheet. Dismissing the sheet just closes it and leaves the previous
    // selection unchanged.
    if (showGenderSheet) {
        GenderBottomSheet(
            selectedGender = vm.selectedGender,
            onDismiss = { showGenderSheet = false },
            onGenderSelected = {
                vm.selectedGender = it
                showGenderSheet = false
            }
        )
    }

}
