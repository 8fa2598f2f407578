/*
 * Holds the two clocks, the event store and the config of the transport runtime. A single
 * component graph is kept in a static volatile field, built once per process by initialize and
 * read by getInstance. createEvent turns an event's name and extras into a "cct" EncodedEvent,
 * wrapped together with its supported encodings.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
	public final Clock uptimeClock;
	public final Clock wallClock;
	public final EventStore scheduler;
	public final TransportConfig config;

	public static volatile ClosableExecutorHolder instance;

	public TransportRuntime(Clock clock, Clock clock2, EventStore eventStore, TransportConfig transportConfig, ItemPresenter initializer) {
		this.uptimeClock = clock;
		this.wallClock = clock2;
		this.scheduler = eventStore;
		this.config = transportConfig;
		// Construction also hands an InitTask to the initializer's executor.
		initializer.executor.execute(new InitTask(initializer));
	}

	public static TransportRuntime getInstance() {
		ClosableExecutorHolder component = TransportRuntime.instance;
		// Before initialize has run, this reports "Not initialized!" and returns null.
		if (component != null) {
			return (TransportRuntime) component.runtimeProvider.get();
		} else {
			CoroutineErrors.report("Not initialized!");
			return null;
		}
	}

	public static void initialize(Context context) {
		// Double-checked locking: the volatile field makes the built graph visible to other
		// threads, and the second check stops two threads from both building it.
		if (TransportRuntime.instance == null) {
			synchronized (TransportRuntime.class) {
				if (TransportRuntime.instance == null) {
					GraphBuilder builder = new GraphBuilder();
					// Calling getClass throws at once if context is null.
					context.getClass();
					builder.context = context;
					TransportRuntime.instance = builder.build();
					return;
				}

			}
		}
	}

	public final SupportedEncodingFactory createEvent(EventPayload event) {
		Set<Encoding> encodings = event != null ? Collections.unmodifiableSet(EventPayload.defaultEncodings) : Collections.singleton(new Encoding("proto"));
		event.getClass();
		String name = event.name;
		String extras = event.extras;
		byte[] bytes = null;
		if (extras != null || name != null) {
			// The payload is "1$", the name, a single backslash, then the extras, with null extras
			// written as empty text. For example, name "a" with null extras gives "1$a\" in UTF-8,
			// and a null name is written as "null". When both are null the bytes stay null.
			bytes = ("1$" + name + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"));
		}

		Priority priority = Priority.DEFAULT;
		// Every event made here uses the "cct" backend and default priority.
		EncodedEvent evt = new EncodedEvent("cct", bytes, priority);
		return new SupportedEncodingFactory(encodings, evt, this);
	}
}
