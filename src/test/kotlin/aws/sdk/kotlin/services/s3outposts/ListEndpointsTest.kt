/*
 * Tests the ListEndpoints deserializer end to end. call builds an HttpCall from a status and an
 * optional X-Amzn-ErrorType header. listEndpoints passes that call and a JSON body to
 * ListEndpointsOperationDeserializer. The results are compared with values built through the model
 * DSL. The tests cover a success body, error mapping from the header or from the body's __type,
 * and reading an InternalServerException body directly.
 */
package aws.sdk.kotlin.services.s3outposts

import aws.sdk.kotlin.services.s3outposts.model.Endpoint
import aws.sdk.kotlin.services.s3outposts.model.EndpointAccessType
import aws.sdk.kotlin.services.s3outposts.model.EndpointStatus
import aws.sdk.kotlin.services.s3outposts.model.InternalServerException
import aws.sdk.kotlin.services.s3outposts.model.NetworkInterface
import aws.sdk.kotlin.services.s3outposts.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.s3outposts.serde.ListEndpointsOperationDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ListEndpointsTest {
    private fun call(status: Int, errorType: String? = null) =
        HttpCall(HttpResponse(HttpStatusCode(status), errorType?.let { mapOf("X-Amzn-ErrorType" to it) } ?: emptyMap()))

    private fun listEndpoints(status: Int, body: String?, errorType: String? = null) =
        ListEndpointsOperationDeserializer().deserialize(ExecutionContext(), call(status, errorType), body?.toByteArray())

    private fun networkInterface(id: String) = NetworkInterface.Builder().apply { networkInterfaceId = id }.build()

    @Test
    fun `reads a ListEndpoints response`() {
        // The Unknown key holds nested arrays, nulls and its own Status key, and the whole value
        // must be skipped so that the endpoint's Status stays Available. The test expects the null
        // in NetworkInterfaces to be dropped, leaving two entries.
        val body = """{"Endpoints": [{"AccessType": "CustomerOwnedIp", "CidrBlock": "10.0.0.0/16",
            "CreationTime": 1700000000.25, "CustomerOwnedIpv4Pool": "pool", "EndpointArn": "arn1",
            "Unknown": {"a": [1, {"b": null}], "Status": "Pending"},
            "NetworkInterfaces": [{"NetworkInterfaceId": "eni-1"}, null, {"NetworkInterfaceId": "eni-2"}],
            "OutpostsId": "op", "SecurityGroupId": "sg", "Status": "Available", "SubnetId": "subnet", "VpcId": "vpc"},
            {"EndpointArn": "arn2", "Status": "Create_Failed", "FailedReason": {"ErrorCode": "E", "Message": "m"}}],
            "NextToken": "next"}"""
        val response = listEndpoints(200, body)

        val first = Endpoint {
            accessType = EndpointAccessType.CustomerOwnedIp
            cidrBlock = "10.0.0.0/16"
            // CreationTime 1700000000.25 splits into 1700000000 whole seconds, and the fraction
            // 0.25 moved nine places right gives 250_000_000 nanoseconds.
            creationTime = Instant.fromEpochSeconds(1700000000, 250_000_000)
            customerOwnedIpv4Pool = "pool"
            endpointArn = "arn1"
            networkInterfaces = listOf(networkInterface("eni-1"), networkInterface("eni-2"))
            outpostsId = "op"
            securityGroupId = "sg"
            status = EndpointStatus.Available
            subnetId = "subnet"
            vpcId = "vpc"
        }
        val second = Endpoint {
            endpointArn = "arn2"
            // The wire value Create_Failed is expected to map to the CreateFailed member.
            status = EndpointStatus.CreateFailed
            failedReason { errorCode = "E"; message = "m" }
        }
        assertEquals(listOf(first, second), response.endpoints)
        assertEquals("next", response.nextToken)

        // A null payload is expected to give a response with both fields null rather than an
        // error.
        val empty = listEndpoints(200, null)
        assertNull(empty.endpoints)
        assertNull(empty.nextToken)
    }

    @Test
    fun `a failed ListEndpoints response throws the service error`() {
        val fromHeader = assertThrows<InternalServerException> {
            // The header value carries a suffix after a colon, and the test expects only the part
            // before it to select the exception type.
            listEndpoints(500, """{"Message": "m"}""", "InternalServerException:http://example.com/")
        }
        assertEquals("m", fromHeader.message)
        val fromBody = assertThrows<InternalServerException> {
            // With no header, the type is expected to come from the body's __type, with the text
            // up to the # ignored.
            listEndpoints(500, """{"__type": "prefix#InternalServerException", "Message": "n"}""")
        }
        assertEquals("n", fromBody.message)

        // An error type with no model class is expected to surface as a plain RuntimeException
        // whose message names both the type and the status.
        val other = assertThrows<RuntimeException> { listEndpoints(400, "{}", "ValidationException") }
        assertFalse(other is InternalServerException)
        assertEquals(true, other.message?.let { "ValidationException" in it && "400" in it })
    }

    @Test
    fun `reads an internal server error body`() {
        val deserializer = InternalServerExceptionDeserializer()
        // Code holds a nested object that must be skipped whole, and Other is an unknown key; only
        // Message is kept.
        val body = """{"Code": {"x": [1, 2]}, "Message": "m", "Other": "o"}""".toByteArray()
        assertEquals("m", deserializer.deserialize(ExecutionContext(), call(500), body).message)
        // With no body, the exception is still built, and its message is null.
        assertNull(deserializer.deserialize(ExecutionContext(), call(500), null).message)
    }
}
