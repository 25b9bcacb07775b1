/*
 * A modal bottom sheet that lets the user pick Apple Pay, Google Pay or a credit/debit card, or
 * ask to add a new card. The two extension functions map each PaymentMethodType to its label and
 * icon, and the option rows use both. The choice lives in local pending state seeded from
 * selectedMethod: tapping a row only changes that state, and only the Select button passes it to
 * onSelect and then calls onDismiss. The add-new-card row calls onAddNewCard and then onDismiss,
 * and reports no selection.
 */
package com.galvara.app.common.bottomSheet.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add_new_card
import galvara.composeapp.generated.resources.apple_pay
import galvara.composeapp.generated.resources.apple_pay_ic1
import galvara.composeapp.generated.resources.credit_debit_card
import galvara.composeapp.generated.resources.debit_card_icon
import galvara.composeapp.generated.resources.google_pay
import galvara.composeapp.generated.resources.gpay
import galvara.composeapp.generated.resources.ic_plus
import galvara.composeapp.generated.resources.ic_radio_selected
import galvara.composeapp.generated.resources.ic_radio_unselected
import galvara.composeapp.generated.resources.select
import galvara.composeapp.generated.resources.select_payment_method

/**
 * Because this when is used as a value and has no else branch, it compiles only while these
 * branches cover every PaymentMethodType value, so a new value must be mapped here and in iconRes.
 */
fun PaymentMethodType.titleRes(): StringResource {
    return when (this) {
        PaymentMethodType.APPLE_PAY -> Res.string.apple_pay
        PaymentMethodType.GOOGLE_PAY -> Res.string.google_pay
        PaymentMethodType.CREDIT_DEBIT_CARD -> Res.string.credit_debit_card
    }
}

/**
 * Gives the drawable shown at the start of each option row, with the same exhaustive when as
 * titleRes.
 */
fun PaymentMethodType.iconRes(): DrawableResource {
    return when (this) {
        PaymentMethodType.APPLE_PAY -> Res.drawable.apple_pay_ic1
        PaymentMethodType.GOOGLE_PAY -> Res.drawable.gpay
        PaymentMethodType.CREDIT_DEBIT_CARD -> Res.drawable.debit_card_icon
    }
}

/**
 * Shows the sheet for as long as the caller keeps it in composition; the caller learns the outcome
 * through onSelect, onAddNewCard or onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectPaymentMethodBottomSheet(
    selectedMethod: PaymentMethodType,
    onDismiss: () -> Unit,
    onAddNewCard: () -> Unit = {},
    onSelect: (PaymentMethodType) -> Unit,
) {
    // remember has no key, so selectedMethod is read only on first composition; a later change to
    // that argument while the sheet stays shown does not reset pendingMethod.
    var pendingMethod by remember { mutableStateOf(selectedMethod) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The order of this list sets the order of the rows and decides which row is last and so gets
    // no separator below it.
    val methods = listOf(
        PaymentMethodType.APPLE_PAY,
        PaymentMethodType.GOOGLE_PAY,
        PaymentMethodType.CREDIT_DEBIT_CARD,
    )

    // A swipe down or a tap outside goes to onDismiss alone, so a row tapped but not confirmed
    // with Select is never reported.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Draws its own 40 by 4 dp rounded handle, since the default dragHandle is turned off
            // above.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )

            Text(
                text = stringResource(Res.string.select_payment_method),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = black,
                style = bold(TextSize18())
            )

            Spacer(modifier = Modifier.height(12.dp))
            BookingSheetSeparator()
            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // onAddNewCard runs before onDismiss, so the caller gets the request before it is
                // told the sheet is closing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onClicked {
                            onAddNewCard()
                            onDismiss()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_plus),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource(Res.string.add_new_card),
                        color = navSelected,
                        style = bold(TextSize14())
                    )
                }

                Spacer(Modifier.height(18.dp))
                BookingSheetSeparator()

                // Each option is framed by 18 dp spacers, and a separator follows only when index
                // is below lastIndex: with three methods, indices 0 and 1 get one and index 2 does
                // not.
                methods.forEachIndexed { index, method ->
                    Spacer(Modifier.height(18.dp))
                    // selected compares against pendingMethod, and onClick reassigns it, which
                    // recomposes the rows so that exactly one radio icon shows as selected.
                    PaymentMethodOptionRow(
                        title = stringResource(method.titleRes()),
                        icon = method.iconRes(),
                        selected = pendingMethod == method,
                        onClick = { pendingMethod = method }
                    )
                    Spacer(Modifier.height(18.dp))
                    if (index < methods.lastIndex) BookingSheetSeparator()
                }

                Spacer(modifier = Modifier.height(24.dp))
                // This button is the only path that reports a choice: it passes pendingMethod to
                // onSelect and then closes the sheet through onDismiss.
                AppRoundedButton(
                    text = stringResource(Res.string.select),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    onClick = {
                        onSelect(pendingMethod)
                        onDismiss()
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * One tappable option: the whole row forwards taps to onClick, the icon is fitted inside a 36 by
 * 24 dp box, and a radio image at the end reflects selected.
 */
@Composable
private fun PaymentMethodOptionRow(
    title: String,
    icon: DrawableResource,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onClicked(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.width(36.dp).height(24.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the title all width left over after the icon and radio, which keeps the
        // radio against the right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = black,
            style = bold(TextSize14())
        )
        // The radio drawable is picked from selected alone; this row holds no state of its own.
        Image(
            painter = painterResource(if (selected) Res.drawable.ic_radio_selected else Res.drawable.ic_radio_unselected),
            contentDescription = null,
            modifier = Modifier.size(26.dp)
        )
    }
}
