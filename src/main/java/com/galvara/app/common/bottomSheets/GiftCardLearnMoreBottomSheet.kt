/*
 * Shows a modal, read-only explainer for gift cards: a picture, numbered steps and bulleted terms
 * from two fixed lists of string resources, then a Done button. Dismissing the sheet and pressing
 * Done both call onDone, so the caller handles both the same way. LearnMoreLine turns one resource
 * and its marker into a spaced line. Only the middle section scrolls, which keeps the button on
 * screen.
 */
package com.galvara.app.common.bottomSheets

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.done
import galvara.composeapp.generated.resources.gift_learn_more_how_to_title
import galvara.composeapp.generated.resources.gift_learn_more_step_1
import galvara.composeapp.generated.resources.gift_learn_more_step_2
import galvara.composeapp.generated.resources.gift_learn_more_step_3
import galvara.composeapp.generated.resources.gift_learn_more_term_1
import galvara.composeapp.generated.resources.gift_learn_more_term_2
import galvara.composeapp.generated.resources.gift_learn_more_term_3
import galvara.composeapp.generated.resources.gift_learn_more_term_4
import galvara.composeapp.generated.resources.gift_learn_more_terms_title
import galvara.composeapp.generated.resources.gift_learn_more_title
import galvara.composeapp.generated.resources.ic_gift_learn_more
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * List order is the shown numbering: the first entry becomes 1., the second 2., and so on.
 */
private val steps = listOf(Res.string.gift_learn_more_step_1, Res.string.gift_learn_more_step_2, Res.string.gift_learn_more_step_3)
/**
 * Shown as bullets in list order; adding an entry here adds a line with no other change.
 */
private val terms = listOf(
    Res.string.gift_learn_more_term_1, Res.string.gift_learn_more_term_2,
    Res.string.gift_learn_more_term_3, Res.string.gift_learn_more_term_4
)

/** How gift cards work and their terms. Done, or closing the sheet, hands over to [onDone]. */
@Composable
fun GiftCardLearnMoreBottomSheet(onDone: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // onDismissRequest is onDone itself, so swiping down or tapping outside behaves like Done.
    ModalBottomSheet(
        onDismissRequest = onDone,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        dragHandle = noDragHandle,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp).height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Text(
                text = stringResource(Res.string.gift_learn_more_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = black,
                style = TextSize18().bold()
            )
            Spacer(Modifier.height(12.dp))
            BookingSheetSeparator()
            // weight(1f, fill = false) lets this section grow only to the height left after the
            // header and Done button, and no taller than its content. With verticalScroll inside,
            // long text scrolls while Done stays visible.
            Column(
                Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 20.dp)
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_gift_learn_more),
                    contentDescription = null,
                    modifier = Modifier.size(90.dp).align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(20.dp))
                Text(stringResource(Res.string.gift_learn_more_how_to_title), color = black, style = bold(TextSize16()))
                // index is zero-based, so the three steps read 1., 2. and 3.
                steps.forEachIndexed { index, step -> LearnMoreLine("${index + 1}.", step) }
                Spacer(Modifier.height(20.dp))
                Text(stringResource(Res.string.gift_learn_more_terms_title), color = black, style = bold(TextSize16()))
                terms.forEach { term -> LearnMoreLine("•", term) }
            }
            AppRoundedButton(
                stringResource(Res.string.done),
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(46.dp),
                onClick = onDone
            )
        }
    }
}

/**
 * Emits a 10 dp spacer and a row into the caller's Column. The fixed 20 dp marker column keeps
 * step and term texts aligned whatever the marker's width.
 */
@Composable
private fun LearnMoreLine(marker: String, text: StringResource) {
    Spacer(Modifier.height(10.dp))
    Row {
        Text(marker, Modifier.width(20.dp), color = black, style = Regular(TextSize14()))
        Text(stringResource(text), color = black, style = Regular(TextSize14()))
    }
}
