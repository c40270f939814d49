@file:JvmName("CommandContextKt")

package io.lorsalin.commands

import io.lorsalin.context.MessageContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Filters incoming messages down to bot commands starting with one of the given [aliases].
 * By default only the message text is checked; with [ignoreCaption] set to `false`, the media caption
 * is checked when the message has no text. The rest of the text after the alias is trimmed and split
 * on spaces into the command arguments.
 */
public fun Flow<MessageContext>.command(vararg aliases: String, ignoreCaption: Boolean = true): Flow<CommandContext> =
    mapNotNull { context ->
        val text = if (ignoreCaption) {
            context.message.text
        } else {
            context.message.text ?: context.message.caption
        } ?: return@mapNotNull null

        // The first matching alias in the given order wins, with no word boundary, so "/startx"
        // matches "/start".
        val alias = aliases.firstOrNull { text.startsWith(it) } ?: return@mapNotNull null
        // An empty remainder still gives one empty argument: "/start" yields [""]. Only spaces
        // split arguments, not tabs or newlines.
        val args = text.substring(alias.length).trim().split(Regex(" +"))

        CommandContext(alias, args, context)
    }

/**
 * Not usable: at least one alias has to be given.
 */
@Deprecated("Specify at least one alias", level = DeprecationLevel.ERROR)
public fun Flow<MessageContext>.command(ignoreCaption: Boolean = true): Flow<CommandContext> =
    throw UnsupportedOperationException()
