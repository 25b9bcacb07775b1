/*
 * Renders a chat that keeps everything in remembered Compose state: a list of sent texts and the
 * current draft. The IME send action, the send icon and the quick-reply chips all go through one
 * send lambda, which appends to the list. A LaunchedEffect keyed on the list size then scrolls the
 * LazyColumn. The column applies navigation-bar and IME padding so the input row rises with the
 * keyboard, and the message list takes the leftover height through weight.
 */
package com.galvara.app.mainScreen.subScreens.bookings.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.textHintColor
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_professional_name
import galvara.composeapp.generated.resources.chat_booking_schedule
import galvara.composeapp.generated.resources.chat_quick_reply_keys_security
import galvara.composeapp.generated.resources.chat_quick_reply_opening_door
import galvara.composeapp.generated.resources.chat_type_message
import galvara.composeapp.generated.resources.prof1

/**
 * The 4 dp bottom-end corner is the only sharp one, forming a tail on the right, where every
 * bubble is aligned.
 */
private val BubbleShape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp, bottomStart = 14.dp, bottomEnd = 4.dp)

/**
 * Chat with the booking's professional: the booking's schedule, the messages sent so far, quick
 * replies and a field. Messages live as long as the screen; there is no chat service behind it.
 */
@Composable
fun ChatScreen(newRoute: (String) -> Unit) {
    // A snapshot list, so adding a message recomposes the LazyColumn and changes the size that the
    // scroll effect is keyed on.
    val messages = remember { mutableStateListOf<String>() }
    var draft by remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    // Blank text sends nothing; a sent message is trimmed, and a sent draft clears the field.
    val send: (String) -> Unit = { text ->
        if (text.isNotBlank()) {
            messages.add(text.trim())
            // The comparison uses the untrimmed text, so "hi " sent from the field is stored as
            // "hi" and the field is cleared; a quick reply leaves a typed draft alone unless the
            // draft equals that reply exactly.
            if (text == draft) draft = ""
        }
    }

    // Keeps the newest message in view.
    LaunchedEffect(messages.size) {
        // Reruns after each send because it is keyed on the count; the isNotEmpty check keeps
        // lastIndex from being -1 on first composition.
        if (messages.isNotEmpty()) listState.animateScrollToItem(messages.lastIndex)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .imePadding()
    ) {
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(toolBarHeight))

        // Professional and the booking's schedule
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.prof1),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(44.dp).clip(CircleShape)
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text(text = stringResource(Res.string.booking_professional_name), style = bold(TextSize16()), color = black)
                Text(text = stringResource(Res.string.chat_booking_schedule), style = Regular(TextSize12()), color = navUnselected)
            }
        }
        // One-pixel-high divider between the header and the message list.
        Box(Modifier.fillMaxWidth().height(1.dp).background(borderColor))

        // weight(1f) gives the list all height not taken by the header, the chips and the input
        // row, so those stay fixed while the messages scroll.
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A leading spacer item; with spacedBy(8.dp) it leaves 8 + 8 = 16 dp above the first
            // bubble.
            item { Spacer(Modifier.height(8.dp)) }
            // Each box fills the row and aligns its bubble to the end; widthIn(max = 280.dp) makes
            // long messages wrap instead of spanning the screen.
            itemsIndexed(messages) { _, message ->
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Text(
                        text = message,
                        style = Regular(TextSize14()),
                        color = white,
                        modifier = Modifier
                            .widthIn(max = 280.dp)
                            .background(navSelected, BubbleShape)
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                    )
                }
            }
        }

        // Quick replies send their text as it is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Built on each recomposition from string resources; send trims each reply, and the
            // chips have their own horizontal scroll, so extra chips would not squeeze the row.
            listOf(
                stringResource(Res.string.chat_quick_reply_opening_door),
                stringResource(Res.string.chat_quick_reply_keys_security)
            ).forEach { reply ->
                Text(
                    text = reply,
                    style = Medium(TextSize12()),
                    color = navSelected,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .border(1.dp, navSelected, RoundedCornerShape(50))
                        .onClicked { send(reply) }
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                )
            }
        }

        // The first padding acts as an outer margin, the background paints the pill inside it, and
        // the second padding insets the field and icon from the pill's edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                .background(simpleInputFieldBackground, RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Resolved once outside the decoration box and shown only while the draft is empty;
            // the decoration box must still call inner(), or the typed text would not be drawn.
            val hint = stringResource(Res.string.chat_type_message)
            BasicTextField(
                value = draft,
                onValueChange = { draft = it },
                modifier = Modifier.weight(1f),
                textStyle = TextSize14().copy(color = black),
                cursorBrush = SolidColor(black),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { send(draft) }),
                decorationBox = { inner ->
                    if (draft.isEmpty()) Text(text = hint, style = TextSize14(), color = textHintColor)
                    inner()
                }
            )
            Spacer(Modifier.width(10.dp))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = null,
                tint = if (draft.isBlank()) textHintColor else navSelected,
                modifier = Modifier.size(22.dp).onClicked { send(draft) }
            )
        }
    }
}
