/*
 * Builds the scrollable credit packages screen: a title block, a subtitle with a bold middle run,
 * a horizontally scrolling row of four package cards, and a vertical "how it works" timeline of
 * five steps. The vertical scroll offset is reduced to a scrolled/not-scrolled flag, which an
 * effect pushes to the dashboard toolbar to switch its glass background. While the wallet view
 * model reports shimmer loading, only the placeholder is drawn. Each timeline step is drawn by
 * CreditPackageStepRow, which is told whether to draw the connector bar down to the next step.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.navigationControler.DashboardSubScreen
import com.galvara.app.theme.black
import com.galvara.app.theme.white
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.pick_a_package
import galvara.composeapp.generated.resources.pick_a_package_desc
import galvara.composeapp.generated.resources.pay_once
import galvara.composeapp.generated.resources.pay_once_desc
import galvara.composeapp.generated.resources.pay_less_get_more
import galvara.composeapp.generated.resources.book_anytime
import galvara.composeapp.generated.resources.book_anytime_desc
import galvara.composeapp.generated.resources.cancel_smart
import galvara.composeapp.generated.resources.cancel_smart_desc
import galvara.composeapp.generated.resources.credit_packages
import galvara.composeapp.generated.resources.track_balance
import galvara.composeapp.generated.resources.track_balance_desc
import galvara.composeapp.generated.resources.credit_packages_subtitle_start
import galvara.composeapp.generated.resources.credit_packages_subtitle_bold
import galvara.composeapp.generated.resources.credit_packages_subtitle_end
import galvara.composeapp.generated.resources.how_it_works

/**
 * Fill of the 4dp vertical bar that joins one step's check circle to the next in the timeline.
 */
private val StepConnector = Color(0xFFF2FEFE)

/**
 * dashboardViewModel is used only to reach its toolbar view model, and newRoute receives a route
 * string, which every package card's pay-now tap sets to the payment sub-screen route.
 */
@Composable
fun CreditPackagesScreen(dashboardViewModel: DashboardViewModel, newRoute :( String)-> Unit) {
  // Rebuilt on every recomposition because stringResource is composable. List order is the
  // timeline order, and only the final entry is drawn without a connector.
  val howItWorksSteps = listOf(
    CreditPackageStep(
      title = stringResource(Res.string.pick_a_package),
      description = stringResource(Res.string.pick_a_package_desc),
    ),
    CreditPackageStep(
      title = stringResource(Res.string.pay_once),
      description = stringResource(Res.string.pay_once_desc),
    ),
    CreditPackageStep(
      title = stringResource(Res.string.book_anytime),
      description = stringResource(Res.string.book_anytime_desc),
    ),
    CreditPackageStep(
      title = stringResource(Res.string.track_balance),
      description = stringResource(Res.string.track_balance_desc),
    ),
    CreditPackageStep(
      title = stringResource(Res.string.cancel_smart),
      description = stringResource(Res.string.cancel_smart_desc),
    ),
  )
  // With a fixed key, every call from the same view model store owner resolves the same WalletVM
  // instance, kept apart from one requested under a different key.
  val walletViewModel = koinViewModel<WalletVM>(key = "wallet_credit_packages")

  val scrollState = rememberScrollState()
  // Track if the user has scrolled (offset > 0)
  val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }

  // The effect restarts only when the flag flips, so the toolbar is updated when the offset
  // crosses between 0 and above 0, not on every scrolled pixel.
  LaunchedEffect(isScrolled.value) {
    dashboardViewModel.toolBarViewModel.setShowGlassBackground(isScrolled.value)
  }

  // The scroll state, the derived flag, the view model lookup and the effect all run before this
  // branch. The composable call order is therefore the same whether loading or not, and the
  // toolbar still receives the flag during loading.
  if (walletViewModel.isShimmerLoading) {
    CreditPackagesScreenShimmer()
    return
  }

  Column(
    modifier = Modifier.fillMaxSize().background(white).navigationBarsPadding().verticalScroll(scrollState),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // These three spacers stack the status-bar inset, 10dp and the toolbar height above the title,
    // so the title starts below the toolbar area when unscrolled.
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
    Spacer(modifier = Modifier.height(10.dp))
    Spacer(modifier = Modifier.height(toolBarHeight))
    Text(
      text = stringResource(Res.string.credit_packages),
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 18.dp),
      color = black,
      style = bold(TextSize24())
    )

    Text(
      text = stringResource(Res.string.pay_less_get_more),
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp),
      color = black,
      style = Medium(TextSize14())
    )
    // All three spans share one colour and only the middle one is bold. They are appended with no
    // separator, so any spacing between them must come from the string resources themselves.
    Text(
      text = buildAnnotatedString {
        withStyle(style = SpanStyle(color = navUnselected, fontWeight = FontWeight.Normal)) {
          append(stringResource(Res.string.credit_packages_subtitle_start))
        }
        withStyle(style = SpanStyle(color =  navUnselected, fontWeight = FontWeight.Bold)) {
          append(stringResource(Res.string.credit_packages_subtitle_bold))
        }
        withStyle(style = SpanStyle(color =  navUnselected, fontWeight = FontWeight.Normal)) {
          append(stringResource(Res.string.credit_packages_subtitle_end))
        }
      },
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
      style = TextSize12()
    )
    Spacer(modifier = Modifier.height(18.dp))
    // This row has its own scroll state, separate from scrollState, so scrolling sideways never
    // changes the flag sent to the toolbar.
    Row(
      modifier = Modifier.fillMaxWidth().horizontalScroll(
        rememberScrollState()
      ),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // spacedBy also inserts 10dp after this spacer, so the first card starts 6 + 10 = 16dp from
      // the edge. That matches the 16dp text padding, and the trailing spacer mirrors it on the
      // right.
      Spacer(modifier = Modifier.width(6.dp))
      // Four identical cards are shown, each given null as its first argument. Every card's
      // pay-now tap navigates to the same payment route.
      repeat(4) {
        HorizontalRowItem(
          null,
          onPayNowClick = {
            newRoute(DashboardSubScreen.PaymentScreen.route)
          }
        )
      }
      Spacer(modifier = Modifier.width(6.dp))
    }
    Text(
      text = stringResource(Res.string.how_it_works),
      modifier = Modifier.padding(
        start = 16.dp,
        end = 16.dp,
        top = 22.dp,
        bottom = 16.dp
      ),
      color = black,
      style = Medium(TextSize14())
    )

    // lastIndex is 4 for the five steps, so indices 0 to 3 draw a connector and index 4 does not.
    howItWorksSteps.forEachIndexed { index, step ->
      CreditPackageStepRow(step = step, showConnector = index < howItWorksSteps.lastIndex)
    }

    Spacer(modifier = Modifier.height(8.dp))
  }
}

/**
 * One timeline entry: a fixed 22dp column holding the check circle and an optional connector bar,
 * then 12dp of space, then the title and description filling the rest of the width.
 */
@Composable
private fun CreditPackageStepRow(step: CreditPackageStep, showConnector: Boolean) {
  // IntrinsicSize.Min makes the row exactly as tall as its tallest child, normally the text
  // column. This gives the fillMaxHeight marker column a bounded height to stretch into.
  Row(
    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    Column(
      modifier = Modifier.width(22.dp).fillMaxHeight(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Box(
        modifier = Modifier.size(22.dp).clip(CircleShape).background(navSelected),
        contentAlignment = Alignment.Center
      ) {
        Icon(
          imageVector = Icons.Filled.Check,
          contentDescription = null,
          modifier = Modifier.size(14.dp),
          tint = white
        )
      }
      // The bar's weight(1f) takes whatever height the row has left below the 22dp circle. Because
      // that height includes the text column's 16dp bottom padding, the bar reaches down to the
      // next step's circle.
      if (showConnector) {
        Box(
          modifier = Modifier
            .width(4.dp)
            .weight(1f)
            .background(StepConnector)
        )
      }
    }
    Spacer(modifier = Modifier.width(12.dp))
    // The bottom padding exists only when a connector follows, which creates the gap between
    // steps. The last step gets 0dp, leaving the parent's 8dp spacer to end the list.
    Column(
      modifier = Modifier.weight(1f).padding(bottom = if (showConnector) 16.dp else 0.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = step.title,
        color = black,
        style = bold(TextSize13())
      )
      Spacer(modifier = Modifier.height(4.dp))
      Text(
        text = step.description,
        color = black,
        style = TextSize12()
      )
    }
  }
}
