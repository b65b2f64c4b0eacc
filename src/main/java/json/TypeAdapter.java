package json;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import stream.JsonInput;
import stream.JsonOutput;

/**
 * Converts objects to and from JSON.
 */
public abstract class TypeAdapter {

  /**
   * Writes {@code value} to {@code out}.
   */
  public abstract void write(JsonOutput out, Object value) throws IOException;

  /**
   * Reads a value from {@code in}.
   */
  public abstract Object read(JsonInput in) throws MalformedURLException, UnknownHostException;
}
