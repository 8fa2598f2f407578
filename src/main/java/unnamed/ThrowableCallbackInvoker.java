/*
 * Receives a Throwable, throws if it is null, then calls the owning MakeViewModel's handleError
 * and returns Unit; the Throwable itself is not passed on.
 */
package unnamed;

public final class ThrowableCallbackInvoker implements ValueFunction {
    public final MakeViewModel owner;

    public ThrowableCallbackInvoker(MakeViewModel makeViewModel) {
        this.owner =makeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th=(Throwable) obj;
        LargePhotoHolder LARGE_PHOTO_HOLDER=MakeViewModel.photoHolder;
        th.getClass();
        this.owner.handleError();
        return Unit.INSTANCE;
    }
}
