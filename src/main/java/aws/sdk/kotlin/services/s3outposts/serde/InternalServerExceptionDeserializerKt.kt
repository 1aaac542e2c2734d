/*
 * Reads the Message string from a JSON error body into an InternalServerException builder. The
 * JvmName annotation sets the class name that Java callers see for this file's functions.
 */
@file:JvmName("InternalServerExceptionDeserializerKt")

package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.InternalServerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Creates its own JsonDeserializer over the whole payload, so it works on bytes that another
 * reader has already parsed. Every key other than Message is skipped, and a repeated Message keeps
 * the last value read.
 */
internal fun deserializeInternalServerExceptionError(builder: InternalServerException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
