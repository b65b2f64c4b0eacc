/*
 * Three strictness levels; declaration order sets their ordinals, from LENIENT through
 * LEGACY_STRICT to STRICT.
 */
package json;

public enum StrictnessMode {
  LENIENT,
  LEGACY_STRICT,
  STRICT;
}
