package unnamed

/** Marker rows of the chat list that are not messages: LOAD_MORE ends a page with older messages left. */
enum class MessageType { LOAD_MORE }
