/*
 * Abstract source of an Android context, a key string, and two Clock values.
 */
package unnamed;

import android.content.Context;

public abstract class AppEnvironment {

  public abstract Context getContext();

  public abstract String getKey();

  public abstract Clock getPrimaryConfig();

  public abstract Clock getSecondaryConfig();
}
