package unnamed

// Ignores the string it receives
val updateSettingsLambda: suspend (String) -> Unit = { _ -> }
