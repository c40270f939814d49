/*
 * Carries a matched command's alias and split arguments alongside the message it came from.
 */
package io.lorsalin.commands

import io.lorsalin.context.MessageContext

public open class CommandContext @PublishedApi internal constructor(
    public val alias: String,
    public val args: List<String>,
    context: MessageContext
) : MessageContext(context) {
    /**
     * Copies alias and args from another command context, which also serves as the base message
     * context.
     */
    public constructor(context: CommandContext) : this(context.alias, context.args, context)
}
