/*
 * Creates a new ContextComponent on each get(), built from the values the context, config and
 * session providers return at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentProvider implements ValueProvider {
  public final ValueProvider<Context> contextProvider;
  public final ValueProvider<ConfigSource> configProvider;
  public final ScopedProvider sessionProvider;

  public ContextComponentProvider(ValueProvider contextProvider, ValueProvider configProvider, ScopedProvider sessionProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    ConfigSource config = configProvider.get();
    // The cast throws ClassCastException if the session provider yields anything other than a
    // SessionConfig.
    SessionConfig session = (SessionConfig) sessionProvider.get();
    return new ContextComponent(context, config, session);
  }
}
