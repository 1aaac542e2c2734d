/*
 * Reads the FailedReason object nested in an endpoint's JSON, putting its ErrorCode and Message
 * strings into a FailedReason.Builder and skipping any other key.
 */
package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.FailedReason
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * deserializeEndpointDocument calls this when it finds the FailedReason key. The loop runs until
 * the nested object ends, so the outer loop resumes at the next endpoint key. A missing key leaves
 * its builder property unset.
 */
internal fun Deserializer.deserializeFailedReasonDocument(): FailedReason {
    val builder = FailedReason.Builder()
    val errorCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(errorCodeDescriptor)
        field(messageDescriptor)
    }

    deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                errorCodeDescriptor.index -> builder.errorCode = deserializeString()
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
