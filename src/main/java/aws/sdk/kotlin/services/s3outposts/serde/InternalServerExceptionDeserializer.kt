/*
 * Builds the InternalServerException that the ListEndpoints error path throws, filling its message
 * from the JSON error body.
 */
package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // With no body, nothing is read and the exception is built from an empty builder.
        payload?.let { deserializeInternalServerExceptionError(builder, it) }
        builder.correctErrors()

        return builder.build()
    }
}
