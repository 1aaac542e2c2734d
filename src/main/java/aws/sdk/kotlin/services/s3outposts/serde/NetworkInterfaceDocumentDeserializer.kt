/*
 * Builds a NetworkInterface from the JSON object at the deserializer's current position. The one
 * descriptor is registered first, so its index is 0. For a NetworkInterfaceId key,
 * findNextFieldIndex returns 0; for any other key it returns 1, the field count.
 */
package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.NetworkInterface
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one entry of the Endpoint's NetworkInterfaces list. Only NetworkInterfaceId is taken, and
 * any other key is skipped.
 */
internal fun Deserializer.deserializeNetworkInterfaceDocument(): NetworkInterface {
    val builder = NetworkInterface.Builder()
    val networkInterfaceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NetworkInterfaceId"))
    // A fresh descriptor is registered on every call, so its index is set before the loop compares
    // against it.
    val objDescriptor = SdkObjectDescriptor.build {
        field(networkInterfaceIdDescriptor)
    }

    deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                networkInterfaceIdDescriptor.index -> builder.networkInterfaceId = deserializeString()
                // Null means END_OBJECT was reached, and the parser is left on that token for the
                // enclosing list to move past.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
