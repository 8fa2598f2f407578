package unnamed

class RootJob(cf: cf1) : of1(true), w10 {
    @JvmField val isRootJob: Boolean

    init {
        I(cf)
        var root = false
        // Look up the chain of parent jobs for one whose B() is set
        var parent = (me.a.getObjectVolatile(this, of1.a_4) as? fx)?.j()
        while (parent != null) {
            if (parent.B()) {
                root = true
                break
            }
            parent = (me.a.getObjectVolatile(parent, of1.a_4) as? fx)?.j()
        }
        // Fixed once construction ends.
        isRootJob = root
    }

    override fun B() = isRootJob

    override fun D() = true
}
