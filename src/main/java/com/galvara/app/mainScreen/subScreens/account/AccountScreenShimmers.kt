/*
 * Draws placeholder layouts for the account screens from ShimmerLine and ShimmerBox, sized so each
 * block sits where the real content will appear. Every public placeholder except
 * AccountScreenShimmer builds on ShimmerPage, which reserves the top inset and draws the title
 * block first. Line, Block and BottomButton each end with their own gap, and MenuRows pads every
 * row, so callers add Spacers only where the real screen has a wider gap. The shapes are
 * file-level values, so all placeholders of one kind share the same corners.
 */
package com.galvara.app.mainScreen.subScreens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

// Loading placeholders of the account screens, each in the layout of the screen it stands for.

private val LineShape = RoundedCornerShape(6.dp)
private val CardShape = RoundedCornerShape(12.dp)
private val FieldShape = RoundedCornerShape(16.dp)
/**
 * An Int passed to RoundedCornerShape is a percentage, so 50 rounds every corner to half the
 * height and the button placeholder gets fully round ends at any size.
 */
private val ButtonShape = RoundedCornerShape(50)

/** Page under the toolbar: status bar, toolbar height and a title line, then [content]. */
@Composable
private fun ShimmerPage(content: @Composable ColumnScope.() -> Unit) {
    // The fillMaxSize gives the column a bounded height, which BottomButton's weighted spacer
    // needs. navigationBarsPadding keeps the bottom clear of the system bar, and the 20dp side
    // padding applies to every child.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Status bar inset plus toolBarHeight plus 5dp put the title line at the same height as
        // the real title under the toolbar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(toolBarHeight))
        Spacer(Modifier.height(5.dp))
        ShimmerLine(Modifier.width(200.dp).height(28.dp), LineShape)
        Spacer(Modifier.height(24.dp))
        content()
    }
}

@Composable
private fun Line(widthFraction: Float = 1f, height: Dp = 14.dp) {
    ShimmerLine(Modifier.fillMaxWidth(widthFraction).height(height), LineShape)
    Spacer(Modifier.height(10.dp))
}

/** Rows of an icon and a title, as in the account and settings menus. */
@Composable
private fun MenuRows(count: Int) = repeat(count) {
    // Each row is the 22dp icon plus 15dp above and below, which is 52dp, so MenuRows(9) takes
    // about 468dp.
    Row(Modifier.fillMaxWidth().padding(vertical = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        ShimmerBox(Modifier.size(22.dp), CircleShape)
        Spacer(Modifier.width(10.dp))
        ShimmerLine(Modifier.fillMaxWidth(0.6f).height(14.dp), LineShape)
    }
}

@Composable
private fun Block(height: Dp, shape: Shape = CardShape) {
    // The block always spans the full width. Its 12dp trailing gap separates consecutive Blocks.
    ShimmerBox(Modifier.fillMaxWidth().height(height), shape)
    Spacer(Modifier.height(12.dp))
}

@Composable
private fun ColumnScope.BottomButton() {
    // The weighted spacer takes the leftover height and pushes the button down to the bottom. When
    // the content already holds another weight(1f) spacer, as in the credit card and favourite
    // placeholders, the two split the leftover height evenly.
    Spacer(Modifier.weight(1f))
    ShimmerBox(Modifier.fillMaxWidth().height(46.dp), ButtonShape)
    Spacer(Modifier.height(16.dp))
}

@Composable
fun AccountScreenShimmer() {
    // This placeholder does not use ShimmerPage: its children are centred for the avatar header,
    // and it adds no navigationBarsPadding.
    Column(
        modifier = Modifier.fillMaxSize().background(white).padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        // The avatar starts 20dp lower than ShimmerPage's title would, at status bar plus
        // toolBarHeight plus 20dp.
        Spacer(Modifier.height(toolBarHeight + 20.dp))
        ShimmerBox(Modifier.size(65.dp), CircleShape)
        Spacer(Modifier.height(8.dp))
        ShimmerLine(Modifier.width(140.dp).height(20.dp), LineShape)
        Spacer(Modifier.height(8.dp))
        ShimmerLine(Modifier.width(120.dp).height(14.dp), LineShape)
        Spacer(Modifier.height(18.dp))
        MenuRows(9)
    }
}

@Composable
fun AddressScreenShimmer() = ShimmerPage {
    Line(0.4f, 16.dp)
    Spacer(Modifier.height(16.dp))
    repeat(4) { Block(76.dp, RoundedCornerShape(10.dp)) }
}

@Composable
fun ContactUsScreenShimmer() = ShimmerPage {
    Line(0.4f, 18.dp)
    Spacer(Modifier.height(8.dp))
    repeat(4) { Line() }
    Line(0.6f)
    Spacer(Modifier.height(18.dp))
    Line(0.6f, 18.dp)
    Spacer(Modifier.height(8.dp))
    // Even indexes 0, 2 and 4 are full width and odd indexes 1 and 3 are 72%. The extra 10dp here
    // adds to Line's own gap, so these lines sit 20dp apart.
    repeat(5) { Line(if (it % 2 == 0) 1f else 0.72f); Spacer(Modifier.height(10.dp)) }
}

@Composable
fun CreditCardsScreenShimmer() = ShimmerPage {
    // Together with BottomButton's weighted spacer, this places the 70% line halfway down the free
    // space above the button.
    Spacer(Modifier.weight(1f))
    Line(0.7f)
    BottomButton()
}

@Composable
fun EditPersonalDetailsShimmer() = ShimmerPage {
    // Each of the five label-and-field pairs takes 14 + 10 + 50 + 12 + 6 = 92dp.
    repeat(5) {
        Line(0.35f)
        Block(50.dp, FieldShape)
        Spacer(Modifier.height(6.dp))
    }
    BottomButton()
}

@Composable
fun FavouriteScreenShimmer() = ShimmerPage {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
        // Weight splits the row into three equal line widths with 20dp between them.
        repeat(3) { ShimmerLine(Modifier.weight(1f).height(16.dp), LineShape) }
    }
    Spacer(Modifier.weight(1f))
    Line(0.5f, 16.dp)
    Spacer(Modifier.height(14.dp))
    Line()
    Line(0.7f)
    BottomButton()
}

@Composable
fun GiftPaymentScreenShimmer() = ShimmerPage {
    Block(120.dp)
    Spacer(Modifier.height(8.dp))
    Line(0.45f, 16.dp)
    Spacer(Modifier.height(6.dp))
    Block(56.dp)
    BottomButton()
}

@Composable
fun GiftScreenShimmer() = ShimmerPage {
    Block(150.dp)
    Spacer(Modifier.height(16.dp))
    Line(0.45f, 16.dp)
    Spacer(Modifier.height(14.dp))
    Block(50.dp, FieldShape)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) { ShimmerBox(Modifier.weight(1f).height(42.dp), ButtonShape) }
    }
    Spacer(Modifier.height(23.dp))
    Block(50.dp, FieldShape)
}

@Composable
fun HelpScreenShimmer() = ShimmerPage {
    Line(0.6f, 16.dp)
    Spacer(Modifier.height(8.dp))
    repeat(7) {
        // ShimmerLine is used directly instead of Line, so each gap is exactly 34dp rather than
        // 44dp.
        ShimmerLine(Modifier.fillMaxWidth(0.7f).height(14.dp), LineShape)
        Spacer(Modifier.height(34.dp))
    }
}

@Composable
fun ReferFriendScreenShimmer() = ShimmerPage {
    Block(190.dp, RoundedCornerShape(10.dp))
    Spacer(Modifier.height(8.dp))
    Block(46.dp, ButtonShape)
    Spacer(Modifier.height(8.dp))
    Block(52.dp, FieldShape)
    Spacer(Modifier.height(16.dp))
    Line(0.45f, 16.dp)
    Spacer(Modifier.height(6.dp))
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        // The two 150dp cards get equal widths through weight, with 14dp between them.
        repeat(2) { ShimmerBox(Modifier.weight(1f).height(150.dp), CardShape) }
    }
}

@Composable
fun SettingsScreenShimmer() = ShimmerPage {
    MenuRows(1)
}
