package com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete

import androidx.compose.runtime.Composable
import com.galvara.app.mainScreen.subScreens.bookings.bookingDetail.BookingGiftStyleShimmer

@Composable
fun OrderCompleteShimmer() {
    // Uses the booking-detail shimmer with its price section and help row hidden.
    BookingGiftStyleShimmer(showPriceSection = false, showHelpRow = false)
}
