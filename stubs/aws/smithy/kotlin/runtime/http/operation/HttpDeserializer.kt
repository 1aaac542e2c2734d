// Stand-in for the runtime that the project's code imports: only the members that the project calls.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Turns an HTTP call into an operation's result. */
interface HttpDeserializer<T> {
    /** Reads a body that the pipeline has already read in whole, or null when there is none. */
    interface NonStreaming<T> : HttpDeserializer<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
