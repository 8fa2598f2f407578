/*
 * Provides the app's package name from the Context returned by another provider on each get. A
 * null name is reported and null is returned instead of thrown.
 */
package unnamed;

import android.content.Context;

@SuppressWarnings("unchecked")
public final class PackageNameProvider implements ValueProvider<String> {
  public final ValueProvider<Context> context;

  public PackageNameProvider(ValueProvider<Context> context) {
    this.context = context;
  }

  @Override
  public final String get() {
    String packageName = context.get().getPackageName();
    if (packageName == null) {
      ErrorReporter.report("Cannot return null from a non-@Nullable @Provides method");
      return null;
    }
    return packageName;
  }
}
