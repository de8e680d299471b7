/*
 * A key the device keeps: its id and its raw bytes.
 */
package app.keystore

class KeyInfo(val keyId: String, val encoded: ByteArray)
