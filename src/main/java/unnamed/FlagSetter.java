/*
 * When run, sets the owner's flag to Boolean.TRUE; running it again leaves the flag true.
 */
package unnamed;

public final class FlagSetter implements Runnable {
    public final FlagOwner owner;

    public FlagSetter(FlagOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.flag.set(Boolean.TRUE);
    }
}
