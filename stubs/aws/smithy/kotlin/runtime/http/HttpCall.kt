// Stand-in for the runtime that the project's code imports: only the members that the project calls.
package aws.smithy.kotlin.runtime.http

data class HttpStatusCode(val value: Int)

/** True for a 2xx status. */
fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class HttpResponse(val status: HttpStatusCode, headers: Map<String, String> = emptyMap()) {
    /** Looked up by name, whatever its case. */
    val headers: Map<String, String> = headers.toSortedMap(String.CASE_INSENSITIVE_ORDER)
}

/** One request's exchange, as the pipeline hands it to a deserializer. */
class HttpCall(val response: HttpResponse)
