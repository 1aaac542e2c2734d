/*
 * Turns one JSON object from the S3 Outposts service into an Endpoint model by reading each known
 * key into an Endpoint.Builder. Each key is matched through a field descriptor registered in an
 * object descriptor, and the struct loop dispatches on the matched index until the object ends.
 * Nested values are handed to deserializeFailedReasonDocument and
 * deserializeNetworkInterfaceDocument, and the ListEndpoints body reader calls this once per
 * element of its Endpoints array.
 */
package aws.sdk.kotlin.services.s3outposts.serde

import aws.sdk.kotlin.services.s3outposts.model.Endpoint
import aws.sdk.kotlin.services.s3outposts.model.EndpointAccessType
import aws.sdk.kotlin.services.s3outposts.model.EndpointStatus
import aws.sdk.kotlin.services.s3outposts.model.NetworkInterface
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Must be called with the deserializer at the start of an endpoint object. A key missing from the
 * JSON leaves its builder property unset, and a key that appears twice keeps the last value read.
 */
internal fun Deserializer.deserializeEndpointDocument(): Endpoint {
    val builder = Endpoint.Builder()
    val accessTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AccessType"))
    val cidrBlockDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CidrBlock"))
    val creationTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val customerOwnedIpv4PoolDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomerOwnedIpv4Pool"))
    val endpointArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointArn"))
    val failedReasonDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FailedReason"))
    val networkInterfacesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NetworkInterfaces"))
    val outpostsIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutpostsId"))
    val securityGroupIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecurityGroupId"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val subnetIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubnetId"))
    val vpcIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
    // findNextFieldIndex can only match descriptors registered here, so a new key needs its
    // descriptor, this registration and a branch in the loop below.
    val objDescriptor = SdkObjectDescriptor.build {
        field(accessTypeDescriptor)
        field(cidrBlockDescriptor)
        field(creationTimeDescriptor)
        field(customerOwnedIpv4PoolDescriptor)
        field(endpointArnDescriptor)
        field(failedReasonDescriptor)
        field(networkInterfacesDescriptor)
        field(outpostsIdDescriptor)
        field(securityGroupIdDescriptor)
        field(statusDescriptor)
        field(subnetIdDescriptor)
        field(vpcIdDescriptor)
    }

    deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Each pass reads the next key. A registered key returns its descriptor's index, and
            // the end of the object returns null. Any other key falls to skipValue, so unknown
            // fields are ignored.
            when (findNextFieldIndex()) {
                accessTypeDescriptor.index -> builder.accessType = EndpointAccessType.fromValue(deserializeString())
                cidrBlockDescriptor.index -> builder.cidrBlock = deserializeString()
                // The value is read as seconds since the epoch, so a value of 60 becomes the
                // instant one minute after it.
                creationTimeDescriptor.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                customerOwnedIpv4PoolDescriptor.index -> builder.customerOwnedIpv4Pool = deserializeString()
                endpointArnDescriptor.index -> builder.endpointArn = deserializeString()
                failedReasonDescriptor.index -> builder.failedReason = deserializeFailedReasonDocument()
                networkInterfacesDescriptor.index -> builder.networkInterfaces = deserializeList(networkInterfacesDescriptor) {
                    val collection0 = mutableListOf<NetworkInterface>()
                    while (hasNextElement()) {
                        // A JSON null entry is read past with deserializeNull and then dropped, so
                        // [a, null, b] yields a list of two interfaces.
                        val el0 = if (nextHasValue()) {
                            deserializeNetworkInterfaceDocument()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { collection0.add(el0 ) }
                    }
                    collection0
                }
                outpostsIdDescriptor.index -> builder.outpostsId = deserializeString()
                securityGroupIdDescriptor.index -> builder.securityGroupId = deserializeString()
                statusDescriptor.index -> builder.status = EndpointStatus.fromValue(deserializeString())
                subnetIdDescriptor.index -> builder.subnetId = deserializeString()
                vpcIdDescriptor.index -> builder.vpcId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the whole object has been read, so it sees every field set by the loop
    // before build.
    builder.correctErrors()
    return builder.build()
}
