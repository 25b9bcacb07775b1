/*
 * Shows every entry of countryList in a modal sheet and marks the one whose code matches the
 * caller's selectedCountry. A tap reports the country and then calls onDismiss, so one tap both
 * selects and closes; the caller owns whatever shows the sheet. Rows are drawn one by one in a
 * plain Column, with no scrolling or lazy list.
 */
package com.galvara.app.common.bottomSheets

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.CountryInfo
import com.galvara.app.common.extensionFunctions.countryList
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.select_country

/** The country picker of the phone fields: one row per country (flag, name, dial code). */
@Composable
fun CountrySelectionSheet(
    selectedCountry: CountryInfo,
    onDismiss: () -> Unit,
    onCountrySelected: (CountryInfo) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp)),
            )
            Text(
                text = stringResource(Res.string.select_country),
                modifier = Modifier.fillMaxWidth(),
                color = black,
                style = bold(TextSize18()),
            )
            Spacer(Modifier.height(12.dp))
            // Selection is by code, not object identity, so a CountryInfo built elsewhere with the
            // same code still highlights its row. If no code matches, no row is highlighted.
            countryList.forEach { country ->
                val isSelected = country.code == selectedCountry.code
                // Clipping before the background rounds the highlight of the selected row; the
                // other rows stay transparent.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (isSelected) simpleInputFieldBackground else Color.Transparent)
                        .onClicked {
                            // onCountrySelected runs before onDismiss, so the caller already holds
                            // the new country when it handles the dismiss.
                            onCountrySelected(country)
                            onDismiss()
                        }
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = country.flag, style = TextSize18())
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the name the space between flag and dial code and pushes
                    // the dial code right. Only the selected row's name switches to black and
                    // bold.
                    Text(
                        text = country.name,
                        modifier = Modifier.weight(1f),
                        color = if (isSelected) black else navUnselected,
                        style = if (isSelected) bold(TextSize14()) else Medium(TextSize14()),
                    )
                    Text(text = country.dialCode, color = black, style = Medium(TextSize14()))
                }
            }
            countrySelectionSpacer()
        }
    }
}
