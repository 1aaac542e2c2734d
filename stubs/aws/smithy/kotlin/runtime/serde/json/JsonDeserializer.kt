// Stand-in for the runtime that the project's code imports: only the members that the project calls.
// Tokens come from jackson-core's streaming JsonParser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal

/** The field's key in a JSON object. */
class JsonSerialName(val name: String) : FieldTrait

/** Reads a JSON document through one token stream, which nested structs and lists share. */
class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        if (parser.currentToken() == null) parser.nextToken()
        expect(JsonToken.START_OBJECT)
        return object : Values(), Deserializer.FieldIterator {
            override fun findNextFieldIndex(): Int? {
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    // A member whose value is null is passed over, as a missing one is.
                    if (parser.nextToken() == JsonToken.VALUE_NULL) continue
                    val field = descriptor.fields.find { d -> d.traits.any { it is JsonSerialName && it.name == name } }
                    return field?.index ?: descriptor.fields.size
                }
                expect(JsonToken.END_OBJECT)
                return null
            }

            override fun skipValue() {
                parser.skipChildren()
            }
        }
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return object : Values(), Deserializer.ElementIterator {
            override fun hasNextElement(): Boolean = parser.nextToken() != JsonToken.END_ARRAY
            override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL
        }
    }

    private open inner class Values : Deserializer.PrimitiveDeserializer {
        override fun deserializeString(): String = expect(JsonToken.VALUE_STRING).text

        override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
            TimestampFormat.EPOCH_SECONDS -> {
                val seconds = expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT).decimalValue
                Instant.fromEpochSeconds(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toInt())
            }
        }

        override fun deserializeNull(): Nothing? {
            expect(JsonToken.VALUE_NULL)
            return null
        }
    }

    private fun expect(vararg tokens: JsonToken): JsonParser {
        check(parser.currentToken() in tokens) { "expected ${tokens.joinToString()} but found ${parser.currentToken()}" }
        return parser
    }

    private companion object {
        // Thread-safe and costly to build, so one serves every document.
        val factory = JsonFactory()
    }
}
