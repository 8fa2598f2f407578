/*
 * When run, looks up the entry stored under the library name in the c map of the held d object. If
 * that entry exists and its a method returns true for the stored int, the task runs the optional
 * follow-up runnable. A missing entry, a false result or a null runnable means the task does
 * nothing.
 */
package unnamed;

public final class ModuleCallbackTask implements Runnable {
    public final com.google.android.play.core.hsdp.service.d inputOutputData;
    public final String libraryImageName;
    public final int darwinVersionRegistry;
    public final Runnable onAuxData;

    public ModuleCallbackTask(com.google.android.play.core.hsdp.service.d inputOutputData, String libraryImageName, int darwinVersionRegistry, Runnable onAuxData) {
        this.inputOutputData = inputOutputData;
        this.libraryImageName = libraryImageName;
        this.darwinVersionRegistry = darwinVersionRegistry;
        this.onAuxData = onAuxData;
    }

    @Override
    public final void run() {
        String objects = this.libraryImageName;
        com.google.android.play.core.hsdp.service.d support = this.inputOutputData;
        com.google.android.play.core.hsdp.service.i iOutputData = (com.google.android.play.core.hsdp.service.i) support.c.get(objects);
        if (iOutputData != null && iOutputData.a(this.darwinVersionRegistry)) {
            Runnable aux1 = this.onAuxData;
            // The follow-up runnable may be null, in which case it is skipped.
            if (aux1 != null) {
                aux1.run();
            }
        }

    }
}
