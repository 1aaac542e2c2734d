package aws.sdk.kotlin.services.s3outposts.model

public sealed class EndpointStatus {
    /**
     *  The Amazon S3 on Outposts endpoint is available.
     */
    public object Available : EndpointStatus() {
        override fun toString(): String = "Available"
        override val value: kotlin.String = "Available"
    }

    /**
     *  The creation of the Amazon S3 on Outposts endpoint has failed.
     */
    public object CreateFailed : EndpointStatus() {
        override fun toString(): String = "CreateFailed"
        /**
         * The value sent on the wire, "Create_Failed", differs from toString(), "CreateFailed".
         * Parsing the toString() text with fromValue gives SdkUnknown.
         */
        override val value: kotlin.String = "Create_Failed"
    }

    /**
     *  The deletion of the Amazon S3 on Outposts endpoint has failed.
     */
    public object DeleteFailed : EndpointStatus() {
        override fun toString(): String = "DeleteFailed"
        override val value: kotlin.String = "Delete_Failed"
    }

    /**
     *  The deletion of the Amazon S3 on Outposts endpoint is in progress.
     */
    public object Deleting : EndpointStatus() {
        override fun toString(): String = "Deleting"
        override val value: kotlin.String = "Deleting"
    }

    /**
     *  The Amazon S3 on Outposts endpoint is being created.
     */
    public object Pending : EndpointStatus() {
        override fun toString(): String = "Pending"
        override val value: kotlin.String = "Pending"
    }

    /**
     * Represents a value that is not known to this SDK yet. This type should be handled in a backward compatible manner, for example a default branch of a `when` expression.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EndpointStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public abstract val value: kotlin.String

    public companion object {
        /**
         * Must list the same members that fromValue recognises, so a new status needs an entry
         * here as well as a branch below.
         */
        private val values: List<EndpointStatus> by lazy { listOf(Available, CreateFailed, DeleteFailed, Deleting, Pending) }
        /**
         * Matches exact, case-sensitive wire strings. Any other input, including "CreateFailed" or
         * "DeleteFailed", becomes SdkUnknown and never throws.
         */
        public fun fromValue(value: kotlin.String): EndpointStatus = when (value) {
            "Delete_Failed" -> DeleteFailed
            "Deleting" -> Deleting
            "Pending" -> Pending
            "Available" -> Available
            "Create_Failed" -> CreateFailed
            else -> SdkUnknown(value)
        }
        public fun values(): List<EndpointStatus> = values
    }
}
