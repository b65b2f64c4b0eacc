/*
 * Returns the inner array itself; only the first size() bytes hold written data.
 */
package app.io

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size:Int): ByteArrayOutputStream(size) {
	val buffer: ByteArray
		get() = buf
}
