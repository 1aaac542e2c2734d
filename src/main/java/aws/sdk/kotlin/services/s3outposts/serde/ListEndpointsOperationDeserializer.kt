/*
 * Turns the HTTP response of the ListEndpoints call into either a ListEndpointsResponse or a
 * thrown error. The status is checked first. On failure, the error type is taken from a header or
 * the JSON body and the matching exception is thrown. On success, the body's Endpoints array is
 * read with one deserializeEndpointDocument call per element, and its NextToken is read into the
 * response builder.
 */
package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.Endpoint
import aws.sdk.kotlin.services.s3outposts.model.ListEndpointsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ListEndpointsOperationDeserializer : HttpDeserializer.NonStreaming<ListEndpointsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEndpointsResponse {
        val response = call.response
        val builder = ListEndpointsResponse.Builder()
        // The status is checked before the body is read. Because throwListEndpointsError returns
        // Nothing, the body reader below runs only for success statuses.
        if (!response.status.isSuccess()) {
            throwListEndpointsError(context, call, payload)
        }

        // A success response with no payload yields a response with endpoints and nextToken unset.
        payload?.let { deserializeListEndpointsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Names the error type from the X-Amzn-ErrorType header, else from the body's code or __type, and
 * throws the matching exception. Only the text before any ':' and after any '#' is the type.
 */
private fun throwListEndpointsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // For example, a header value of ns#InternalServerException:extra is cut to
    // ns#InternalServerException and then to InternalServerException. With no header and no
    // payload, the type is null and the generic branch reports it.
    val errorType = (call.response.headers["X-Amzn-ErrorType"] ?: payload?.let { deserializeErrorCode(it) })
        ?.substringBefore(':')?.substringAfter('#')
    // Only InternalServerException has its own deserializer, which parses the same payload again
    // to get its Message. Every other type, including null, ends in a RuntimeException that names
    // the type and the HTTP status.
    when (errorType) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, call, payload)
        else -> throw RuntimeException("ListEndpoints failed with error type $errorType, HTTP status ${call.response.status.value}")
    }
}

/**
 * Returns null when neither key is present. Each call parses the payload with a fresh
 * JsonDeserializer.
 */
private fun deserializeErrorCode(payload: ByteArray): String? {
    val deserializer = JsonDeserializer(payload)
    val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(codeDescriptor)
        field(typeDescriptor)
    }

    var code: String? = null
    var type: String? = null
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                codeDescriptor.index -> code = deserializeString()
                typeDescriptor.index -> type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // When both keys are present, code takes precedence over __type.
    return code ?: type
}

/**
 * Reads the success body: the Endpoints list, with null entries dropped, and NextToken. Other keys
 * are skipped.
 */
private fun deserializeListEndpointsOperationBody(builder: ListEndpointsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val endpointsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Endpoints"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(endpointsDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each non-null element is parsed by deserializeEndpointDocument on the same
                // deserializer. That call reads the whole element before hasNextElement looks for
                // the next one.
                endpointsDescriptor.index -> builder.endpoints = deserializer.deserializeList(endpointsDescriptor) {
                    val collection0 = mutableListOf<Endpoint>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializer.deserializeEndpointDocument()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { collection0.add(el0) }
                    }
                    collection0
                }
                // A repeated NextToken key keeps the last value read.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
