package unnamed

import com.tellevia.talky.account.AppUser

/**
 * The server call runs first, so if it throws, the local gender stays unchanged and the dialog
 * stays open.
 */
suspend fun GenderSwitchApplyCoroutine(dialog: GenderFilterPresenter) {
    val newGender = dialog.selectedGender

    // Send the selected gender to the server
    ApiClients.primaryApi.setGenderFilter(newGender)

    // Post an update event
    ChannelHolder.eventChannel.post(true)

    // Store the gender on the cached AppUser
    AppUserManager
    // Null when no user is cached; the dialog is still dismissed.
    AppSettings.appUser?.let { appUser: AppUser ->
        AppSettings.appUser = appUser.copy(genderFilter = dialog.selectedGender)
    }

    // Dismiss the dialog
    dialog.dismissAllowingStateLoss()
}
