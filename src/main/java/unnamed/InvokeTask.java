/*
 * Contract for running a Task2 and returning the value its execute() produces.
 */
package unnamed;

public interface InvokeTask {

  <T> T invokeTask(Task2<T> task);

  public interface Task2<T> {
    T execute();
  }
}
