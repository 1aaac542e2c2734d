package aws.sdk.kotlin.services.s3outposts.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * After the endpoint is added to AWS Outposts, it connects to the Amazon S3 on Outposts service through which you can access Amazon S3 on Outposts. After the endpoint connects with Amazon S3 on Outposts, its status changes from Pending to Available.
 */
public class Endpoint private constructor(builder: Builder) {
    /**
     * An AWS Outposts endpoint can have two different types of access: private or customer-owned IP. Private is the default access type value. If a customer has chosen to reserve a customer-owned IP pool, the endpoint access type can be set to customer-owned IP.
     */
    public val accessType: EndpointAccessType? = builder.accessType
    /**
     * The VPC CIDR committed by this endpoint.
     */
    public val cidrBlock: String? = builder.cidrBlock
    /**
     * The Amazon S3 on Outposts endpoint creation time.
     */
    public val creationTime: Instant? = builder.creationTime
    /**
     * The ID of the customer-owned IPv4 address pool being used by one or more endpoints on this Outposts. The customer owned IPv4 pools are provisioned by the customer and allocated to the Outposts during the Outposts ordering process. You can view the pool ID in the console as well as on the network interfaces associated with the endpoint. Endpoints will only have a customer-owned IP pool associated if they have a customer-owned IPv4 CIDR.
     */
    public val customerOwnedIpv4Pool: String? = builder.customerOwnedIpv4Pool
    /**
     * The endpoint Amazon Resource Name (ARN).
     */
    public val endpointArn: String? = builder.endpointArn
    /**
     * An internal server error with an exception message and stack trace for troubleshooting.
     */
    public val failedReason: FailedReason? = builder.failedReason
    /**
     * A list of network interfaces created or associated with the endpoint.
     */
    public val networkInterfaces: List<NetworkInterface>? = builder.networkInterfaces
    /**
     * The ID of the AWS Outposts Amazon S3 on Outposts.
     */
    public val outpostsId: String? = builder.outpostsId
    /**
     * The ID of the security group used by the endpoint.
     */
    public val securityGroupId: String? = builder.securityGroupId
    /**
     * The endpoint connection status.
     */
    public val status: EndpointStatus? = builder.status
    /**
     * The ID of the subnet used by the endpoint.
     */
    public val subnetId: String? = builder.subnetId
    /**
     * The VPC ID used for endpoint connection establishment.
     */
    public val vpcId: String? = builder.vpcId

    /**
     * The constructor is private, so every Endpoint is made through Builder.build(). Every
     * property is optional, so an empty block gives an Endpoint whose properties are all null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Endpoint = Builder().apply(block).build()
    }

    /**
     * Prints every property in declaration order, with nested values shown through their own
     * toString. A null prints as "null", and the last entry has no trailing comma.
     */
    override fun toString(): String = buildString {
        append("Endpoint(")
        append("accessType=$accessType,")
        append("cidrBlock=$cidrBlock,")
        append("creationTime=$creationTime,")
        append("customerOwnedIpv4Pool=$customerOwnedIpv4Pool,")
        append("endpointArn=$endpointArn,")
        append("failedReason=$failedReason,")
        append("networkInterfaces=$networkInterfaces,")
        append("outpostsId=$outpostsId,")
        append("securityGroupId=$securityGroupId,")
        append("status=$status,")
        append("subnetId=$subnetId,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Hashes the same twelve properties that equals compares, so equal endpoints hash equally. A
     * property added to one must be added to the other. A null adds 0, and each step multiplies by
     * 31 before adding the next hash, so the order of the fields affects the result.
     */
    override fun hashCode(): Int {
        var result = accessType?.hashCode() ?: 0
        result = 31 * result + (cidrBlock?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (customerOwnedIpv4Pool?.hashCode() ?: 0)
        result = 31 * result + (endpointArn?.hashCode() ?: 0)
        result = 31 * result + (failedReason?.hashCode() ?: 0)
        result = 31 * result + (networkInterfaces?.hashCode() ?: 0)
        result = 31 * result + (outpostsId?.hashCode() ?: 0)
        result = 31 * result + (securityGroupId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subnetId?.hashCode() ?: 0)
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    /**
     * Both objects must have the same runtime class. Every property is then compared with ==, so
     * two nulls match and networkInterfaces is compared element by element.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Endpoint

        if (accessType != other.accessType) return false
        if (cidrBlock != other.cidrBlock) return false
        if (creationTime != other.creationTime) return false
        if (customerOwnedIpv4Pool != other.customerOwnedIpv4Pool) return false
        if (endpointArn != other.endpointArn) return false
        if (failedReason != other.failedReason) return false
        if (networkInterfaces != other.networkInterfaces) return false
        if (outpostsId != other.outpostsId) return false
        if (securityGroupId != other.securityGroupId) return false
        if (status != other.status) return false
        if (subnetId != other.subnetId) return false
        if (vpcId != other.vpcId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Endpoint = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * An AWS Outposts endpoint can have two different types of access: private or customer-owned IP. Private is the default access type value. If a customer has chosen to reserve a customer-owned IP pool, the endpoint access type can be set to customer-owned IP.
         */
        public var accessType: EndpointAccessType? = null
        /**
         * The VPC CIDR committed by this endpoint.
         */
        public var cidrBlock: String? = null
        /**
         * The Amazon S3 on Outposts endpoint creation time.
         */
        public var creationTime: Instant? = null
        /**
         * The ID of the customer-owned IPv4 address pool being used by one or more endpoints on this Outposts. The customer owned IPv4 pools are provisioned by the customer and allocated to the Outposts during the Outposts ordering process. You can view the pool ID in the console as well as on the network interfaces associated with the endpoint. Endpoints will only have a customer-owned IP pool associated if they have a customer-owned IPv4 CIDR.
         */
        public var customerOwnedIpv4Pool: String? = null
        /**
         * The endpoint Amazon Resource Name (ARN).
         */
        public var endpointArn: String? = null
        /**
         * An internal server error with an exception message and stack trace for troubleshooting.
         */
        public var failedReason: FailedReason? = null
        /**
         * A list of network interfaces created or associated with the endpoint.
         */
        public var networkInterfaces: List<NetworkInterface>? = null
        /**
         * The ID of the AWS Outposts Amazon S3 on Outposts.
         */
        public var outpostsId: String? = null
        /**
         * The ID of the security group used by the endpoint.
         */
        public var securityGroupId: String? = null
        /**
         * The endpoint connection status.
         */
        public var status: EndpointStatus? = null
        /**
         * The ID of the subnet used by the endpoint.
         */
        public var subnetId: String? = null
        /**
         * The VPC ID used for endpoint connection establishment.
         */
        public var vpcId: String? = null

        @PublishedApi
        internal constructor()
        // Copies each property by reference, so networkInterfaces ends up as the same list object
        // as in x.
        @PublishedApi
        internal constructor(x: Endpoint) : this() {
            this.accessType = x.accessType
            this.cidrBlock = x.cidrBlock
            this.creationTime = x.creationTime
            this.customerOwnedIpv4Pool = x.customerOwnedIpv4Pool
            this.endpointArn = x.endpointArn
            this.failedReason = x.failedReason
            this.networkInterfaces = x.networkInterfaces
            this.outpostsId = x.outpostsId
            this.securityGroupId = x.securityGroupId
            this.status = x.status
            this.subnetId = x.subnetId
            this.vpcId = x.vpcId
        }

        @PublishedApi
        internal fun build(): Endpoint = Endpoint(this)

        // Replaces any failedReason already set, including one copied by copy(), and does not
        // merge with it.
        public fun failedReason(block: FailedReason.Builder.() -> Unit) {
            failedReason = awsSdkKotlinServicesS3OutpostsModelFailedReasonDslBuilderRef(block)
        }

        // No required members to fill in, so the builder is returned unchanged
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
