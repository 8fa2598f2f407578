/*
 * Runs one of three actions picked by type on a LaunchUtils source. Type 0 refreshes a
 * GroupListFragment's list adapter. Type 1 creates a Holder inner to a MakesViewModel. Any other
 * type builds a CallbackHolder of two callbacks bound to a ListOwner.
 */
package unnamed;

public final class ViewModelInvoker implements NoArgFunction {
    public final int type;
    public final LaunchUtils source;

    public ViewModelInvoker(LaunchUtils source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        LaunchUtils source = this.source;
        switch (type) {
            case 0:
                GroupListFragment groupList = (GroupListFragment)source;
                (!groupList.isAlternateList() ? (GroupListAdapter)groupList.groupListAdapter.getValue() : (GroupListAdapter2)groupList.groupListAdapter2.getValue()).refresh();
                return kc3.a;
            case 1:
                MakesViewModel makesViewModel = (MakesViewModel)source;
                // Inner-class creation ties the new Holder to this MakesViewModel instance.
                return makesViewModel.new Holder();
            default:
                ListOwner owner = (ListOwner)source;
                CallbackHolder holder = new CallbackHolder();
                holder.first = new OwnerCallback(owner);
                holder.second = new IndexedOwnerAction(owner, 2);
                return holder;
        }
    }
}
