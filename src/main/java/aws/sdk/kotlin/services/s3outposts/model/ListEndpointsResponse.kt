package aws.sdk.kotlin.services.s3outposts.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of the endpoints that ListEndpoints returns.
 */
public class ListEndpointsResponse private constructor(builder: Builder) {
    /**
     * The endpoints on this page.
     */
    public val endpoints: List<Endpoint>? = builder.endpoints
    /**
     * The token that asks for the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        /**
         * The endpoints on this page.
         */
        public var endpoints: List<Endpoint>? = null
        /**
         * The token that asks for the next page, or null on the last page.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListEndpointsResponse = ListEndpointsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
