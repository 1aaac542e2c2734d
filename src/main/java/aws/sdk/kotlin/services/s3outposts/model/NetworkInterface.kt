/*
 * Holds one network interface ID as an immutable value that only a Builder can fill in. Equality,
 * hashing and printing all rest on that one nullable ID, so two instances with the same ID, or
 * both with a null ID, compare equal and hash alike.
 */
package aws.sdk.kotlin.services.s3outposts.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A network interface that an endpoint created or is associated with.
 */
public class NetworkInterface private constructor(builder: Builder) {
    /**
     * The ID of the network interface.
     */
    public val networkInterfaceId: String? = builder.networkInterfaceId

    override fun toString(): String = buildString {
        append("NetworkInterface(")
        append("networkInterfaceId=$networkInterfaceId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null ID hashes to 0, which keeps hashCode consistent with equals treating two null IDs
        // as equal.
        return networkInterfaceId?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NetworkInterface

        if (networkInterfaceId != other.networkInterfaceId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        /**
         * The ID of the network interface.
         */
        public var networkInterfaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NetworkInterface = NetworkInterface(this)

        /**
         * Returns the builder unchanged, since there is no required field to fill in before build.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
