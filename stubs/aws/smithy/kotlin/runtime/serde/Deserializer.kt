// Stand-in for the runtime that the project's code imports: only the members that the project calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

enum class SerialKind { Enum, String, Timestamp, Struct, List }

/** Something that a field descriptor carries, such as its name in one format. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /** The field's position in the object descriptor that registers it; -1 until one does. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        /** Registers the field, numbering the fields in the order that they are registered. */
        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

/** Reads one document; nested structs and lists share its position. */
interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun beginList(descriptor: SdkFieldDescriptor): ElementIterator

    /** Reads the value at the current position. */
    interface PrimitiveDeserializer {
        fun deserializeString(): String
        fun deserializeInstant(format: TimestampFormat): Instant
        fun deserializeNull(): Nothing?
    }

    interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next field's descriptor, one that matches no descriptor for an unknown key, or null at the end. */
        fun findNextFieldIndex(): Int?
        /** Skips the current value, with all that it holds. */
        fun skipValue()
    }

    interface ElementIterator : PrimitiveDeserializer {
        /** Moves to the next element, or tells that the list has ended. */
        fun hasNextElement(): Boolean
        /** False when the current element is null. */
        fun nextHasValue(): Boolean
    }
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    beginStruct(descriptor).block()

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    beginList(descriptor).block()
