package com.tellevia.talky.bean;

/** Unread system messages (u/message_unread_num); read field by field. */
public final class UnreadCount {
    public int num;
}
