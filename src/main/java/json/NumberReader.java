/*
 * A single-method contract for reading the next value from a JsonInput as a Number.
 */
package json;

import stream.JsonInput;

public interface NumberReader {
	Number readNumber(JsonInput reader);
}
