// Stand-in for the runtime that the project's code imports: only the members that the project calls.
package aws.smithy.kotlin.runtime.operation

/** What the operation pipeline hands to each step of one call. The project reads nothing from it. */
class ExecutionContext
