package crypto

/** The device's local key material: the key derivation data with its salt and IV. */
class LocalKeyParams(val derivationData: ByteArray?, val salt: ByteArray?, val iv: ByteArray?)
