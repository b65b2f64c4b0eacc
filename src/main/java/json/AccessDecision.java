/*
 * Four access decision constants; their declaration order sets each ordinal.
 */
package json;

public enum AccessDecision {

	ALLOW,

	INDECISIVE,

	BLOCK_INACCESSIBLE,

	BLOCK_ALL;
}
