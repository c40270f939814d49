/*
 * Tests that the command operator keeps only messages whose alias is listed and splits their
 * arguments on whitespace. Each test sends the fixed messages through one shared helper that
 * compares alias and args pairs.
 */
package io.lorsalin.commands

import io.lorsalin.context.Message
import io.lorsalin.context.MessageContext
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

public class CommandTest {
    private val messages = listOf(
        Message(text = "/greet  Ann  Bob "),
        Message(text = "/stop now"),
        Message(text = "hello"),
        Message(caption = "/start")
    )

    /**
     * Collects the flow inside runBlocking, so each test compares a plain list of alias and args
     * pairs.
     */
    private fun commands(toCommands: Flow<MessageContext>.() -> Flow<CommandContext>) = runBlocking {
        messages.map(::MessageContext).asFlow().toCommands().toList().map { it.alias to it.args }
    }

    @Test
    public fun matchesTextOnlyByDefault() {
        assertEquals(listOf("/greet" to listOf("Ann", "Bob")), commands { command("/greet", "/start") })
    }

    @Test
    public fun matchesCaptionWhenThereIsNoText() {
        // The caption-only message is expected to give "/start" with one empty argument, and
        // "/stop now" and "hello" give no result.
        assertEquals(listOf("/greet" to listOf("Ann", "Bob"), "/start" to listOf("")), commands { command("/greet", "/start", ignoreCaption = false) })
    }

    private class GreetContext(context: CommandContext) : CommandContext(context)

    @Test
    public fun derivedContextKeepsAliasArgsAndMessage() = runBlocking {
        /**
         * single() fails unless exactly one context comes through, so the greet message must
         * match.
         */
        val context = flowOf(MessageContext(messages[0])).command("/greet").map(::GreetContext).single()
        assertEquals("/greet" to listOf("Ann", "Bob"), context.alias to context.args)
        assertSame(messages[0], context.message)
    }
}
