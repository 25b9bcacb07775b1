package com.galvara.app.mainScreen.subScreens.healthcare.bookingComplete

import androidx.compose.runtime.Composable

import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.saloon.bookingComplete.SaloonBookingCompleteScreenFlow

/**
 * Booking confirmed after the healthcare flow: the same screen as the salon one. Back returns to
 * Home; My Bookings opens the bookings tab.
 */
@Composable
fun HealthcareBookingCompleteScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    SaloonBookingCompleteScreenFlow(dashboardViewModel, newRoute)
}
