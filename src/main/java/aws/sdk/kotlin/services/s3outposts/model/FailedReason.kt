package aws.sdk.kotlin.services.s3outposts.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Why the creation or deletion of an endpoint failed.
 */
public class FailedReason private constructor(builder: Builder) {
    /**
     * The code of the error that made the operation fail.
     */
    public val errorCode: String? = builder.errorCode
    /**
     * A message that tells what went wrong.
     */
    public val message: String? = builder.message

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FailedReason = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FailedReason(")
        append("errorCode=$errorCode,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FailedReason

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false

        return true
    }

    @SdkDsl
    public class Builder {
        /**
         * The code of the error that made the operation fail.
         */
        public var errorCode: String? = null
        /**
         * A message that tells what went wrong.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FailedReason = FailedReason(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
