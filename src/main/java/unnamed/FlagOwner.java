package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns the flag that FlagSetter sets to true; it starts false.
 */
public class FlagOwner {
    public final AtomicBoolean flag = new AtomicBoolean();
}
