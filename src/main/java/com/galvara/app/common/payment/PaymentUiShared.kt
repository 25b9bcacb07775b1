package com.galvara.app.common.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Normal
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize22
import com.galvara.app.theme.black
import com.galvara.app.theme.navBarBg
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.primaryTextColor
import com.galvara.app.theme.warningColor
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.change
import galvara.composeapp.generated.resources.ic_minus
import galvara.composeapp.generated.resources.ic_plus
import galvara.composeapp.generated.resources.payment_method
import galvara.composeapp.generated.resources.popular_title
import galvara.composeapp.generated.resources.wallet_brand_x
import galvara.composeapp.generated.resources.wallet_credit_count_label
import galvara.composeapp.generated.resources.wallet_credit_for_30_days_brand
import galvara.composeapp.generated.resources.wallet_credit_for_30_days_end
import galvara.composeapp.generated.resources.wallet_credit_for_30_days_start
import galvara.composeapp.generated.resources.wallet_earn_x

private val PackageCardColor = Color(0xFFD9F6FE)
private val EarnBadge        = Color(0xFFFF6B00)
private val MethodFill       = Color(0xFFF2FEFE)

private val DividerColor     = Color(0xFF0000001A)

private val CardShape        = RoundedCornerShape(8.dp)
private val MethodShape      = RoundedCornerShape(8.dp)
/**
 * A 50 percent corner radius turns any size into a pill shape. This shape is public so other
 * payment screens can reuse it.
 */
val PayButtonShape           = RoundedCornerShape(50)

// ── Input fields ──────────────────────────────────────────────────────────────
private val inputFieldShape = RoundedCornerShape(16.dp)
private val inputFieldError  = Color(0xFFFF3131)


@Composable
fun PaymentPackageSummarySection(payAmount: String) {
    // The summary card is followed by a fixed 14dp gap and then the centered caption. The spacing
    // lives inside this section.
    PackageSummaryCard(payAmount = payAmount)

    Spacer(Modifier.height(14.dp))

    // The three spans share one color and are appended in this order to form one sentence. Only
    // the middle span is bold.
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(color = navUnselected, fontWeight = FontWeight.Normal)) {
                append(stringResource(Res.string.wallet_credit_for_30_days_start))
            }
            withStyle(SpanStyle(color = navUnselected, fontWeight = FontWeight.Bold)) {
                append(stringResource(Res.string.wallet_credit_for_30_days_brand))
            }
            withStyle(SpanStyle(color = navUnselected, fontWeight = FontWeight.Normal)) {
                append(stringResource(Res.string.wallet_credit_for_30_days_end))
            }
        },
        modifier = Modifier.fillMaxWidth(),
        style    = TextSize13(),
        textAlign = TextAlign.Center
    )
}

@Composable
fun PaymentMethodHeader(onChangeClick: () -> Unit) {
    // The header carries its own 28dp top and 12dp bottom spacing.
    Spacer(Modifier.height(28.dp))
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(Res.string.payment_method),
            Modifier.weight(1f),
            color = black,
            style = Medium(TextSize14())
        )
        Text(
            stringResource(Res.string.change),
            Modifier.onClicked(onClick = onChangeClick),
            color = navSelected,
            style = Medium(TextSize14())
        )
    }
    Spacer(Modifier.height(12.dp))
}

data class PopularPackageHeroModel(val priceText: String)

data class PopularPackageModel(
    val tierLabel: String,
    val subscription: MobileSubscriptionDto,
    val features: List<SubscriptionFeatureDto>,
    val isActive: Boolean,
    val isRecommended: Boolean,
    val hasActivePackage: Boolean,
    val isPackageDataResolved: Boolean,
    /** Feature references on this package. */
    val subscriptionFeatureRefs: List<SubscriptionFeatureRefDto> = emptyList(),
    /** Usage budget of this package, if any. */
    val budget: PackageBudgetModel? = null
)

data class PackageCardTierUi(
    val label: String,
    val borderColor: Color,
    val travelLimit: Int,
    val accompanyLimit: Int,
    val dailyAppointmentLimit: Int
)

/**
 * UI state for the Daily Appointments stepper.
 */
data class StepperUi(
    val label: String,
    val remaining: Int,       // shown in stepper center when no active package
    val max: Int,             // total limit from package (0 = not applicable)
    val current: Int,         // used if withinLimit, else total
    val canDecrement: Boolean,
    val canIncrement: Boolean
)

/**
 * One tour-limit row value.
 * Tour types with no limit → limit is null.
 */
data class TripUsageLimitRow(
    val tourTypeKey: String,       // TOUR_TYPE_LOCAL | INTERNATIONAL
    val tierKey: String,           // TOUR_TIER_*
    val limit: Int?,               // null = no limit
    val used: Int
)

/** Shared state for one stepper box (used by [SingleStepperBox]). */
data class SingleStepperState(
    val label: String,
    val value: Int,
    val max: Int?,             // null = unlimited
    val canDecrement: Boolean,
    val canIncrement: Boolean,
)

data class TourAgentListItem(
    val id: String,
    val name: String,
    val contact: String? = null,
    val address: String? = null,
)

@Composable
fun SingleStepperBox(state: SingleStepperState) {
    // Padding is applied after the fixed 104dp height, so it eats into that height. 104 minus 2×12
    // vertical padding leaves 80dp for the label and the stepper row.
    Column(
        modifier = Modifier
            .clip(MethodShape)
            .height(104.dp)
            .padding(vertical = 12.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The label is uppercased only for display; the state keeps its original case.
        Text(
            text = state.label.uppercase(),
            style = Medium(TextSize13()),
            color = Color.Black
        )

        Row(
            modifier = Modifier.border(
                width = 1.dp,
                color = Color.Gray,
                shape = RoundedCornerShape(100)
            ).padding(6.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A stepper end that cannot move gets no click modifier at all, so taps on it are
            // ignored.
            val minusMod = if (state.canDecrement) Modifier.onClicked {/* caller decrements */} else Modifier
            val plusMod  = if (state.canIncrement) Modifier.onClicked {/* caller increments */} else Modifier
            // The icon tint follows the same flag as the click modifier: black when active, light
            // gray when not.
            Icon(painterResource(Res.drawable.ic_minus), null, minusMod.size(32.dp), if (state.canDecrement) Color.Black else Color.LightGray)
            Text(
                text = state.value.toString(),
                style = Medium(TextSize22())
            )
            Icon(painterResource(Res.drawable.ic_plus), null, plusMod.size(32.dp), if (state.canIncrement) Color.Black else Color.LightGray)
        }
    }
}

@Composable
fun PopularPackageHero(
    heroPriceUi: String,
    activePackageName: String,
    activePackagePrice: String,
    activePackageBudgetRange: String,
    traveledCount: Int,
    totalAllowed: Int?,
    modifier: Modifier = Modifier
) {
    // A budget range containing "✓" is shown verbatim. Otherwise a "used/total" count is built
    // only when a package name is present, the count is not negative and a total exists, e.g. 3
    // and 10 give "3/10" and 0 and 5 give "0/5". Any other case leaves the text null.
    val packageBudgetText = if (!activePackageBudgetRange.contains("✓")) {
        if (activePackageName.isNotBlank()) {
            // A null total means no count is shown at all, even when the traveled count is valid.
            if (traveledCount >= 0 && totalAllowed != null) {
                "$traveledCount/${totalAllowed}"
            }else{null}
        }else{null}

    }else{

        activePackageBudgetRange
    }

    val isSelected = packageBudgetText==null ?:true

    // A null budget text is passed on as an empty string, and the item is given a click handler
    // that does nothing.
    CustomOptionItem(
        title = activePackageName,
        subtitle = activePackagePrice,
        budget = packageBudgetText ?:"",
        isSelected = isSelected
    ) {}

}

@Composable
private fun PackageSummaryCard(payAmount: String) {
    CustomCardContainer(horizontalPadding = 12){

        Column(modifier=Modifier.fillMaxWidth()){
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(Res.string.popular_title),
                    modifier = Modifier.weight(1f),
                    color= primaryTextColor,
                    style = Medium(TextSize14())
                )
                // The pay amount is inserted into the earn label as given, with no formatting
                // applied here.
                Text(
                    stringResource(Res.string.wallet_earn_x, payAmount),
                    color = white,
                    style = Medium(TextSize14()),
                    modifier = Modifier
                        .background(warningColor, RoundedCornerShape(10))
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }

            Spacer(Modifier.height(16.dp))

            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {

                CustomButton_M(Modifier, "Pay $payAmount", button_color = NavBackgroundColor,true,true, Icons.Default.CheckCircle){
                    onIncrementClick()
                }
            }
        }



    }
}

@Composable
fun PopularFeatureRow(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With Color.Unspecified no tint is applied, so the vector is drawn in its own colors
        // rather than the current content color.
        Icon(

            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = black,
            style = Normal(TextSize13())
        )
    }
}

/**
 * Card showing the credit count label and the brand name.
 */
@Composable
internal fun PackageBudgetEarnCard(
    traveledCount: Int,
    totalAllowed: Int?,
    brandName: String
) {
    // Elevation is zero, so the card stands out only through its fill color.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = PackageCardColor),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight pushes the brand text to the row's end.
            Text(
                stringResource(Res.string.wallet_credit_count_label),
                Modifier.weight(1f),
                color = black,
                style = Normal(TextSize13())
            )
            Text(
                stringResource(Res.string.wallet_brand_x, brandName),
                color = navBarBg,
                style = Medium(TextSize14())
            )
        }

    }
}
