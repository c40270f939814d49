package io.lorsalin.context

/**
 * An incoming message, with its [text] or, for media, its [caption].
 */
public class Message(public val text: String? = null, public val caption: String? = null)

/**
 * The context of one incoming [message].
 */
public open class MessageContext(public val message: Message) {
    /** Copies the given [context]. */
    public constructor(context: MessageContext) : this(context.message)
}
