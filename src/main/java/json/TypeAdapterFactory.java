package json;

import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for a given type.
 */
public interface TypeAdapterFactory {
  /**
   * Builds an adapter for the given type and receives the converter for the adapter's use.
   */
  TypeAdapter create(JsonConverter converter, TypeToken type);
}
