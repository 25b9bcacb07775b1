/*
 * Draws one booking card in a lazy list: the index selects a status from items, and the card's
 * callbacks navigate to that status's details route or put it into showEditSheet.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galvara.app.navigationControler.DashboardSubScreen

class BookingItemContent(
    private val items: List<BookingDisplayStatus>,
    private val newRoute: (String) -> Unit,
    private val showEditSheet: MutableState<BookingDisplayStatus?>,

    ) {
    @Composable
    operator fun LazyItemScope.invoke(it:Int) {
        // The index must lie within items, or this throws.
        val item = items[it]
        BookingListCard(
            displayStatus = item,
            onClickDetails = { newRoute(DashboardSubScreen.BookingDetailsScreen.createRoute(item.routeKey)) },
            onClickEdit = { showEditSheet.value = item }
        )
    }
}
