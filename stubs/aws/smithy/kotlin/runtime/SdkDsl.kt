// Stand-in for the runtime that the project's code imports: only the members that the project calls.
package aws.smithy.kotlin.runtime

/** Marks the model builders, so that a nested builder block can't reach its outer builder's members. */
@DslMarker
annotation class SdkDsl
