package com.galvara.app.common.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.white
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize15
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.earn_18_more
import galvara.composeapp.generated.resources.get
import galvara.composeapp.generated.resources.ghc_250
import galvara.composeapp.generated.resources.ic_earn_new
import galvara.composeapp.generated.resources.package_basic
import galvara.composeapp.generated.resources.pay

private val PackageCardColor = Color(0xFFD9F6FE)
private val EarnBadge = Color(0xFFFF6B00)
private val CardShape = RoundedCornerShape(16.dp)

@Composable
private fun PackageSummaryCard(payAmount: String) {
    // Modifier order matters. The first padding is an outer margin, clip must come before
    // background so the fill keeps the rounded corners, and the last padding insets the content
    // inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(CardShape)
            .background(PackageCardColor)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top row with title (left) and earn badge (right)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes all width the badge leaves, keeping the badge at the right edge; a
            // long title wraps instead of pushing the badge out.
            Text(
                text = stringResource(Res.string.package_basic),
                modifier = Modifier.weight(1f),
                color = black,
                style = bold(TextSize13())
            )
            // Clip comes before background so the badge fill is rounded; the fixed 24dp height
            // holds the icon and text centred.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(EarnBadge)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description: the icon is decorative and the text beside it carries
                // the meaning for screen readers.
                Image(
                    painter = painterResource(Res.drawable.ic_earn_new),
                    modifier = Modifier.size(12.dp),
                    contentDescription = null

                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(Res.string.earn_18_more),
                    color = white,
                    style = Medium(TextSize12())
                )
            }
        }

        Spacer(Modifier.height(22.dp))

        // Pay section on left
        Text(text = stringResource(Res.string.pay), color = navUnselected, style = TextSize12())
        Spacer(Modifier.height(6.dp))
        // payAmount is shown exactly as passed, with no formatting here.
        Text(text = payAmount, color = black, style = bold(TextSize15()))

        Spacer(Modifier.height(16.dp))

        // Get section on right
        Text(
            text = stringResource(Res.string.get),
            modifier = Modifier.fillMaxWidth(),
            color = navUnselected,
            textAlign = TextAlign.End,
            style = TextSize12()
        )
        Spacer(Modifier.height(6.dp))
        // fillMaxWidth on this and the label above is what lets TextAlign.End right-align them;
        // this amount comes from a fixed resource, not from payAmount.
        Text(
            text = stringResource(Res.string.ghc_250),
            modifier = Modifier.fillMaxWidth(),
            color = black,
            textAlign = TextAlign.End,
            style = bold(TextSize15())
        )
    }
}
