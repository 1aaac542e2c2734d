package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.ListEndpointsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListEndpointsOperationDeserializer : HttpDeserializer.NonStreaming<ListEndpointsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEndpointsResponse {
        val response = call.response
        val builder = ListEndpointsResponse.Builder()
        // A non-success status goes to throwListEndpointsError before the body is parsed as a
        // success response.
        if (!response.status.isSuccess()) {
            throwListEndpointsError(context, call, payload)
        }

        // A null payload leaves every response field unset.
        payload?.let { deserializeListEndpointsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
