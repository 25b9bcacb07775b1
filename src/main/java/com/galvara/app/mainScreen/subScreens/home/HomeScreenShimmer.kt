/*
 * Builds the home feed's loading placeholder from ShimmerBox and ShimmerLine shapes.
 * HomeScreenShimmer puts the whole placeholder into one LazyColumn item, feedItem, which stacks a
 * header area, three horizontal rows and two HomeSectionGridShimmer blocks. Row content lives as
 * lambdas in HomeScreenShimmerItems that are passed straight to items(), and each row repeats its
 * shape a fixed number of times. Sizes are fixed dp values or aspect ratios, except in the
 * category row, which scales its cards to the measured width.
 */
package com.galvara.app.mainScreen.subScreens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.homeBg
import com.galvara.app.theme.toolBarHeight
import kotlin.math.floor

object HomeScreenShimmerItems {
  /**
   * At a width of 156dp and an aspectRatio of 0.86003685 (width over height), each card is about
   * 181dp tall; the Int index is ignored.
   */
  internal val wideCardItem: @Composable LazyItemScope.(Int) -> Unit = {
      ShimmerBox(Modifier.width(156.dp).aspectRatio(0.86003685f), RoundedCornerShape(16.dp))
  }

  /**
   * BoxWithConstraints supplies maxWidth. On a 360dp row, 328dp remain after padding and
   * floor(3.5) = 3 gaps take 24dp, so each card is 304 / 3.5 ≈ 86.9dp wide and about 98dp tall.
   */
  internal val categoryCardRow: @Composable BoxWithConstraintsScope.() -> Unit = {
      val padding = 16.dp
      val gap = 8.dp
      val visibleItems = 3.5f
      // Card size chosen so that visibleItems cards fit the row width after padding and gaps
      val availableWidth = maxWidth.minus(padding.times(2))
      val gapsWidth = gap.times(floor(visibleItems).toInt())
      val cardWidth = (availableWidth.minus(gapsWidth).div(visibleItems))
      val cardHeight = cardWidth.times(1.1279069f)
      LazyRow(contentPadding = PaddingValues(horizontal = padding), horizontalArrangement = Arrangement.spacedBy(gap)) {
          items(count=4, key=null, contentType={ index -> null }, itemContent={ index ->
              ShimmerBox(Modifier.width(cardWidth).height(cardHeight), RoundedCornerShape(10.dp))
          })
      }
  }

  /**
   * At 100dp wide and an aspectRatio of 0.5681818, each card is about 176dp tall.
   */
  internal val tallCardItem: @Composable LazyItemScope.(Int) -> Unit = {
      ShimmerBox(Modifier.width(100.dp).aspectRatio(0.5681818f), RoundedCornerShape(10.dp))
  }

  /**
   * Everything is one lazy item, so all placeholder rows compose at once, and LazyColumn places
   * the item's root children one below another.
   */
  internal val feedItem: @Composable LazyItemScope.() -> Unit = {
      Column(modifier=Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement=Arrangement.Top, horizontalAlignment=Alignment.Start) {
          // Together with the next two spacers, this lowers the 48dp pill bar by the status-bar
          // inset plus 10dp plus toolBarHeight.
          Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
          Spacer(Modifier.height(10.dp))
          Spacer(Modifier.height(toolBarHeight))
          ShimmerBox(Modifier.fillMaxWidth().height(48.dp), RoundedCornerShape(50.dp))
          Spacer(Modifier.height(16.dp))
          // A full-width banner whose height is its width divided by 3.008596, for example about
          // 109dp on a 328dp content width.
          ShimmerBox(Modifier.fillMaxWidth().aspectRatio(3.008596f), RoundedCornerShape(16.dp))
      }
      Spacer(Modifier.height(14.dp))
      LazyRow(contentPadding=PaddingValues(horizontal = 16.dp), horizontalArrangement=Arrangement.spacedBy(8.dp)) {
          items(count=3, key=null, contentType={ index -> null }, itemContent=HomeScreenShimmerItems.wideCardItem)
      }
      Spacer(Modifier.height(20.dp))
      BoxWithConstraints(Modifier.fillMaxWidth(), contentAlignment=Alignment.TopStart, propagateMinConstraints=false, content=HomeScreenShimmerItems.categoryCardRow)
      Spacer(Modifier.height(24.dp))
      ShimmerLine(Modifier.padding(horizontal = 16.dp).width(110.dp).height(18.dp))
      Spacer(Modifier.height(12.dp))
      LazyRow(contentPadding=PaddingValues(horizontal = 16.dp), horizontalArrangement=Arrangement.spacedBy(10.dp)) {
          // Four tall cards spaced 10dp apart, unlike the 8dp spacing used in the other rows.
          items(count=4, key=null, contentType={ index -> null }, itemContent=HomeScreenShimmerItems.tallCardItem)
      }
      Spacer(Modifier.height(22.dp))
      HomeSectionGridShimmer()
      Spacer(Modifier.height(22.dp))
      HomeSectionGridShimmer()
  }

  /**
   * At 163dp wide and an aspectRatio of 1.3471074, the card is about 121dp tall; the index is
   * unused.
   */
  internal val serviceCardItem: @Composable LazyItemScope.(Int) -> Unit = {
      Box(contentAlignment=Alignment.TopStart) {
          ShimmerBox(Modifier.width(163.dp).aspectRatio(1.3471074f), RoundedCornerShape(10.dp))
      }
  }
}

/** The home feed's placeholder while HomeVM loads: the header, rows and two section grids. */
@Composable
fun HomeScreenShimmer() {
    // The 100dp bottom padding adds scrollable space below the second section grid.
    LazyColumn(Modifier.fillMaxSize().background(homeBg), contentPadding = PaddingValues(bottom = 100.dp)) {
        item(content = HomeScreenShimmerItems.feedItem)
    }
}

/** A section grid's placeholder: its title and a row of service cards. */
@Composable
fun HomeSectionGridShimmer() {
    Column(Modifier.fillMaxWidth()) {
        ShimmerLine(Modifier.padding(horizontal = 16.dp).width(150.dp).height(18.dp))
        Spacer(Modifier.height(12.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Three identical service cards, using the default key and content type.
            items(count = 3, itemContent = HomeScreenShimmerItems.serviceCardItem)
        }
    }
}
