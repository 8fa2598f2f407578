/*
 * Task that detaches the manager's death recipient from its service binder, then drops the service
 * reference and marks the manager as not bound.
 */
package unnamed;

public final class BinderDeathUnlinker extends GuardedTask {

  public final ManagerConnection binder;

  public BinderDeathUnlinker(ManagerConnection binder) {
    super();
    this.binder = binder;
  }

  @Override
  public final void execute() {
    RemoteServiceManager manager = binder.manager;
    manager.logger.log("unlinkToDeath");
    manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
    manager.service = null;
    manager.bound = false;
  }
}
