// Plays the caller's part, as a service client's operation pipeline would: builds the HttpCall from
// an HTTP status and an optional X-Amzn-ErrorType, reads the body from a file, and runs the
// ListEndpoints deserializer on them.
// Usage: <status> <body.json> [error type]
import aws.sdk.kotlin.services.s3outposts.serde.ListEndpointsOperationDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.File

fun main(args: Array<String>) {
    val headers = args.getOrNull(2)?.let { mapOf("X-Amzn-ErrorType" to it) } ?: emptyMap()
    val call = HttpCall(HttpResponse(HttpStatusCode(args[0].toInt()), headers))
    try {
        val response = ListEndpointsOperationDeserializer().deserialize(ExecutionContext(), call, File(args[1]).readBytes())
        response.endpoints?.forEach { println(it) }
        println("nextToken=${response.nextToken}")
    } catch (e: Exception) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
