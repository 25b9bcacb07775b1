/*
 * Robolectric UI test for the chat screen, composed with only a no-op newRoute callback and no
 * Koin rule. It finds the message field by its set-text action and checks what the IME send action
 * adds to the conversation for empty, typed and quick-reply input.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.mainScreen.subScreens.bookings.chat.ChatScreen
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.chat_quick_reply_opening_door
import galvara.composeapp.generated.resources.chat_type_message
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChatScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun sendsTypedTextAndQuickRepliesButNotEmptyText() {
        rule.setContent { ChatScreen(newRoute = {}) }
        // This matches the single editable node, so the same finder works whether the field shows
        // the hint or typed text.
        val field = rule.onNode(hasSetTextAction())

        // Empty text: nothing is added, so the field stays the only node with empty text.
        field.performClick().performImeAction()
        rule.onAllNodes(hasText("", substring = false)).assertCountEquals(1)

        field.performTextInput("On my way")
        // The IME action sends the typed text as a message and empties the field.
        field.performImeAction()
        rule.onNodeWithText("On my way").assertExists()
        field.assert(hasText(str(Res.string.chat_type_message))) // cleared again: the hint is back

        val reply = str(Res.string.chat_quick_reply_opening_door)
        rule.onNodeWithText(reply).performClick()
        rule.onAllNodesWithText(reply).assertCountEquals(2) // the chip and the sent message
    }
}
