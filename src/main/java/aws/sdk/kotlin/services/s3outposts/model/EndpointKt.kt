/*
 * Aliases the FailedReason companion, which Endpoint.Builder.failedReason(block) calls to build a
 * FailedReason from its DSL block.
 */
@file:JvmName("EndpointKt")

package aws.sdk.kotlin.services.s3outposts.model

internal val awsSdkKotlinServicesS3OutpostsModelFailedReasonDslBuilderRef = FailedReason
