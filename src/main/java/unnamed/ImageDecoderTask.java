/*
 * Decodes an image into a Drawable with the platform ImageDecoder. It checks the header for a GIF
 * signature, decodes through a HeaderListener, and then closes the decoder and the source. Any
 * error is rethrown unchanged to the caller of invoke.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;

public final class ImageDecoderTask implements NoArgFunction {
	public final DecodeRequest source;
	public final DecodeCallbacks target;

	public ImageDecoderTask(DecodeRequest request, DecodeCallbacks callbacks) {
		this.source = request;
		this.target = callbacks;
	}

	@Override
	public final Object invoke() {
		try {
			DecodeCallbacks result = this.target;
			DecoderRef decoderRef = new DecoderRef();
			DecodeRequest request = source;
			ImageSource imageSource = request.source;
			// A peek reads the header without using up the source, so the decoder still sees every
			// byte.
			BufferedSource peeked = imageSource.peek();
			// GIF data is wrapped in a new buffered source before decoding.
			if (peeked.rangeEquals(0L, ImageFormatSignatures.gif89a) || peeked.rangeEquals(0L, ImageFormatSignatures.gif87a)) {
				// The wrapping reads from a fresh peek, so the GIF data also starts at its first
				// byte.
				PeekSource peekSource = new PeekSource(imageSource.peek());
				BufferedWrapper wrapper = new BufferedWrapper(peekSource);
				Context context = request.options.context;
				imageSource = new ContentSource(wrapper, new SupplierDispatcher(context, 1), null);
			}

			try {
				return ImageDecoder.decodeDrawable(request.toDecodeSource(imageSource), new HeaderListener(decoderRef, request, result));
			} finally {
				ImageDecoder decoder = (ImageDecoder)decoderRef.decoder;
				if (decoder != null) {
					decoder.close();
				}

				imageSource.close();
			}
		} catch (Throwable thrown) {
			// Checked exceptions pass through unwrapped, because invoke can't declare them.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
