/*
 * Runs tasks with at most maxRunning of them running at once, on the Facebook SDK executor. Tasks
 * sit in two circular doubly linked lists, waiting and running, each held by its head node, and
 * runningCount tracks the size of the running list. Under the lock, onTaskComplete unlinks a
 * finished node. If a slot is then free, it moves the waiting head to the running tail and submits
 * it after releasing the lock.
 */
package unnamed

import com.facebook.FacebookSdk
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

internal class ThrottledExecutor(
    private val maxRunning: Int
) {
    /** 等待队列的头节点 */
    private var waitingQueue: TaskNode? = null

    /** 正在执行队列的头节点 */
    private var runningQueue: TaskNode? = null

    /** 当前正在执行的任务数 */
    private var runningCount: Int = 0

    /** 调度用的 Executor */
    private val executor: Executor = FacebookSdk.getExecutor()

    /** 队列访问锁 */
    private val lock: ReentrantLock = ReentrantLock()

    /**
     * 任务执行完后调用
     *
     * @param completedTask 已完成的 TaskNode，可为 null（如仅调度时）
     */
    fun onTaskComplete(completedTask: TaskNode?) {
        var nextTask: TaskNode? = null

        // Both lists and the count change only while this lock is held.
        this.lock.lock()
        // 1) 移除已完成任务
        if (completedTask != null) {
            this.runningQueue = completedTask.unlink(this.runningQueue)
            this.runningCount--
        }

        // 2) 如果还有空位，从 waitingQueue 取出下一个任务
        if (this.runningCount < this.maxRunning) {
            // Example: with maxRunning 2 and runningCount 2, a completion drops the count to 1, so
            // the waiting head moves over and the count returns to 2.
            nextTask = this.waitingQueue
            if (nextTask != null) {
                // 从 waitingQueue 移除
                this.waitingQueue = nextTask.unlink(this.waitingQueue)
                // 放入 runningQueue 尾部
                this.runningQueue = nextTask.linkAfter(this.runningQueue, false)
                this.runningCount++

                // 标记为已进入执行状态
                nextTask.queued = true
            }
        }
        this.lock.unlock()

        // 3) 如果调起下一个任务，提交到线程池
        if (nextTask != null) {
            val wrapper = TaskNodeRunnable(nextTask, this)
            // Submitted after unlock, so the executor call never runs while the queues are locked.
            this.executor.execute(wrapper)
        }
    }

    /**
     * 双向链表节点
     *
     * @param task 包装的任务执行体
     */
    inner class TaskNode(val task: Runnable) {
        var next: TaskNode? = null
        var prev: TaskNode? = null
        var queued: Boolean = false

        /**
         * 将当前节点插入到以 head 为头的环形链表尾部；
         * insertFront 为 true 时返回当前节点作为新的头节点
         */
        fun linkAfter(head: TaskNode?, insertFront: Boolean): TaskNode? {
            // A node that already has links belongs to a list and is rejected rather than spliced
            // into a second one.
            if (this.next != null) {
                ValidationUtil.fail("Validation failed")
                return null
            }
            if (this.prev != null) {
                ValidationUtil.fail("Validation failed")
                return null
            }

            var effectiveHead = head
            if (head == null) {
                // 列表为空，自环
                this.prev = this
                this.next = this
                effectiveHead = this
            } else {
                // Splices the node between head.prev (the old tail) and head, putting it at the
                // tail of the ring; the line after next points head.prev at it.
                this.next = head
                this.prev = head.prev
                this.prev?.next = this
                this.next?.prev = this.prev?.next
            }
            return if (insertFront) this else effectiveHead
        }

        /**
         * 从链表中移除当前节点
         */
        fun unlink(head: TaskNode?): TaskNode? {
            if (this.next == null) {
                ValidationUtil.fail("Validation failed")
                return null
            }
            if (this.prev == null) {
                ValidationUtil.fail("Validation failed")
                return null
            }

            var newHead = head
            if (newHead === this) {
                // Removing the head passes headship to the next node, or empties the list when the
                // node links only to itself.
                newHead = if (this.next === this) null else this.next
            }

            this.next?.prev = this.prev
            this.prev?.next = this.next
            this.prev = null
            this.next = null

            return newHead
        }
    }
}
