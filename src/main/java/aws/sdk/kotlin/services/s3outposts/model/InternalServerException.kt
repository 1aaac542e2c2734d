package aws.sdk.kotlin.services.s3outposts.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service failed on its side while handling the request.
 */
public class InternalServerException private constructor(builder: Builder) : RuntimeException(builder.message) {

    @SdkDsl
    public class Builder {
        /**
         * The error message that the service sent.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
