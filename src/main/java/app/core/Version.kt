/*
 * Packs a three-part version into one integer code, and ordering, equality and hashing all use
 * that code. The range check in init runs before code is computed.
 */
package app.core

/**
 * A version made of major, minor and patch components, each in 0..255.
 */
public class Version(val major: kotlin.Int, val minor: kotlin.Int, val patch: kotlin.Int) : kotlin.Comparable<app.core.Version> {

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Each component takes its own byte, so 1.3.50 gives 65536 + 768 + 50 = 66354. Comparing codes
     * therefore compares major, then minor, then patch.
     */
    public val code: kotlin.Int = (major shl 16) + (minor shl 8) + patch

    public override fun compareTo(other: app.core.Version): kotlin.Int {
        return this.code - other.code
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        return other is app.core.Version && this.code == other.code
    }

    public override fun hashCode(): kotlin.Int = code

    public override fun toString(): kotlin.String = "$major.$minor.$patch"

    public companion object {
        public val DEFAULT_VERSION: app.core.Version = app.core.Version(1, 3, 50)
    }
}
