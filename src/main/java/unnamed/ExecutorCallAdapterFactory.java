/*
 * A call adapter factory for Call2 return types. For a parameterized Call2 it finds the response
 * type and picks the callback executor, or no executor when SkipExecutorMarker is present.
 * ExecutorCallbackCall wraps a delegate call so its enqueue callbacks are posted on the executor,
 * while the other operations go straight to the delegate.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
	public final Executor callbackExecutor;

	public ExecutorCallAdapterFactory(Executor callbackExecutor) {
		this.callbackExecutor = callbackExecutor;
	}

	@Override
	public final CallAdapter get(Type returnType, Annotation[] annotations) {
		Class rawType = TypeUtils.getRawType(returnType);
		// Any return type whose raw class is not Call2 gets null.
		if (rawType != Call2.class) {
			return null;
		} else if (returnType instanceof ParameterizedType) {
			// The upper bound of the first type argument becomes the response type; for example
			// Call2<? extends Foo> gives Foo.
			final Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
			Executor executor;
			// Marked methods get a null executor, so the adapter is told not to switch threads.
			if (TypeUtils.isAnnotationPresent(annotations, SkipExecutorMarker.class)) {
				executor = null;
			} else {
				executor = this.callbackExecutor;
			}

			return new ExecutorCallAdapter(responseType, executor);
		} else {
			// A raw Call2 with no type argument is reported, and no adapter is returned.
			Logger2.report("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
			return null;
		}
	}

	/**
	 * Wraps a delegate Call2 and keeps the executor that enqueue callbacks are posted on.
	 */
	public static final class ExecutorCallbackCall<T> implements Call2<T> {
		public final Executor callbackExecutor;
		public final Call2<T> delegate;

		public ExecutorCallbackCall(Executor callbackExecutor, Call2<T> delegate) {
			this.callbackExecutor = callbackExecutor;
			this.delegate = delegate;
		}

		@Override
		public final Request request() {
			return this.delegate.request();
		}

		@Override
		public final void cancel() {
			this.delegate.cancel();
		}

		@Override
		public final Call2<T> clone() {
			// Only the delegate is cloned, and the copy shares the same executor, so it can run on
			// its own while callbacks still reach the same thread.
			Call2<T> clonedDelegate = this.delegate.clone();
			return new ExecutorCallbackCall<>(this.callbackExecutor, clonedDelegate);
		}

		@Override
		public final boolean isExecuted() {
			return this.delegate.isExecuted();
		}

		@Override
		public final void enqueue(final Callback<T> callback) {
			// The delegate reports to this wrapper, which moves each outcome onto the executor
			// before the caller's callback sees it.
			Callback<T> wrapped = new Callback<T>() {
				@Override
				public final void onFailure(Call2<T> call, Throwable throwable) {
					// The failure runnable gets the wrapper, the caller's callback and the
					// throwable.
					ExecutorCallbackCall.this.callbackExecutor.execute(new FailureCallbackRunnable(this, callback, throwable));
				}

				@Override
				public final void onResponse(Call2<T> call, Response2<T> response) {
					// A response is posted on the executor as well, in a CanceledCallbackRunnable
					// holding the callback and the response.
					ExecutorCallbackCall.this.callbackExecutor.execute(new CanceledCallbackRunnable(this, callback, response));
				}
			};
			this.delegate.enqueue(wrapped);
		}
	}
}
