/*
 * Suspends only to ask the dialog for energy, passing true.
 */
package unnamed

suspend fun adShow(dialog: CheckInDialog){
    dialog.getEnergy(true)
}
