package aws.sdk.kotlin.services.s3outposts.model

public sealed class EndpointAccessType {
    /**
     *  Access from a customer-owned IP
     */
    public object CustomerOwnedIp : EndpointAccessType() {
        override fun toString(): String = "CustomerOwnedIp"
        override val value: kotlin.String = "CustomerOwnedIp"
    }

    /**
     *  Access from a private IP
     */
    public object Private : EndpointAccessType() {
        override fun toString(): String = "Private"
        override val value: kotlin.String = "Private"
    }

    /**
     * Represents a value that is not known to this SDK yet. This type should be handled in a backward compatible manner, for example a default branch of a `when` expression.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EndpointAccessType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public abstract val value: kotlin.String

    public companion object {
        /**
         * Holds only the known members. SdkUnknown never appears in values().
         */
        private val values: List<EndpointAccessType> by lazy { listOf(CustomerOwnedIp, Private) }
        /**
         * Matching is exact and case-sensitive, so "private" gives SdkUnknown("private"). An
         * unmatched string never throws.
         */
        public fun fromValue(value: kotlin.String): EndpointAccessType = values.find { it.value == value } ?: SdkUnknown(value)
        public fun values(): List<EndpointAccessType> = values
    }
}
