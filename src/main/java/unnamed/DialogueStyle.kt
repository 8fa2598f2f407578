package unnamed

/** Chat bubble style shared by the role and the user side (RoleDialogueStyle, UserDialogueStyle). */
interface DialogueStyle {
    var fontSize: Int
    var dialogueItalic: Boolean
    var descItalic: Boolean
    var dialogueColor: Int
    var descColor: Int
    var backgroundColor: Int
    var backgroundColorAlpha: Int
    var otherItalic: Boolean
    var otherColor: Int
}
