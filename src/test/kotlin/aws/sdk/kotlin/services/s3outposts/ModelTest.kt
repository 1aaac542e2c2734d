/*
 * Checks the model types without any HTTP: building an Endpoint with a nested failedReason block,
 * copying with changes, equality, hashing, toString, and the mapping between wire strings and the
 * EndpointAccessType and EndpointStatus members. The last test loads the model classes in a fresh
 * class loader and initializes a member class before its parent type. It checks that values and
 * fromValue still hold every member whatever order the classes are initialized in.
 */
package aws.sdk.kotlin.services.s3outposts

import aws.sdk.kotlin.services.s3outposts.model.Endpoint
import aws.sdk.kotlin.services.s3outposts.model.EndpointAccessType
import aws.sdk.kotlin.services.s3outposts.model.EndpointStatus
import aws.sdk.kotlin.services.s3outposts.model.FailedReason
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import java.net.URLClassLoader

class ModelTest {
    @Test
    fun `builds, copies, compares and prints an endpoint`() {
        val endpoint = Endpoint {
            accessType = EndpointAccessType.Private
            creationTime = Instant.fromEpochSeconds(1700000000)
            endpointArn = "arn"
            failedReason { errorCode = "E"; message = "m" }
            status = EndpointStatus.CreateFailed
        }
        assertEquals(FailedReason { errorCode = "E"; message = "m" }, endpoint.failedReason)

        val changed = endpoint.copy { vpcId = "vpc" }
        // Setting vpcId back to null must give a value equal to the original, which shows that
        // copy carries every other field over.
        val same = changed.copy { vpcId = null }
        assertEquals("vpc", changed.vpcId)
        assertNotEquals(endpoint, changed)
        assertEquals(endpoint, same)
        assertEquals(endpoint.hashCode(), same.hashCode())
        // toString lists every field in declaration order, nulls included, with the timestamp in
        // ISO-8601.
        assertEquals(
            "Endpoint(accessType=Private,cidrBlock=null,creationTime=2023-11-14T22:13:20Z,customerOwnedIpv4Pool=null," +
                "endpointArn=arn,failedReason=FailedReason(errorCode=E,message=m),networkInterfaces=null,outpostsId=null," +
                "securityGroupId=null,status=CreateFailed,subnetId=null,vpcId=null)",
            endpoint.toString(),
        )
    }

    @Test
    fun `maps wire strings to access types and statuses`() {
        val accessTypes = listOf(EndpointAccessType.CustomerOwnedIp, EndpointAccessType.Private)
        assertEquals(accessTypes, listOf("CustomerOwnedIp", "Private").map(EndpointAccessType::fromValue))
        assertEquals(accessTypes, EndpointAccessType.values())
        // Matching is case-sensitive, so a lowercase string falls through to SdkUnknown, which
        // keeps the string as given.
        assertEquals(EndpointAccessType.SdkUnknown("private"), EndpointAccessType.fromValue("private"))

        val statuses = listOf(
            EndpointStatus.Available, EndpointStatus.CreateFailed, EndpointStatus.DeleteFailed,
            EndpointStatus.Deleting, EndpointStatus.Pending,
        )
        val wire = listOf("Available", "Create_Failed", "Delete_Failed", "Deleting", "Pending")
        assertEquals(statuses, wire.map(EndpointStatus::fromValue))
        assertEquals(statuses, EndpointStatus.values())
        // The Kotlin member name is not a wire value; only Create_Failed maps to CreateFailed.
        assertEquals(EndpointStatus.SdkUnknown("CreateFailed"), EndpointStatus.fromValue("CreateFailed"))
    }

    @Test
    fun `values and fromValue hold every member when a member is touched first`() {
        // The $ names the nested member class, so Private is initialized before EndpointAccessType
        // itself.
        val accessTypes = companionAfterTouching("EndpointAccessType\$Private")
        assertEquals("[CustomerOwnedIp, Private]", accessTypes.call("values"))
        assertEquals("Private", accessTypes.call("fromValue", "Private"))
        val statuses = companionAfterTouching("EndpointStatus\$Pending")
        assertEquals("[Available, CreateFailed, DeleteFailed, Deleting, Pending]", statuses.call("values"))
    }

    // Loads the model classes afresh, as a new JVM would, and touches the member before its type.
    private fun companionAfterTouching(member: String): Any {
        // These are the locations of the jar holding the model classes and the jar holding the
        // Kotlin standard library, where Lazy lives.
        val jars = arrayOf(Endpoint::class.java, Lazy::class.java).map { it.protectionDomain.codeSource.location }
        // A null parent leaves only the bootstrap loader to delegate to, so the model classes load
        // afresh and uninitialized.
        val loader = URLClassLoader(jars.toTypedArray(), null)
        val model = "aws.sdk.kotlin.services.s3outposts.model."
        // Passing true runs the member class's static initialization before its enclosing type is
        // touched.
        Class.forName(model + member, true, loader)
        // The companion is reached by reflection, because its class comes from the new loader and
        // can't be cast to the test's own copy.
        return loader.loadClass(model + member.substringBefore('$')).getField("Companion").get(null)
    }

    /**
     * Each result is returned as a string, so values from the other loader can be compared as
     * text.
     */
    private fun Any.call(name: String, vararg args: Any): String =
        javaClass.methods.first { it.name == name }.invoke(this, *args).toString()
}
