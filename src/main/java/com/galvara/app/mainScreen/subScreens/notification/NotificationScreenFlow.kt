/*
 * Shows a scrollable list of notification cards from NotificationViewModel and ties the shared
 * dashboard toolbar to that list. A keyed effect seeds the view model with four localized sample
 * items, and the view model's notifications list drives the LazyColumn. The list's scroll position
 * turns the toolbar's glass background on and off. The toolbar's Clear All action calls the view
 * model and is enabled only while items remain. Deleting a card removes it by id, and leaving the
 * screen resets the toolbar.
 */
package com.galvara.app.mainScreen.subScreens.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.theme.black
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import com.galvara.app.theme.bold
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize13
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_delete_notification
import galvara.composeapp.generated.resources.notification_offer_body
import galvara.composeapp.generated.resources.notification_offer_title
import galvara.composeapp.generated.resources.notification_sample_time

/**
 * Shared by every card, so all borders and corner radii match.
 */
private val CardShape = RoundedCornerShape(10.dp)
private val CardBorder = Color(0xFFE2E2E2)

@Composable
fun NotificationScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // Resolved through Koin instead of being passed in, so the list state lives in a ViewModel
    // rather than in this composable's remembered state.
    val vm = koinViewModel<NotificationViewModel>()

    val toolBarViewModel = dashboardViewModel.toolBarViewModel

    val listState = rememberLazyListState()
    // derivedStateOf makes readers react only when the boolean flips. For example, offsets of 1,
    // 35 and 80 on item 0 all give true, so the toolbar effect below runs once, not on every
    // scrolled pixel.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                    listState.firstVisibleItemScrollOffset > 0
        }
    }

    // Translated demo rows — built once per unique localized strings.
    val title = stringResource(Res.string.notification_offer_title)
    val body = stringResource(Res.string.notification_offer_body)
    val timestamp = stringResource(Res.string.notification_sample_time)
    // Keyed on the three strings, so this reruns only when one of them changes, such as after a
    // language switch. Each run passes four items with ids notification_0 to notification_3, and
    // those stable ids keep the list keys unchanged.
    LaunchedEffect(title, body, timestamp) {
        vm.setInitialNotifications(
            List(4) { i ->
                NotificationItem(
                    id = "notification_$i",
                    title = title,
                    body = body,
                    timestamp = timestamp,
                )
            }
        )
    }

    // Runs on each flip of isScrolled and passes the new value to the shared toolbar.
    LaunchedEffect(isScrolled) {
        toolBarViewModel.setShowGlassBackground(isScrolled)
    }

    // Toolbar "Clear All" is enabled only while notifications exist
    val notifications = vm.notifications
    // Keys are compared with equals, so this reruns whenever the list content changes. For
    // example, after deleting the last card the list is empty, and Clear All is disabled. The
    // handler is set again on each run along with the enabled flag.
    LaunchedEffect(notifications) {
        toolBarViewModel.setOnClearAllClick { vm.clearAll() }
        toolBarViewModel.setClearAllEnabled(notifications.isNotEmpty())
    }

    // Restore toolbar defaults when leaving this screen
    DisposableEffect(Unit) {
        // The Unit key means this is registered once, and reset runs only when the screen leaves
        // composition, not on recomposition.
        onDispose { toolBarViewModel.reset() }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // This first item keeps the cards below the status bar and the toolbar; with the 12dp
        // spacedBy gap the first card starts 12dp below them. It also holds index 0, so isScrolled
        // becomes true as soon as any scroll moves it.
        item(content = NotificationListItems.topSpacerItem)
        // Keying by id lets Compose keep each remaining card's identity when one in the middle is
        // removed. Two items with the same id would make LazyColumn throw.
        items(
            items = notifications,
            key = { it.id },
        ) { item ->
            NotificationCard(
                item = item,
                onDelete = { vm.removeNotification(item.id) },
            )
        }
    }
}

@Composable
private fun NotificationCard(
    item: NotificationItem,
    onDelete: () -> Unit,
) {
    // The border comes before padding, so it is drawn on the card's outer edge and the text sits
    // 12dp inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, CardBorder, CardShape)
            .padding(horizontal = 12.dp, vertical = 12.dp),
    ) {
        // Offer title - Size16, Bold, Black
        Text(
            text = item.title,
            color = black,
            style = bold(TextSize16()),
        )

        Spacer(Modifier.height(8.dp))

        // Body - Size14, Regular, txtColor2, line-height 22
        Text(
            text = item.body,
            color = txtColor2,
            style = Regular(TextSize14()),
            lineHeight = 22.sp,
        )

        Spacer(Modifier.height(8.dp))

        // SpaceBetween pins the timestamp to the left edge and the delete icon to the right,
        // whatever the timestamp's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Timestamp - Size13, Regular, navUnselected
            Text(
                text = item.timestamp,
                color = navUnselected,
                style = Regular(TextSize13()),
            )

            // Per-card delete
            Image(
                painter = painterResource(Res.drawable.ic_delete_notification),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .onClicked(onDelete),
            )
        }
    }
}
