/*
 * Holds one value fixed at construction: create returns it unchanged whatever registrar is passed,
 * while execute treats it as an UploadScheduler, cleans up its event store and returns null.
 */
package unnamed;

public final class ConstantValueTask implements TaskValue, InvokeTask.Task2 {
    public final Object value;

    public ConstantValueTask(Object obj) {
        this.value=obj;
    }

    @Override
    public final Object create(ComponentRegistrar2 componentRegistrar2) {
        return this.value;
    }

    @Override
    public final Object execute() {
        ((UploadScheduler) this.value).eventStore.cleanUp();
        return null;
    }
}
