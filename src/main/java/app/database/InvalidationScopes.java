/*
 * Abstract f_2 type that exposes one shared M_2 constant named DEFAULT.
 */
package app.database;

import androidx.lifecycle.M_2;

import g8.f_2;

public abstract class InvalidationScopes implements f_2 {
   public static final M_2 DEFAULT = new M_2(25);
}
